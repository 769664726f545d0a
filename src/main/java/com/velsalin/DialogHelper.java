/*
 * Every dialog is an AlertDialog that is built and shown at once. Every builder first returns
 * without showing anything when the activity is null or finishing, and its callbacks then never
 * fire. The two one-button forms differ only in the callback interface they take, and both dismiss
 * before calling it. ChoiceDialog collects its settings in fields, builds only in configure(), and
 * keeps the shown dialog so that values() can close it later.
 */
package com.velsalin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The SDK's dialogs (the SDK cannot use the app's own dialog class): one-button messages,
 * a two-button question, and ChoiceDialog, a two-button question built step by step.
 * A null title shows none.
 */
public final class DialogHelper {

    /**
     * Taken by showDialog. It has the same shape as OnConfirmListener, which showConfirmDialog
     * takes instead.
     */
    public interface ConfirmCallback {
        void onConfirm();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    private DialogHelper() {
    }

    /** One-button message; the button closes it and then calls callback. */
    public static void showDialog(Activity activity, String title, String msg, String button, final ConfirmCallback callback) {
        showMessageDialog(activity, title, msg, button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismiss comes first, so the callback runs with this dialog already closed and
                // may open another.
                dialog.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
    }

    /** One-button message; the button closes it and then calls listener. */
    public static void showConfirmDialog(Activity activity, String title, String msg, String button, final OnConfirmListener listener) {
        showMessageDialog(activity, title, msg, button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    /** One-button message, not cancelable: only the button closes it. */
    public static void showMessageDialog(Activity activity, String title, String msg, String button,
            DialogInterface.OnClickListener listener) {
        // When this returns early, nothing is shown and the listener never runs, so a caller
        // waiting on it gets no call.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(button, listener)
                .show();
    }

    /** Two buttons, not cancelable: negative (left) and positive (right). */
    public static void showTwoButtonDialog(Activity activity, String title, String msg, String negativeText,
            String positiveText, DialogInterface.OnClickListener negative, DialogInterface.OnClickListener positive) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The dialog is not cancelable, so back or a tap outside cannot close it without running
        // one of the two listeners. A null listener lets its button just close the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setNegativeButton(negativeText, negative)
                .setPositiveButton(positiveText, positive)
                .show();
    }

    /**
     * A two-button question: values(title), valueOf(message) or startProc(message resource),
     * valueOf() to make it not cancelable, startProc(negative text), fetchData(positive text),
     * valueOf(listener), then configure() shows it; values() closes it.
     */
    public static final class ChoiceDialog {

        /** fetchData: the negative button ("later", "cancel"); values: the positive one. */
        public interface OnChoiceListener {
            void fetchData(ChoiceDialog dialog);

            void values(ChoiceDialog dialog);
        }

        private final Activity activity;
        private String title;
        private String message;
        /**
         * Cancelable until valueOf() is called. A cancel closes the dialog without calling either
         * listener method.
         */
        private boolean cancelable = true;
        private String negativeText;
        private String positiveText;
        private OnChoiceListener listener;
        /**
         * Set only by configure(). It stays null when the activity was null or finishing, which
         * values() checks.
         */
        private AlertDialog dialog;

        public ChoiceDialog(Activity activity) {
            this.activity = activity;
        }

        public ChoiceDialog values(String title) {
            this.title = title;
            return this;
        }

        public ChoiceDialog valueOf(String message) {
            this.message = message;
            return this;
        }

        /**
         * Reads the string at once, so the activity must be non-null here, unlike in configure(),
         * which checks it.
         */
        public ChoiceDialog startProc(int messageRes) {
            this.message = activity.getString(messageRes);
            return this;
        }

        public ChoiceDialog valueOf() {
            this.cancelable = false;
            return this;
        }

        /**
         * The overloads are told apart by argument type: a String here is the negative button
         * text, while an int is a message resource.
         */
        public ChoiceDialog startProc(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public ChoiceDialog fetchData(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public ChoiceDialog valueOf(OnChoiceListener listener) {
            this.listener = listener;
            return this;
        }

        public void configure() {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // Each call builds and shows a new dialog and replaces the kept reference, so values()
            // closes only the latest one.
            dialog = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            // The listener is read at click time, so it can be set after
                            // configure(). The button closes the dialog itself, whether or not the
                            // listener calls values().
                            if (listener != null) {
                                listener.fetchData(ChoiceDialog.this);
                            }
                        }
                    })
                    .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            if (listener != null) {
                                listener.values(ChoiceDialog.this);
                            }
                        }
                    })
                    .show();
        }

        public void values() {
            // Does nothing before configure(), after a close, or when the activity was finishing.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}

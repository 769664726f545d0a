// Stand-in for Android-PickerView (not served by any registry here): only the members the app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog with up to three linked wheels. With one list only the first wheel shows; with
 * a second list (one sub-list per row of the first) the second wheel shows the sub-list of the
 * first wheel's row. returnData hands the current rows to the select listener.
 */
public class OptionsPickerView<T> {

    private final PickerOptions options;
    private final Dialog dialog;
    private final FrameLayout dialogContainerLayout;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private OnDismissListener onDismissListener;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;

        FrameLayout root = new FrameLayout(context);
        dialogContainerLayout = new FrameLayout(context);
        dialogContainerLayout.setBackgroundColor(Color.WHITE);
        root.addView(dialogContainerLayout, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        View content;
        if (options.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(options.layoutRes, dialogContainerLayout, false);
        } else {
            // The plain layout holds only the wheels, with no title bar or confirm and cancel
            // buttons as in the library's default layout.
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < 3; i++) {
                row.addView(new WheelView(context), new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            }
            content = row;
        }
        dialogContainerLayout.addView(content);

        List<WheelView> found = new ArrayList<>();
        // Wheels are taken in layout order, unlike the library, which finds them by the ids
        // options1 to options3.
        collectWheels(content, found);
        while (found.size() < 3) {
            found.add(new WheelView(context));
        }
        wheel1 = found.get(0);
        wheel2 = found.get(1);
        wheel3 = found.get(2);
        for (WheelView wheel : found.subList(0, 3)) {
            wheel.setTextSize(options.contentTextSize);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setDividerColor(options.dividerColor);
        }
        wheel1.setOnItemSelectedListener(index -> {
            fillSecondWheel(options.restoreItem ? 0 : wheel2.getCurrentItem());
            notifyChanged();
        });
        wheel2.setOnItemSelectedListener(index -> notifyChanged());
        wheel2.setVisibility(View.GONE);
        wheel3.setVisibility(View.GONE);

        if (options.customListener != null) {
            options.customListener.customLayout(content);
        }

        // The picker is always a Dialog, unlike the library, which by default adds it to the
        // activity's decor view and makes a dialog only in dialog mode.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        dialog.setOnDismissListener(d -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss(OptionsPickerView.this);
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private static void collectWheels(View view, List<WheelView> out) {
        if (view instanceof WheelView) {
            out.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectWheels(group.getChildAt(i), out);
            }
        }
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        wheel1.setItems(options1Items);
        wheel1.setCurrentItem(options.option1);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        fillSecondWheel(0);
    }

    /** Selects row option1 of the first wheel (now, or when the lists are set). */
    public void setSelectOptions(int option1) {
        options.option1 = option1;
        if (options1Items != null) {
            wheel1.setCurrentItem(option1);
            fillSecondWheel(0);
        }
    }

    private void fillSecondWheel(int row) {
        if (options2Items == null) {
            return;
        }
        int first = wheel1.getCurrentItem();
        List<T> items = first < options2Items.size() ? options2Items.get(first) : null;
        wheel2.setItems(items == null ? new ArrayList<T>() : items);
        wheel2.setCurrentItem(row);
    }

    private void notifyChanged() {
        if (options.changeListener != null) {
            options.changeListener.onOptionsSelectChanged(wheel1.getCurrentItem(), secondIndex(), 0);
        }
    }

    private int secondIndex() {
        return options2Items == null ? 0 : wheel2.getCurrentItem();
    }

    /** Hands the current rows to the select listener. */
    public void returnData() {
        if (options.selectListener != null) {
            // The view is always null and the third index always 0, unlike the library, which
            // passes the clicked view and the third wheel's row.
            options.selectListener.onOptionsSelect(wheel1.getCurrentItem(), secondIndex(), 0, null);
        }
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** The frame that holds the picker's content inside the dialog (its parent is a FrameLayout). */
    public ViewGroup getDialogContainerLayout() {
        return dialogContainerLayout;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}

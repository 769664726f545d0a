// Stand-in for KProgressHUD (not served by any registry here): only the members the app calls.
package io.github.rupinderjeet.kprogresshud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dark rounded box in the middle of the screen with a spinning ProgressBar and optional
 * label and details text, shown in its own non-cancelable Dialog. Settings can change while it
 * is showing.
 */
public class KProgressHUD {

    /** What the box shows: only the indeterminate spinner. */
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Context context;
    private Dialog dialog;
    private ProgressBar progressBar;
    private TextView labelView;
    private TextView detailsView;
    private int widthDp = 0;
    private int heightDp = 0;
    private String label;
    private String detailsLabel;

    private KProgressHUD(Context context) {
        this.context = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /**
     * The style argument is ignored and the box always shows the indeterminate spinner. This
     * matches KProgressHUD only because SPIN_INDETERMINATE is the one style defined here; the
     * library's other styles are not available.
     */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    /** Size of the spinner area in dp. */
    public KProgressHUD setSize(int width, int height) {
        widthDp = width;
        heightDp = height;
        if (progressBar != null) {
            applySize();
        }
        return this;
    }

    public KProgressHUD setLabel(String label) {
        this.label = label;
        if (labelView != null) {
            applyText(labelView, label);
        }
        return this;
    }

    public KProgressHUD setDetailsLabel(String detailsLabel) {
        this.detailsLabel = detailsLabel;
        if (detailsView != null) {
            applyText(detailsView, detailsLabel);
        }
        return this;
    }

    /** Shows the box unless it is already showing or its activity is finishing. */
    public KProgressHUD show() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return this;
        }
        if (dialog == null) {
            dialog = buildDialog();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private Dialog buildDialog() {
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setCancelable(false);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = dp(16);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.argb(0xB0, 0, 0, 0));
        background.setCornerRadius(dp(10));
        box.setBackground(background);

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        box.addView(progressBar);
        applySize();

        labelView = new TextView(context);
        labelView.setTextColor(Color.WHITE);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        labelView.setGravity(Gravity.CENTER);
        box.addView(labelView);
        applyText(labelView, label);

        detailsView = new TextView(context);
        detailsView.setTextColor(Color.LTGRAY);
        detailsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        detailsView.setGravity(Gravity.CENTER);
        box.addView(detailsView);
        applyText(detailsView, detailsLabel);

        d.setContentView(box);
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
        }
        return d;
    }

    private void applySize() {
        // The dp size goes on the ProgressBar alone, and the label and details lines add to the
        // box's height. KProgressHUD instead applies setSize to the whole rounded box.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                widthDp > 0 ? dp(widthDp) : LinearLayout.LayoutParams.WRAP_CONTENT,
                heightDp > 0 ? dp(heightDp) : LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        progressBar.setLayoutParams(params);
    }

    private static void applyText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}

package com.velsalin;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calvazo.mhbsdk.R;

/**
 * Marks part of a text: coloured, and when a package name is given, a link that opens that app
 * (the health bank's app, R.string.open_app_package_name) or, when it is not installed, its page
 * in the app store.
 */
public final class AppDownloadPrompt {

    private AppDownloadPrompt() {
    }

    /** The part linkText of text becomes a link to the app packageName (DataNoteActivity). */
    public static void show(Activity activity, TextView view, String text, String linkText, String packageName) {
        setHighlightedText(activity, view, text, linkText, null, packageName);
    }

    /**
     * Sets text on view with part coloured (color, or the SDK's green when null). With a non-empty
     * packageName the part is also a link to that app. A part not found in text leaves it plain.
     */
    public static void setHighlightedText(final Activity activity, TextView view, String text, String part,
            Integer color, final String packageName) {
        SpannableString spannable = new SpannableString(text);
        int start = TextUtils.isEmpty(part) ? -1 : text.indexOf(part);
        if (start >= 0) {
            int end = start + part.length();
            int shade = color != null ? color : ContextCompat.getColor(activity, R.color.color_bottom_green);
            spannable.setSpan(new ForegroundColorSpan(shade), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (!TextUtils.isEmpty(packageName)) {
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        openApp(activity, packageName);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        view.setText(spannable);
    }

    private static void openApp(Activity activity, String packageName) {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            activity.startActivity(launch);
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}

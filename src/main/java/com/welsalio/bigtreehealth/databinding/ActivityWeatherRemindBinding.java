/*
 * Gives typed access to the views of the activity_weather_remind layout, so callers do not need
 * repeated id lookups. Both inflate overloads build the layout, optionally add it to a parent, and
 * pass the root to bind. bind finds ten child views by id and calls the private constructor only
 * when every one is present. The object keeps the root and those children in final fields and
 * returns the root from getRoot.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class ActivityWeatherRemindBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout30;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final WebView wvRemind;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every child argument is non-null.
   */
  private ActivityWeatherRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout11, @NonNull ConstraintLayout constraintLayout30,
      @NonNull Guideline guideline14, @NonNull Guideline guideline17,
      @NonNull Guideline guideline18, @NonNull ImageView imageView18,
      @NonNull ImageView imageView19, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull WebView wvRemind) {
    this.rootView = rootView;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout30 = constraintLayout30;
    this.guideline14 = guideline14;
    this.guideline17 = guideline17;
    this.guideline18 = guideline18;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.wvRemind = wvRemind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent. LayoutInflater then ignores the layout_ attributes on the root,
    // because no parent exists to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent only supplies layout params here,
    // and the view is added below, so inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_weather_remind, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherRemindBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Any break leaves this labeled block and skips the return, with id still holding the id that
    // failed. For example, if imageView18 is absent, the lookups stop there and the exception
    // names that resource.
    missingId: {
      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout11);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.constraintLayout30;
      ConstraintLayout constraintLayout30 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout30);
      if (constraintLayout30 == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, R.id.guideline14);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.guideline17;
      Guideline guideline17 = ViewBindings.findChildViewById(rootView, R.id.guideline17);
      if (guideline17 == null) {
        break missingId;
      }

      id = R.id.guideline18;
      Guideline guideline18 = ViewBindings.findChildViewById(rootView, R.id.guideline18);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, R.id.imageView18);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, R.id.imageView19);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.wvRemind;
      WebView wvRemind = ViewBindings.findChildViewById(rootView, R.id.wvRemind);
      if (wvRemind == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root cast is the last step, after every
      // child has been checked.
      return new ActivityWeatherRemindBinding((ConstraintLayout) rootView, constraintLayout11,
          constraintLayout30, guideline14, guideline17, guideline18, imageView18, imageView19,
          toolbar, toolbarTitle, wvRemind);
    }
    // getResourceName returns the full package:type/entry form, and it throws
    // Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a LinearLayout-rooted layout with two images, one looked up as imageView and one as
 * iv_diaper_exit. The inflate overloads end in bind, and bind checks both children in order,
 * throwing with the resource name of the first missing one.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class DiaperViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivDiaperExit;

  private DiaperViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView ivDiaperExit) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivDiaperExit = ivDiaperExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaperViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; it is attached separately below
    // when requested.
    View root = inflater.inflate(R.layout.diaper_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaperViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still naming the view that was not
    // found.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_diaper_exit;
      ImageView ivDiaperExit = ViewBindings.findChildViewById(rootView, id);
      if (ivDiaperExit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DiaperViewBinding((LinearLayout) rootView, imageView, ivDiaperExit);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}

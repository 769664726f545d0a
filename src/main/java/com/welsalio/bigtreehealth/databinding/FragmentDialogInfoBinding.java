/*
 * Binds a ConstraintLayout-rooted layout holding four guidelines, a barcode image and a close
 * image. Every inflate overload ends in bind. bind checks the six children in declaration order
 * and builds the binding only when each one is present. Otherwise it throws with the name of the
 * first absent view. Guidelines are fetched like any other child, so they are required too.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

/**
 * Fields mirror the children one to one; getRoot returns the layout root, not any of them.
 */
public final class FragmentDialogInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline131;

  @NonNull
  public final Guideline guideline133;

  @NonNull
  public final Guideline guideline134;

  @NonNull
  public final Guideline guideline135;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final ImageView ivClose;

  private FragmentDialogInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline131, @NonNull Guideline guideline133,
      @NonNull Guideline guideline134, @NonNull Guideline guideline135, @NonNull ImageView ivBarcode,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.guideline131 = guideline131;
    this.guideline133 = guideline133;
    this.guideline134 = guideline134;
    this.guideline135 = guideline135;
    this.ivBarcode = ivBarcode;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the parent is only used for layout params unless
    // attachToParent asks for a separate add.
    View root = inflater.inflate(R.layout.fragment_dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups stop at the first null; id then still holds the id of that view for the error
    // message.
    missingId: {
      id = R.id.guideline131;
      Guideline guideline131 = ViewBindings.findChildViewById(rootView, id);
      if (guideline131 == null) {
        break missingId;
      }

      id = R.id.guideline133;
      Guideline guideline133 = ViewBindings.findChildViewById(rootView, id);
      if (guideline133 == null) {
        break missingId;
      }

      id = R.id.guideline134;
      Guideline guideline134 = ViewBindings.findChildViewById(rootView, id);
      if (guideline134 == null) {
        break missingId;
      }

      id = R.id.guideline135;
      Guideline guideline135 = ViewBindings.findChildViewById(rootView, id);
      if (guideline135 == null) {
        break missingId;
      }

      id = R.id.iv_barcode;
      ImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order rather
      // than the layout's.
      return new FragmentDialogInfoBinding((ConstraintLayout) rootView, guideline131, guideline133,
          guideline134, guideline135, ivBarcode, ivClose);
    }
    // Converts the id to its resource name before throwing, so the message shows a readable name
    // instead of a number.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}

/*
 * Gives typed access to the views of the activity_member_service_new layout. The path runs
 * inflate, then bind, then the private constructor. bind checks every required child id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. The root must be a
 * ConstraintLayout; it is returned by getRoot and also stored as llContainer. After construction
 * every field is final and non-null.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

/**
 * An instance can only come from bind, called directly or through inflate, so a binding never
 * exists with a field left unset.
 */
public final class ActivityMemberServiceNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout36;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final Guideline guideline123;

  @NonNull
  public final Guideline guideline124;

  @NonNull
  public final ImageView imageView54;

  @NonNull
  public final ImageView imgUserIcon;

  @NonNull
  public final ImageView ivMyBarCode;

  @NonNull
  public final ConstraintLayout llContainer;

  /**
   * Declared as a LinearLayout, so the view with id ll_edit must be a LinearLayout or a subclass.
   * findChildViewById is generic, so a different widget type fails with a ClassCastException at
   * the assignment in bind.
   */
  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView textView202;

  @NonNull
  public final TextView textView204;

  @NonNull
  public final TextView textView206;

  @NonNull
  public final TextView textView208;

  @NonNull
  public final TextView textView209;

  @NonNull
  public final TextView textView211;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGender2;

  @NonNull
  public final TextView tvMemberPoint;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View view18;

  /**
   * Private, with parameters in the same order as the fields. Many neighbouring parameters share a
   * type, such as the run of TextViews, so passing two of them in swapped order would still
   * compile but wire the wrong views.
   */
  private ActivityMemberServiceNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout36,
      @NonNull ConstraintLayout constraintLayout4, @NonNull Guideline guideline123,
      @NonNull Guideline guideline124, @NonNull ImageView imageView54, @NonNull ImageView imgUserIcon,
      @NonNull ImageView ivMyBarCode, @NonNull ConstraintLayout llContainer,
      @NonNull LinearLayout llEdit, @NonNull TextView textView202, @NonNull TextView textView204,
      @NonNull TextView textView206, @NonNull TextView textView208, @NonNull TextView textView209,
      @NonNull TextView textView211, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvCoupon, @NonNull TextView tvGender, @NonNull TextView tvGender2,
      @NonNull TextView tvMemberPoint, @NonNull TextView tvUserName, @NonNull View view18) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout36 = constraintLayout36;
    this.constraintLayout4 = constraintLayout4;
    this.guideline123 = guideline123;
    this.guideline124 = guideline124;
    this.imageView54 = imageView54;
    this.imgUserIcon = imgUserIcon;
    this.ivMyBarCode = ivMyBarCode;
    this.llContainer = llContainer;
    this.llEdit = llEdit;
    this.textView202 = textView202;
    this.textView204 = textView204;
    this.textView206 = textView206;
    this.textView208 = textView208;
    this.textView209 = textView209;
    this.textView211 = textView211;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvCoupon = tvCoupon;
    this.tvGender = tvGender;
    this.tvGender2 = tvGender2;
    this.tvMemberPoint = tvMemberPoint;
    this.tvUserName = tvUserName;
    this.view18 = view18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberServiceNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment. The caller is responsible for
    // adding the returned root to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberServiceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the inflater only borrows parent for layout params;
    // attaching happens on the next lines, and only on request.
    View root = inflater.inflate(R.layout.activity_member_service_new, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberServiceNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The id variable is overwritten before every lookup, so on a break it names the failed view.
    // For example, if img_user_icon is absent, the six earlier lookups succeed and id is left as
    // R.id.img_user_icon for the message below.
    missingId: {
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout36;
      ConstraintLayout constraintLayout36 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout36 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.guideline123;
      Guideline guideline123 = ViewBindings.findChildViewById(rootView, id);
      if (guideline123 == null) {
        break missingId;
      }

      id = R.id.guideline124;
      Guideline guideline124 = ViewBindings.findChildViewById(rootView, id);
      if (guideline124 == null) {
        break missingId;
      }

      id = R.id.imageView54;
      ImageView imageView54 = ViewBindings.findChildViewById(rootView, id);
      if (imageView54 == null) {
        break missingId;
      }

      id = R.id.img_user_icon;
      ImageView imgUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgUserIcon == null) {
        break missingId;
      }

      id = R.id.iv_my_bar_code;
      ImageView ivMyBarCode = ViewBindings.findChildViewById(rootView, id);
      if (ivMyBarCode == null) {
        break missingId;
      }

      // Unlike its neighbours, this step cannot break out of the block. A root of another type
      // throws a ClassCastException here instead of the missing-view exception.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.textView202;
      TextView textView202 = ViewBindings.findChildViewById(rootView, id);
      if (textView202 == null) {
        break missingId;
      }

      id = R.id.textView204;
      TextView textView204 = ViewBindings.findChildViewById(rootView, id);
      if (textView204 == null) {
        break missingId;
      }

      id = R.id.textView206;
      TextView textView206 = ViewBindings.findChildViewById(rootView, id);
      if (textView206 == null) {
        break missingId;
      }

      id = R.id.textView208;
      TextView textView208 = ViewBindings.findChildViewById(rootView, id);
      if (textView208 == null) {
        break missingId;
      }

      id = R.id.textView209;
      TextView textView209 = ViewBindings.findChildViewById(rootView, id);
      if (textView209 == null) {
        break missingId;
      }

      id = R.id.textView211;
      TextView textView211 = ViewBindings.findChildViewById(rootView, id);
      if (textView211 == null) {
        break missingId;
      }

      // The toolbar ids come from the com.luck.picture.lib R class, while the other ids use the
      // app's R, so the layout must use those library ids.
      id = com.luck.picture.lib.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.luck.picture.lib.R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      // This id is spelled tvGender2, while the other gender view uses tv_gender. Renaming either
      // id in the layout means editing its own lookup here.
      id = R.id.tvGender2;
      TextView tvGender2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGender2 == null) {
        break missingId;
      }

      id = R.id.tv_member_point;
      TextView tvMemberPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberPoint == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = ViewBindings.findChildViewById(rootView, id);
      if (view18 == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The arguments follow the
      // constructor's parameter order exactly.
      return new ActivityMemberServiceNewBinding((ConstraintLayout) rootView, constraintLayout3,
          constraintLayout36, constraintLayout4, guideline123, guideline124, imageView54,
          imgUserIcon, ivMyBarCode, llContainer, llEdit, textView202, textView204, textView206,
          textView208, textView209, textView211, toolbar, toolbarTitle, tvCoupon, tvGender,
          tvGender2, tvMemberPoint, tvUserName, view18);
    }
    // Resolves the numeric id to its resource name, so the message names the view the layout lacks
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

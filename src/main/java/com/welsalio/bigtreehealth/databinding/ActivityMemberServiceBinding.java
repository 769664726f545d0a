/*
 * Holds typed references to the views of the activity_member_service layout, so callers need no
 * per-view lookups. Both inflate overloads inflate the layout without attaching it and pass the
 * root to bind. bind looks up each required child by id in a fixed order and stops at the first
 * one that is absent, throwing a NullPointerException that names that id's resource. The root must
 * be a ConstraintLayout, because bind casts it and also reuses it as llContainer. Once built, the
 * object only holds these references and keeps no other state.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class ActivityMemberServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout17;

  @NonNull
  public final ConstraintLayout constraintLayout19;

  @NonNull
  public final Guideline guideline24;

  @NonNull
  public final ImageView ivMyBarCode;

  /**
   * Same object as the root: bind fills it by casting the root view, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final RecyclerView rvPoint;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final View view15;

  @NonNull
  public final View view17;

  private ActivityMemberServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout17, @NonNull ConstraintLayout constraintLayout19,
      @NonNull Guideline guideline24, @NonNull ImageView ivMyBarCode,
      @NonNull ConstraintLayout llContainer, @NonNull RecyclerView rvPoint,
      @NonNull RecyclerView rvService, @NonNull TextView textView41, @NonNull TextView textView51,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvMemberName,
      @NonNull View view15, @NonNull View view17) {
    this.rootView = rootView;
    this.constraintLayout17 = constraintLayout17;
    this.constraintLayout19 = constraintLayout19;
    this.guideline24 = guideline24;
    this.ivMyBarCode = ivMyBarCode;
    this.llContainer = llContainer;
    this.rvPoint = rvPoint;
    this.rvService = rvService;
    this.textView41 = textView41;
    this.textView51 = textView51;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvMemberName = tvMemberName;
    this.view15 = view15;
    this.view17 = view17;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is not attached, so the
    // caller must add it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and the view is added afterwards. The inflater can still use
    // parent for layout params while this method controls attachment. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_member_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a view passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static ActivityMemberServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding exactly the missing
    // view. For example, if rv_point is absent, the four earlier lookups pass and id ends as
    // R.id.rv_point.
    missingId: {
      id = R.id.constraintLayout17;
      ConstraintLayout constraintLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout17 == null) {
        break missingId;
      }

      id = R.id.constraintLayout19;
      ConstraintLayout constraintLayout19 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout19 == null) {
        break missingId;
      }

      id = R.id.guideline24;
      Guideline guideline24 = ViewBindings.findChildViewById(rootView, id);
      if (guideline24 == null) {
        break missingId;
      }

      id = R.id.iv_my_bar_code;
      ImageView ivMyBarCode = ViewBindings.findChildViewById(rootView, id);
      if (ivMyBarCode == null) {
        break missingId;
      }

      // There is no lookup here, so this step never breaks out of the block. A root that is not a
      // ConstraintLayout fails with a ClassCastException instead.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      id = R.id.rv_point;
      RecyclerView rvPoint = ViewBindings.findChildViewById(rootView, id);
      if (rvPoint == null) {
        break missingId;
      }

      id = R.id.rv_service;
      RecyclerView rvService = ViewBindings.findChildViewById(rootView, id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      // The toolbar and toolbar_title ids come from the com.luck.picture.lib R class, so the
      // layout must use those ids rather than app ids with the same names.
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

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      id = R.id.view17;
      View view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      return new ActivityMemberServiceBinding((ConstraintLayout) rootView, constraintLayout17,
          constraintLayout19, guideline24, ivMyBarCode, llContainer, rvPoint, rvService, textView41,
          textView51, toolbar, toolbarTitle, tvMemberName, view15, view17);
    }
    // Turns the numeric id into its full resource name, so the exception message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

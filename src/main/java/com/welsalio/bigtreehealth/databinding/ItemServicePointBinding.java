/*
 * Turns the item_service_point layout into an immutable holder of a LinearLayout, three TextViews,
 * a plain View and the ConstraintLayout root. The root is also exposed as llPoint. inflate
 * produces the tree and calls bind, which fills the references in a fixed order and stops at the
 * first absent ID by throwing. Callers read the public final fields after inflate or bind returns.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class ItemServicePointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final ConstraintLayout llPoint;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointName;

  @NonNull
  public final TextView tvPointUnit;

  @NonNull
  public final View view18;

  private ItemServicePointBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout7, @NonNull ConstraintLayout llPoint,
      @NonNull TextView tvPoint, @NonNull TextView tvPointName, @NonNull TextView tvPointUnit,
      @NonNull View view18) {
    this.rootView = rootView;
    this.linearLayout7 = linearLayout7;
    this.llPoint = llPoint;
    this.tvPoint = tvPoint;
    this.tvPointName = tvPointName;
    this.tvPointUnit = tvPointUnit;
    this.view18 = view18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, provides layout parameters, but the root is attached only when
    // attachToParent is true. That case needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_service_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicePointBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.linearLayout7;
      // The found view is assigned to a LinearLayout variable, so a view of another class with
      // this ID throws ClassCastException here, not the missing-view error.
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      // llPoint is the root itself, cast without a search, so it and getRoot() are the same
      // object. id still holds R.id.linearLayout7 after this step.
      ConstraintLayout llPoint = (ConstraintLayout) rootView;

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_name;
      TextView tvPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvPointName == null) {
        break missingId;
      }

      id = R.id.tv_point_unit;
      TextView tvPointUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPointUnit == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = ViewBindings.findChildViewById(rootView, id);
      if (view18 == null) {
        break missingId;
      }

      return new ItemServicePointBinding((ConstraintLayout) rootView, linearLayout7, llPoint,
          tvPoint, tvPointName, tvPointUnit, view18);
    }
    // id identifies the failed lookup. For example, if tv_point_unit is absent after tv_point and
    // tv_point_name were found, its resource name is reported and view18 is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

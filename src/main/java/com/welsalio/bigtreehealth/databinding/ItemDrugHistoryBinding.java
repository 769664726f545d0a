/*
 * Gives typed, non-null references to the views of the item_drug_history layout. inflate creates
 * the tree and defers to bind. bind checks the required children one by one, in the same order as
 * the fields, and either builds the binding or throws with the resource name of the first child it
 * could not find. llDrugHistory is not looked up but is the root view itself, so it and getRoot()
 * return the same object.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class ItemDrugHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final ConstraintLayout llDrugHistory;

  @NonNull
  public final TextView textView115;

  @NonNull
  public final TextView textView126;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView90;

  @NonNull
  public final TextView tvDisease;

  @NonNull
  public final TextView tvDrugDate;

  @NonNull
  public final TextView tvDrugHospital;

  @NonNull
  public final TextView tvVisitDate;

  @NonNull
  public final View view32;

  /**
   * Only bind calls this, so every argument has already been checked; rootView and llDrugHistory
   * arrive as the same object.
   */
  private ItemDrugHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView38,
      @NonNull ConstraintLayout llDrugHistory, @NonNull TextView textView115,
      @NonNull TextView textView126, @NonNull TextView textView31, @NonNull TextView textView90,
      @NonNull TextView tvDisease, @NonNull TextView tvDrugDate, @NonNull TextView tvDrugHospital,
      @NonNull TextView tvVisitDate, @NonNull View view32) {
    this.rootView = rootView;
    this.imageView38 = imageView38;
    this.llDrugHistory = llDrugHistory;
    this.textView115 = textView115;
    this.textView126 = textView126;
    this.textView31 = textView31;
    this.textView90 = textView90;
    this.tvDisease = tvDisease;
    this.tvDrugDate = tvDrugDate;
    this.tvDrugHospital = tvDrugHospital;
    this.tvVisitDate = tvVisitDate;
    this.view32 = view32;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrugHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attach, so the returned
    // root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrugHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, parent.addView does it, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_drug_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrugHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with break, while
    // id still holds the ID just tried.
    missingId: {
      id = R.id.imageView38;
      ImageView imageView38 = ViewBindings.findChildViewById(rootView, id);
      if (imageView38 == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, which throws ClassCastException if it is not
      // a ConstraintLayout.
      ConstraintLayout llDrugHistory = (ConstraintLayout) rootView;

      id = R.id.textView115;
      TextView textView115 = ViewBindings.findChildViewById(rootView, id);
      if (textView115 == null) {
        break missingId;
      }

      id = R.id.textView126;
      TextView textView126 = ViewBindings.findChildViewById(rootView, id);
      if (textView126 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView90;
      TextView textView90 = ViewBindings.findChildViewById(rootView, id);
      if (textView90 == null) {
        break missingId;
      }

      id = R.id.tvDisease;
      TextView tvDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvDisease == null) {
        break missingId;
      }

      id = R.id.tvDrugDate;
      TextView tvDrugDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugDate == null) {
        break missingId;
      }

      id = R.id.tvDrugHospital;
      TextView tvDrugHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugHospital == null) {
        break missingId;
      }

      id = R.id.tvVisitDate;
      TextView tvVisitDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitDate == null) {
        break missingId;
      }

      id = R.id.view32;
      View view32 = ViewBindings.findChildViewById(rootView, id);
      if (view32 == null) {
        break missingId;
      }

      return new ItemDrugHistoryBinding((ConstraintLayout) rootView, imageView38, llDrugHistory,
          textView115, textView126, textView31, textView90, tvDisease, tvDrugDate, tvDrugHospital,
          tvVisitDate, view32);
    }
    // Reached only by a break. getResourceName turns the numeric ID into a package:id/name string,
    // e.g. one ending in id/tvDisease when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

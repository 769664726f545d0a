/*
 * Gives typed, non-null references to the children of the item_drug_detail layout. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up each required child in
 * turn and constructs the binding only when every one is found; a missing child ends in an
 * exception naming its ID. The references are set once in the private constructor and never
 * change, so a binding always belongs to one view tree.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class ItemDrugDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline76;

  @NonNull
  public final Guideline guideline77;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvMedAmount;

  @NonNull
  public final TextView tvMedDate;

  @NonNull
  public final View view30;

  /**
   * Private so that instances come only from bind, after each argument has passed its null check.
   */
  private ItemDrugDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline76, @NonNull Guideline guideline77, @NonNull TextView tvDrugName,
      @NonNull TextView tvMedAmount, @NonNull TextView tvMedDate, @NonNull View view30) {
    this.rootView = rootView;
    this.guideline76 = guideline76;
    this.guideline77 = guideline77;
    this.tvDrugName = tvDrugName;
    this.tvMedAmount = tvMedAmount;
    this.tvMedDate = tvMedDate;
    this.view30 = view30;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrugDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrugDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so parent only lends its layout params and attaching is
    // done by hand below. With attachToParent true and a null parent, this throws at addView.
    View root = inflater.inflate(R.layout.item_drug_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrugDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a break leaves id holding the first missing view's
    // ID; views after it are never looked up.
    missingId: {
      id = R.id.guideline76;
      Guideline guideline76 = ViewBindings.findChildViewById(rootView, id);
      if (guideline76 == null) {
        break missingId;
      }

      id = R.id.guideline77;
      Guideline guideline77 = ViewBindings.findChildViewById(rootView, id);
      if (guideline77 == null) {
        break missingId;
      }

      id = R.id.tvDrugName;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tvMedAmount;
      TextView tvMedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMedAmount == null) {
        break missingId;
      }

      id = R.id.tvMedDate;
      TextView tvMedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMedDate == null) {
        break missingId;
      }

      id = R.id.view30;
      View view30 = ViewBindings.findChildViewById(rootView, id);
      if (view30 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ItemDrugDetailBinding((ConstraintLayout) rootView, guideline76, guideline77,
          tvDrugName, tvMedAmount, tvMedDate, view30);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_measure_item layout, whose ConstraintLayout root also serves as llString, plus
 * one TextView found by ID. inflate creates the tree and calls bind. bind throws an exception
 * naming the ID if the text view is missing.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class ItemMeasureItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llString;

  @NonNull
  public final TextView tvMeasureName;

  private ItemMeasureItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llString, @NonNull TextView tvMeasureName) {
    this.rootView = rootView;
    this.llString = llString;
    this.tvMeasureName = tvMeasureName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeasureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeasureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_measure_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeasureItemBinding bind(@NonNull View rootView) {
    // llString needs no lookup because it is the root view itself, so getRoot() and llString
    // return the same object. The cast throws ClassCastException if the root is some other type.
    ConstraintLayout llString = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Only one required lookup remains, so on failure id holds tv_measure_name's ID.
      id = R.id.tv_measure_name;
      TextView tvMeasureName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureName == null) {
        break missingId;
      }

      return new ItemMeasureItemBinding((ConstraintLayout) rootView, llString, tvMeasureName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the item_satisfaction layout into typed references: a TextView, an ImageView, a
 * RecyclerView and a date TextView under a ConstraintLayout root. inflate creates the tree and
 * hands it to bind, which checks each ID in turn. It either builds the immutable holder or throws
 * naming the first absent ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class ItemSatisfactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btEvaluation;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final RecyclerView rvSatisfactionContent;

  @NonNull
  public final TextView tvSatisfactionDate;

  private ItemSatisfactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btEvaluation, @NonNull ImageView imageView40,
      @NonNull RecyclerView rvSatisfactionContent, @NonNull TextView tvSatisfactionDate) {
    this.rootView = rootView;
    this.btEvaluation = btEvaluation;
    this.imageView40 = imageView40;
    this.rvSatisfactionContent = rvSatisfactionContent;
    this.tvSatisfactionDate = tvSatisfactionDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSatisfactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSatisfactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, while a non-null parent still
    // lends its layout parameters. A null parent with attachToParent set to true throws at
    // addView.
    View root = inflater.inflate(R.layout.item_satisfaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSatisfactionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bt_evaluation;
      TextView btEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (btEvaluation == null) {
        break missingId;
      }

      id = R.id.imageView40;
      ImageView imageView40 = ViewBindings.findChildViewById(rootView, id);
      if (imageView40 == null) {
        break missingId;
      }

      id = R.id.rvSatisfactionContent;
      // bind only fetches the RecyclerView. Nothing here sets an adapter or a layout manager on
      // it.
      RecyclerView rvSatisfactionContent = ViewBindings.findChildViewById(rootView, id);
      if (rvSatisfactionContent == null) {
        break missingId;
      }

      id = R.id.tv_satisfaction_date;
      TextView tvSatisfactionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSatisfactionDate == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, so a root of another type throws
      // ClassCastException after all four lookups have succeeded.
      return new ItemSatisfactionBinding((ConstraintLayout) rootView, btEvaluation, imageView40,
          rvSatisfactionContent, tvSatisfactionDate);
    }
    // The label break skips the return, leaving id at the failed ID. For example, a missing
    // tv_satisfaction_date yields its resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_mhb layout: a ConstraintLayout root holding a CardView, an
 * ImageView, a RecyclerView, a TextView and a plain View, each required under its id. inflate
 * builds the tree and passes it to bind, which checks the five ids in order and either constructs
 * the binding from the found views or throws naming the first id that is missing.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class ItemMhbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvMhb;

  @NonNull
  public final ImageView imageView44;

  /**
   * Only the RecyclerView reference is stored; no adapter or layout manager is set here, so the
   * code using the binding has to supply them.
   */
  @NonNull
  public final RecyclerView rvMhbContent;

  @NonNull
  public final TextView tvMhbDate;

  @NonNull
  public final View view40;

  private ItemMhbBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvMhb,
      @NonNull ImageView imageView44, @NonNull RecyclerView rvMhbContent,
      @NonNull TextView tvMhbDate, @NonNull View view40) {
    this.rootView = rootView;
    this.cvMhb = cvMhb;
    this.imageView44 = imageView44;
    this.rvMhbContent = rvMhbContent;
    this.tvMhbDate = tvMhbDate;
    this.view40 = view40;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMhbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMhbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mhb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMhbBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the code after the block, where id still names the view that was
    // not found; with cv_mhb and view40 both absent, only cv_mhb is reported.
    missingId: {
      id = R.id.cv_mhb;
      CardView cvMhb = ViewBindings.findChildViewById(rootView, id);
      if (cvMhb == null) {
        break missingId;
      }

      id = R.id.imageView44;
      ImageView imageView44 = ViewBindings.findChildViewById(rootView, id);
      if (imageView44 == null) {
        break missingId;
      }

      id = R.id.rv_mhb_content;
      RecyclerView rvMhbContent = ViewBindings.findChildViewById(rootView, id);
      if (rvMhbContent == null) {
        break missingId;
      }

      id = R.id.tv_mhb_date;
      TextView tvMhbDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMhbDate == null) {
        break missingId;
      }

      id = R.id.view40;
      View view40 = ViewBindings.findChildViewById(rootView, id);
      if (view40 == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new ItemMhbBinding((ConstraintLayout) rootView, cvMhb, imageView44, rvMhbContent,
          tvMhbDate, view40);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

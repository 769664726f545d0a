/*
 * Binds the item_home_pay layout: it inflates the layout or takes a view tree that already exists,
 * finds a card, a guideline, an image and two text views by ID, and keeps them in final fields
 * next to the ConstraintLayout root. Both inflate overloads end in bind, so every instance comes
 * from bind. bind either finds all five views or throws.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class ItemHomePayBinding implements ViewBinding {
  /**
   * rootView is private and reachable only through getRoot; the public fields are the children
   * that bind found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvPayFunc;

  @NonNull
  public final Guideline guideline80;

  @NonNull
  public final ImageView ivPayImg;

  @NonNull
  public final TextView tvPayContent;

  @NonNull
  public final TextView tvPayName;

  private ItemHomePayBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvPayFunc,
      @NonNull Guideline guideline80, @NonNull ImageView ivPayImg, @NonNull TextView tvPayContent,
      @NonNull TextView tvPayName) {
    this.rootView = rootView;
    this.cvPayFunc = cvPayFunc;
    this.guideline80 = guideline80;
    this.ivPayImg = ivPayImg;
    this.tvPayContent = tvPayContent;
    this.tvPayName = tvPayName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // without adding the view. Attaching happens separately through addView, so when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_home_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePayBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this labeled block leaves id holding
    // the first ID that was not found, in the order below. If both iv_pay_img and tv_pay_name are
    // missing, the exception names iv_pay_img.
    missingId: {
      id = R.id.cv_pay_func;
      CardView cvPayFunc = ViewBindings.findChildViewById(rootView, id);
      if (cvPayFunc == null) {
        break missingId;
      }

      id = R.id.guideline80;
      Guideline guideline80 = ViewBindings.findChildViewById(rootView, id);
      if (guideline80 == null) {
        break missingId;
      }

      id = R.id.iv_pay_img;
      ImageView ivPayImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPayImg == null) {
        break missingId;
      }

      id = R.id.tv_pay_content;
      TextView tvPayContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPayContent == null) {
        break missingId;
      }

      id = R.id.tv_pay_name;
      TextView tvPayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayName == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeed. The cast requires the bound root
      // to be a ConstraintLayout; otherwise it throws ClassCastException.
      return new ItemHomePayBinding((ConstraintLayout) rootView, cvPayFunc, guideline80, ivPayImg,
          tvPayContent, tvPayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

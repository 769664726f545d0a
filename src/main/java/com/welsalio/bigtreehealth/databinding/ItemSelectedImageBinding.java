/*
 * Turns the item_selected_image layout into typed references: two ImageViews inside a CardView
 * root. inflate creates the tree and calls bind, which looks up both images by ID and throws if
 * either is absent. Unlike the ConstraintLayout-rooted bindings, the root here has no separate
 * field and is reached only through getRoot.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class ItemSelectedImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAddImage;

  @NonNull
  public final ImageView ivImageView;

  private ItemSelectedImageBinding(@NonNull CardView rootView, @NonNull ImageView ivAddImage,
      @NonNull ImageView ivImageView) {
    this.rootView = rootView;
    this.ivAddImage = ivAddImage;
    this.ivImageView = ivImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selected_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_add_image;
      ImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.iv_image_view;
      ImageView ivImageView = ViewBindings.findChildViewById(rootView, id);
      if (ivImageView == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException once both image
      // lookups have passed.
      return new ItemSelectedImageBinding((CardView) rootView, ivAddImage, ivImageView);
    }
    // id names whichever lookup broke out first. If iv_add_image is missing, iv_image_view is
    // never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_filter_image layout with typed references to two ImageViews, a CardView and the
 * root ConstraintLayout. bind resolves the three children in order and throws with the first
 * missing ID's name. The fourth reference, relativeLayout4, is the root itself rather than a
 * looked-up child.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class ItemFilterImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final CardView cvStore;

  @NonNull
  public final ImageView fiv;

  @NonNull
  public final ConstraintLayout relativeLayout4;

  /**
   * relativeLayout4 and rootView are the same object when built by bind, the only caller.
   */
  private ItemFilterImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addImage,
      @NonNull CardView cvStore, @NonNull ImageView fiv,
      @NonNull ConstraintLayout relativeLayout4) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.cvStore = cvStore;
    this.fiv = fiv;
    this.relativeLayout4 = relativeLayout4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the new view. attachToParent true then adds
    // it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_filter_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterImageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that break, taken on the first null, carries that ID to the
    // error path below.
    missingId: {
      id = R.id.addImage;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.cv_store;
      CardView cvStore = ViewBindings.findChildViewById(rootView, id);
      if (cvStore == null) {
        break missingId;
      }

      id = R.id.fiv;
      ImageView fiv = ViewBindings.findChildViewById(rootView, id);
      if (fiv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, before any
      // binding is made.
      ConstraintLayout relativeLayout4 = (ConstraintLayout) rootView;

      return new ItemFilterImageBinding((ConstraintLayout) rootView, addImage, cvStore, fiv,
          relativeLayout4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the item_service layout into an immutable holder of an ImageView, a TextView, a plain View
 * and the ConstraintLayout root. The root is also exposed as llService. inflate builds the tree
 * and calls bind, which checks each child ID in a fixed order before calling the private
 * constructor.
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

public final class ItemServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ConstraintLayout llService;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final View view19;

  private ItemServiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivService,
      @NonNull ConstraintLayout llService, @NonNull TextView tvServiceName, @NonNull View view19) {
    this.rootView = rootView;
    this.ivService = ivService;
    this.llService = llService;
    this.tvServiceName = tvServiceName;
    this.view19 = view19;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_service;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      // llService reuses the root through a cast instead of a lookup, so it shares identity with
      // getRoot(). A non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout llService = (ConstraintLayout) rootView;

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.view19;
      // view19 is typed as View, so a view of any class carrying that ID satisfies this lookup.
      View view19 = ViewBindings.findChildViewById(rootView, id);
      if (view19 == null) {
        break missingId;
      }

      return new ItemServiceBinding((ConstraintLayout) rootView, ivService, llService,
          tvServiceName, view19);
    }
    // The message reports the ID held in id at the break. For example, if tv_service_name is
    // absent, view19 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

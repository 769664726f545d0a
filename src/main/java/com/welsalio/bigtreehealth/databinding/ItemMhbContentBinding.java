/*
 * Gives typed access to the two text views of the item_mhb_content layout. The inflate overloads
 * inflate the layout and pass its root to bind, which looks up both views by ID and builds the
 * holder. bind throws if either view is absent, so every returned binding has all its fields set.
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

/**
 * A view binding implementation for item_mhb_content.xml.
 * This class provides a typed reference to a layout's views and IDs.
 */
public final class ItemMhbContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMhbContent;

  @NonNull
  public final TextView tvMhbTitle;

  private ItemMhbContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMhbContent, @NonNull TextView tvMhbTitle) {
    this.rootView = rootView;
    this.tvMhbContent = tvMhbContent;
    this.tvMhbTitle = tvMhbTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMhbContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMhbContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so bind receives the new root itself. When
    // attachToParent is true the root is added afterwards, and parent must then be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.item_mhb_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMhbContentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the ID just tried, so the exception
    // below names the first missing view, e.g. tv_mhb_title when only the content view was found.
    missingId: {
      id = R.id.tv_mhb_content;
      TextView tvMhbContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMhbContent == null) {
        break missingId;
      }

      id = R.id.tv_mhb_title;
      TextView tvMhbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMhbTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type makes bind
      // throw ClassCastException even when both children are found.
      return new ItemMhbContentBinding((ConstraintLayout) rootView, tvMhbContent, tvMhbTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_sort layout to its LinearLayout root and two required children, tvMeasureItem and
 * view43. inflate always inflates unattached, then adds the root to the parent itself when asked.
 * bind resolves both children by id and throws a NullPointerException carrying the resource name
 * of the first one missing.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class ItemSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMeasureItem;

  @NonNull
  public final View view43;

  /**
   * Private; only bind constructs it, after both lookups have succeeded.
   */
  private ItemSortBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMeasureItem,
      @NonNull View view43) {
    this.rootView = rootView;
    this.tvMeasureItem = tvMeasureItem;
    this.view43 = view43;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, so the item
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_sort, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortBinding bind(@NonNull View rootView) {
    int id;
    // If tvMeasureItem is missing, id stays R.id.tvMeasureItem and the break skips the view43
    // lookup, so only the first missing view is reported.
    missingId: {
      id = R.id.tvMeasureItem;
      TextView tvMeasureItem = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureItem == null) {
        break missingId;
      }

      id = R.id.view43;
      View view43 = ViewBindings.findChildViewById(rootView, id);
      if (view43 == null) {
        break missingId;
      }

      // Requires the layout's root view to be a LinearLayout.
      return new ItemSortBinding((LinearLayout) rootView, tvMeasureItem, view43);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

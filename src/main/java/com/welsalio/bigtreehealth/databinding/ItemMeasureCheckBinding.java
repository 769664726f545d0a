/*
 * Binds the item_measure_check layout: a CheckBox, a TextView and a plain View found under a
 * ConstraintLayout root. inflate creates the tree from R.layout.item_measure_check and passes it
 * to bind. bind either returns a binding with all three views or throws an exception naming the
 * first one that is absent.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class ItemMeasureCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkItem;

  @NonNull
  public final TextView tvMeasureItem;

  /**
   * view44 is typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View view44;

  private ItemMeasureCheckBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkItem,
      @NonNull TextView tvMeasureItem, @NonNull View view44) {
    this.rootView = rootView;
    this.checkItem = checkItem;
    this.tvMeasureItem = tvMeasureItem;
    this.view44 = view44;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeasureCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeasureCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is never attached during inflation. When attachToParent is true it is
    // added with addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_measure_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeasureCheckBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order check_item, tv_measure_item, view44. If both check_item and view44
    // are missing, the message reports check_item, because the block stops at the first break.
    missingId: {
      id = R.id.check_item;
      CheckBox checkItem = ViewBindings.findChildViewById(rootView, id);
      if (checkItem == null) {
        break missingId;
      }

      id = R.id.tv_measure_item;
      TextView tvMeasureItem = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureItem == null) {
        break missingId;
      }

      id = R.id.view44;
      View view44 = ViewBindings.findChildViewById(rootView, id);
      if (view44 == null) {
        break missingId;
      }

      return new ItemMeasureCheckBinding((ConstraintLayout) rootView, checkItem, tvMeasureItem,
          view44);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

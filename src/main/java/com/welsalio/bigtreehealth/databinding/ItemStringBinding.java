/*
 * Wraps the item_string layout, whose root is itself a ConstraintLayout. The root is exposed
 * twice, through getRoot and as llString, along with one required TextView. Every inflate path
 * ends in bind, which checks tvSatisfactionContent and builds the instance.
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

public final class ItemStringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llString;

  @NonNull
  public final TextView tvSatisfactionContent;

  private ItemStringBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llString, @NonNull TextView tvSatisfactionContent) {
    this.rootView = rootView;
    this.llString = llString;
    this.tvSatisfactionContent = tvSatisfactionContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the item view. The optional
    // attach below then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStringBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a miss reports its resource name.
    int id;
    missingId: {
      // llString is not searched for: the root view itself is taken as llString. If the root is
      // not a ConstraintLayout, this cast throws ClassCastException before any lookup.
      ConstraintLayout llString = (ConstraintLayout) rootView;

      // Only this one child can be missing, so any NullPointerException thrown below names
      // tvSatisfactionContent.
      id = R.id.tvSatisfactionContent;
      TextView tvSatisfactionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSatisfactionContent == null) {
        break missingId;
      }

      return new ItemStringBinding((ConstraintLayout) rootView, llString, tvSatisfactionContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

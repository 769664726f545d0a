/*
 * Binds the item_store_assistive layout to three required typed views under a ConstraintLayout
 * root: an ImageView, a CardView and a TextView. Both inflate overloads inflate the layout and
 * hand its root to bind. bind looks up ivAssistive, llAssistive and tvAssistiveName in that order.
 * It calls the private constructor only after all three are found, so a built instance never holds
 * a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class ItemStoreAssistiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAssistive;

  @NonNull
  public final CardView llAssistive;

  @NonNull
  public final TextView tvAssistiveName;

  private ItemStoreAssistiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAssistive, @NonNull CardView llAssistive,
      @NonNull TextView tvAssistiveName) {
    this.rootView = rootView;
    this.ivAssistive = ivAssistive;
    this.llAssistive = llAssistive;
    this.tvAssistiveName = tvAssistiveName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreAssistiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreAssistiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because parent.addView is called without a
    // check. The inflater itself never attaches, so root is the item view, not the parent.
    View root = inflater.inflate(R.layout.item_store_assistive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreAssistiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a miss reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the return. id keeps the last id tried.
    // For example, if ivAssistive is found but llAssistive is not, the message names llAssistive
    // and tvAssistiveName is never searched.
    missingId: {
      id = R.id.ivAssistive;
      ImageView ivAssistive = ViewBindings.findChildViewById(rootView, id);
      if (ivAssistive == null) {
        break missingId;
      }

      id = R.id.llAssistive;
      CardView llAssistive = ViewBindings.findChildViewById(rootView, id);
      if (llAssistive == null) {
        break missingId;
      }

      id = R.id.tvAssistiveName;
      TextView tvAssistiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistiveName == null) {
        break missingId;
      }

      return new ItemStoreAssistiveBinding((ConstraintLayout) rootView, ivAssistive, llAssistive,
          tvAssistiveName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

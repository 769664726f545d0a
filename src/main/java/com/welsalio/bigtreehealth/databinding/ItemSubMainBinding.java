/*
 * Binds the item_sub_main layout: an ImageView icon and two TextViews found by id, plus llSubMain,
 * which is the ConstraintLayout root itself. bind checks ivIcon, tvSubDesc and tvSubMain in that
 * order and builds the instance only when all three are found. The inflate overloads inflate the
 * layout and then call bind.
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

public final class ItemSubMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout llSubMain;

  @NonNull
  public final TextView tvSubDesc;

  @NonNull
  public final TextView tvSubMain;

  private ItemSubMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout llSubMain, @NonNull TextView tvSubDesc,
      @NonNull TextView tvSubMain) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llSubMain = llSubMain;
    this.tvSubDesc = tvSubDesc;
    this.tvSubMain = tvSubMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is always the inflated item. attachToParent true needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_sub_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a miss reports its resource name.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root doubles as llSubMain, so this step cannot miss. It leaves id holding ivIcon's id,
      // which is harmless because the next lookup overwrites id before any break.
      ConstraintLayout llSubMain = (ConstraintLayout) rootView;

      id = R.id.tvSubDesc;
      TextView tvSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDesc == null) {
        break missingId;
      }

      // If tvSubDesc was found but tvSubMain is absent, id holds tvSubMain's id at the break, so
      // the exception names tvSubMain.
      id = R.id.tvSubMain;
      TextView tvSubMain = ViewBindings.findChildViewById(rootView, id);
      if (tvSubMain == null) {
        break missingId;
      }

      return new ItemSubMainBinding((ConstraintLayout) rootView, ivIcon, llSubMain, tvSubDesc,
          tvSubMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

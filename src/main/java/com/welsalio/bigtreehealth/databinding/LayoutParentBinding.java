/*
 * Ties the layout_parent view tree to typed fields: the root RelativeLayout, which is also exposed
 * as layoutCover, and its tv_parent text view. Both inflate overloads feed into bind, which looks
 * up the child by id and passes everything to the private constructor. A missing child makes bind
 * throw rather than return a partial binding.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class LayoutParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutCover;

  @NonNull
  public final TextView tvParent;

  private LayoutParentBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutCover,
      @NonNull TextView tvParent) {
    this.rootView = rootView;
    this.layoutCover = layoutCover;
    this.tvParent = tvParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets its layout params, then attaches by hand. Inflating with
    // attach on would return the parent rather than this layout's root. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParentBinding bind(@NonNull View rootView) {
    // The root itself, not a child, fills layoutCover.
    RelativeLayout layoutCover = (RelativeLayout) rootView;

    // On a missing child view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_parent;
      TextView tvParent = ViewBindings.findChildViewById(rootView, id);
      if (tvParent == null) {
        break missingId;
      }

      return new LayoutParentBinding((RelativeLayout) rootView, layoutCover, tvParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

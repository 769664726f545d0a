/*
 * Turns the item_select_device layout into an immutable holder of an ImageView, a TextView and the
 * ConstraintLayout root. That root is exposed both through getRoot and through the llDevice field.
 * inflate feeds the inflated root to bind, which null-checks the two looked-up children before
 * building the holder.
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

public final class ItemSelectDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ConstraintLayout llDevice;

  @NonNull
  public final TextView tvDeviceName;

  private ItemSelectDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDevice,
      @NonNull ConstraintLayout llDevice, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.llDevice = llDevice;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDeviceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      // llDevice is the root cast rather than a child lookup, so it and getRoot() refer to the
      // same object. This step does not change id, so it cannot appear in the missing-view
      // message.
      ConstraintLayout llDevice = (ConstraintLayout) rootView;

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      return new ItemSelectDeviceBinding((ConstraintLayout) rootView, ivDevice,
          llDevice, tvDeviceName);
    }
    // If tv_device_name is missing, id was last set to R.id.tv_device_name, so that resource name
    // is reported, while iv_device has already been confirmed present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

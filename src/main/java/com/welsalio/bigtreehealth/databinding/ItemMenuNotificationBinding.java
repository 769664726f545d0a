/*
 * Gives typed access to the item_menu_notification layout, a RelativeLayout root with one required
 * TextView under notification_count. Both inflate overloads end in bind, which finds that child
 * and builds the binding, or throws a NullPointerException naming the id when it is absent.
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

public final class ItemMenuNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView notificationCount;

  private ItemMenuNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView notificationCount) {
    this.rootView = rootView;
    this.notificationCount = notificationCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards means a null parent is accepted
    // unless attachToParent is true, in which case addView throws.
    View root = inflater.inflate(R.layout.item_menu_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notification_count;
      TextView notificationCount = ViewBindings.findChildViewById(rootView, id);
      if (notificationCount == null) {
        break missingId;
      }

      // The RelativeLayout cast happens after the lookup, so a root of another type fails with
      // ClassCastException, not the missing-id message.
      return new ItemMenuNotificationBinding((RelativeLayout) rootView, notificationCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

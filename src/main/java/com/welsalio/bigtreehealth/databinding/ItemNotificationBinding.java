/*
 * Declares the typed view fields of the data-bound item_notification layout and the static ways to
 * obtain a binding for it. The inflate and bind overloads go through ViewDataBinding, which
 * creates the concrete binding for R.layout.item_notification. The non-deprecated overloads fill
 * in DataBindingUtil's default component, while the deprecated ones accept one explicitly.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

public abstract class ItemNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNotificationImg;

  @NonNull
  public final ImageView ivRead;

  @NonNull
  public final ConstraintLayout llNotification;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNotificationTitle;

  @NonNull
  public final TextView tvPushTime;

  @NonNull
  public final View view16;

  /**
   * Only subclasses construct this type. The views arrive already resolved, and _localFieldCount
   * tells the base how many observable fields to track.
   */
  protected ItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNotificationImg, ImageView ivRead, ConstraintLayout llNotification,
      TextView tvDescription, TextView tvNotificationTitle, TextView tvPushTime, View view16) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNotificationImg = ivNotificationImg;
    this.ivRead = ivRead;
    this.llNotification = llNotification;
    this.tvDescription = tvDescription;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvPushTime = tvPushTime;
    this.view16 = view16;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component-taking overload with DataBindingUtil's default component, so this
    // inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given root and attach flag and returns the
    // binding created for it, cast to this type.
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent and no attachment, so the caller must add the root to a
    // container itself.
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, null, false, component);
  }

  public static ItemNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for the item_notification layout from the view; the cast
    // assumes the view was inflated from that layout.
    return (ItemNotificationBinding)bind(component, view, R.layout.item_notification);
  }
}

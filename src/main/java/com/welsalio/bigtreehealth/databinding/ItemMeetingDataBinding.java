/*
 * Declares the data-binding base for item_meeting_data, exposing accept and reject text views, a
 * delete image, a LinearLayout of buttons and a title as final fields. The static factories
 * resolve the binding component, defaulting to DataBindingUtil.getDefaultComponent(). They rely on
 * ViewDataBinding to build or attach the concrete binding for this layout ID, then cast it back.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

public abstract class ItemMeetingDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView btAccept;

  @NonNull
  public final TextView btReject;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView tvTitle;

  protected ItemMeetingDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btAccept, TextView btReject, ImageView ivDelete, LinearLayout llButtons,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAccept = btAccept;
    this.btReject = btReject;
    this.ivDelete = ivDelete;
    this.llButtons = llButtons;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component; the deprecated overload below lets a caller pass its own.
   */
  public static ItemMeetingDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMeetingDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMeetingDataBinding)ViewDataBinding.bind(component, view, R.layout.item_meeting_data);
  }

  /**
   * Without a parent, the root gets no layout parameters from a parent and nothing is attached.
   */
  @NonNull
  public static ItemMeetingDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMeetingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemMeetingDataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_meeting_data, null, false, component);
  }

  @NonNull
  public static ItemMeetingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMeetingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root, and
    // the binding is made for the added views rather than for root itself.
    return (ItemMeetingDataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_meeting_data, root, attachToRoot, component);
  }
}

/*
 * Exposes typed references to the views of activity_receive_sms: a back ImageView, a phone number
 * EditText, a confirm Button, an error TextView and other framing views. Static factories inflate
 * R.layout.activity_receive_sms, or bind an existing view of it. They pass DataBindingUtil's
 * default component to the deprecated overloads, which cast the result of inflateInternal or bind
 * to this type. The concrete subclass provides every view once through the protected constructor.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

public abstract class ActivityReceiveSmsBinding extends ViewDataBinding {
  @NonNull
  public final Button btConfirm;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvError;

  /**
   * Views are matched by position. textView2 and tvError are both TextViews, so passing them in
   * swapped order compiles but puts error text on the wrong view.
   */
  protected ActivityReceiveSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btConfirm, EditText etPhoneNumber, FrameLayout frameLayout, ImageView ivBack,
      TextView textView2, TextView tvError) {
    // Passes the local field count straight to the base class, which sizes its observable tracking
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.etPhoneNumber = etPhoneNumber;
    this.frameLayout = frameLayout;
    this.ivBack = ivBack;
    this.textView2 = textView2;
    this.tvError = tvError;
  }

  /**
   * Binds to a view that was already inflated from activity_receive_sms, using the default
   * component.
   */
  public static ActivityReceiveSmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReceiveSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReceiveSmsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReceiveSmsBinding)bind(component, view, R.layout.activity_receive_sms);
  }

  @Deprecated
  @NonNull
  public static ActivityReceiveSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityReceiveSmsBinding)inflateInternal(inflater, R.layout.activity_receive_sms, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReceiveSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below with a null parent and attachToRoot false. The resulting
    // tree is not attached anywhere until the caller adds getRoot() to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReceiveSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityReceiveSmsBinding)inflateInternal(inflater, R.layout.activity_receive_sms, null, false, component);
  }
}

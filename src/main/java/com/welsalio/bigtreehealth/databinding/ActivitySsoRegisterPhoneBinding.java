/*
 * Exposes the toolbar, title, phone-number field and confirm button of
 * activity_sso_register_phone, and the static ways to create a binding for that layout.
 * Convenience overloads substitute DataBindingUtil.getDefaultComponent() and call the deprecated
 * overloads. Those hand R.layout.activity_sso_register_phone to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The four view fields are final, so the only way to set them is the
 * protected constructor, called from a concrete subclass.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

/**
 * Abstract base for activity_sso_register_phone. It holds the views that carry an id there; the
 * layout has no bindable variable.
 */
public abstract class ActivitySsoRegisterPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button btConfirm;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Keeps the given views; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ActivitySsoRegisterPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btConfirm, EditText etPhoneNumber, Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.etPhoneNumber = etPhoneNumber;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivitySsoRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // root is null and attachToRoot is false, so the returned tree has no parent yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySsoRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root; when false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySsoRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySsoRegisterPhoneBinding>inflateInternal(inflater, R.layout.activity_sso_register_phone, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySsoRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached here; the caller owns placing the root view.
    return ViewDataBinding.<ActivitySsoRegisterPhoneBinding>inflateInternal(inflater, R.layout.activity_sso_register_phone, null, false, component);
  }

  public static ActivitySsoRegisterPhoneBinding bind(@NonNull View view) {
    // Use this when the layout has already been inflated, for example by setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySsoRegisterPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only because the layout id maps to this binding class.
    return (ActivitySsoRegisterPhoneBinding)bind(component, view, R.layout.activity_sso_register_phone);
  }
}

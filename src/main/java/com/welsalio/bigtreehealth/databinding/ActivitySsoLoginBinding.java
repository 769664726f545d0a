/*
 * Declares the typed view fields and factories for the data-binding layout activity_sso_login,
 * holding a login button, two guidelines, two images and a text view. Construction happens in a
 * concrete subclass reached through ViewDataBinding. Each default overload forwards
 * DataBindingUtil's default component to its deprecated counterpart, which does the work.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

public abstract class ActivitySsoLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btSsoLogin;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView textView;

  /**
   * The concrete subclass passes in the located views. _localFieldCount goes to ViewDataBinding as
   * the count of observable fields.
   */
  protected ActivitySsoLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSsoLogin, Guideline guideline, Guideline guideline2, ImageView imageView,
      ImageView ivCancel, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSsoLogin = btSsoLogin;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.imageView = imageView;
    this.ivCancel = ivCancel;
    this.textView = textView;
  }

  @NonNull
  public static ActivitySsoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySsoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySsoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null parent and false inflates a detached tree whose root gets no container layout
    // params. The cast relies on inflateInternal building this type's subclass.
    return (ActivitySsoLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sso_login, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivitySsoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot are forwarded as given.
    return (ActivitySsoLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sso_login, root, attachToRoot, bindingComponent);
  }

  public static ActivitySsoLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySsoLoginBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects which binding class to create for view. The cast fails if that id maps
    // to another binding type.
    return (ActivitySsoLoginBinding)bind(bindingComponent, view, R.layout.activity_sso_login);
  }
}

/*
 * Holds the six id-carrying views of activity_add_egg_info2 as final fields, four of them
 * EditText, and offers static factories. Each inflate or bind overload without a component fetches
 * DataBindingUtil's default component and forwards to the deprecated overload that does the work.
 * That overload passes R.layout.activity_add_egg_info2 to ViewDataBinding.inflateInternal or to
 * bind. The protected constructor is the only place the fields are set.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

/**
 * Abstract base for activity_add_egg_info2. It holds the views that carry an id there; the layout
 * has no bindable variable.
 */
public abstract class ActivityAddEggInfo2Binding extends ViewDataBinding {
  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText etFather;

  @NonNull
  public final EditText etHospital1;

  @NonNull
  public final EditText etHospital2;

  @NonNull
  public final EditText etMother;

  @NonNull
  public final ImageView ivBack;

  /**
   * Views arrive in alphabetical field order. etFather, etHospital1, etHospital2 and etMother
   * share one type, so a subclass that passes two of them in the wrong slots still compiles.
   */
  protected ActivityAddEggInfo2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSave, EditText etFather, EditText etHospital1, EditText etHospital2,
      EditText etMother, ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.etFather = etFather;
    this.etHospital1 = etHospital1;
    this.etHospital2 = etHospital2;
    this.etMother = etMother;
    this.ivBack = ivBack;
  }

  @NonNull
  public static ActivityAddEggInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root is passed unchanged; when attachToRoot is false, LayoutInflater uses it only to build
   * layout params for the inflated root.
   */
  @NonNull
  public static ActivityAddEggInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddEggInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddEggInfo2Binding>inflateInternal(inflater, R.layout.activity_add_egg_info2, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null parent and no attach.
   */
  @NonNull
  @Deprecated
  public static ActivityAddEggInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddEggInfo2Binding>inflateInternal(inflater, R.layout.activity_add_egg_info2, null, false, component);
  }

  public static ActivityAddEggInfo2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddEggInfo2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddEggInfo2Binding)bind(component, view, R.layout.activity_add_egg_info2);
  }
}

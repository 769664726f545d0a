/*
 * Holds typed references to the six views of activity_add_baby_info1 that carry an id, among them
 * a Spinner, and static factories that inflate the layout or attach to an existing root. Overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * variants, which call inflateInternal or bind with the layout id. A subclass supplies the views
 * to the protected constructor.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

/**
 * Abstract base for activity_add_baby_info1. It holds the views that carry an id there; the layout
 * has no bindable variable.
 */
public abstract class ActivityAddBabyInfo1Binding extends ViewDataBinding {
  @NonNull
  public final Button btNext;

  @NonNull
  public final EditText etBabyName;

  @NonNull
  public final EditText etHospital;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final Spinner spGender;

  @NonNull
  public final TextView tvBirthday;

  /**
   * The parameters are in alphabetical order. etBabyName and etHospital share a type, so swapping
   * them compiles but crosses the two fields.
   */
  protected ActivityAddBabyInfo1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btNext, EditText etBabyName, EditText etHospital, ImageView ivCancel, Spinner spGender,
      TextView tvBirthday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNext = btNext;
    this.etBabyName = etBabyName;
    this.etHospital = etHospital;
    this.ivCancel = ivCancel;
    this.spGender = spGender;
    this.tvBirthday = tvBirthday;
  }

  @NonNull
  public static ActivityAddBabyInfo1Binding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddBabyInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When a parent is given, its layout parameters apply to the root element even if attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBabyInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddBabyInfo1Binding>inflateInternal(inflater, R.layout.activity_add_baby_info1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddBabyInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root element's layout_ attributes unresolved against any container.
    return ViewDataBinding.<ActivityAddBabyInfo1Binding>inflateInternal(inflater, R.layout.activity_add_baby_info1, null, false, component);
  }

  public static ActivityAddBabyInfo1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddBabyInfo1Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding for this layout id; the view should be the root of this layout.
    return (ActivityAddBabyInfo1Binding)bind(component, view, R.layout.activity_add_baby_info1);
  }
}

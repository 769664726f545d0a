/*
 * Gives typed, final access to the ten views of the activity_add_pressure_record layout, plus
 * static methods to inflate the layout or bind an existing view. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in the
 * inherited three-argument bind. A missing component is replaced by
 * DataBindingUtil.getDefaultComponent(). The companion subclass in this package finds the views by
 * slot and passes them once to the protected constructor.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

/**
 * Abstract base for activity_add_pressure_record. It holds the views that carry an id there; the
 * layout has no bindable variable.
 */
public abstract class ActivityAddPressureRecordBinding extends ViewDataBinding {
  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText etDiastolic;

  @NonNull
  public final EditText etPulse;

  @NonNull
  public final EditText etSystolic;

  /**
   * A FrameLayout under this name; the subclass supplies it from slot 1.
   */
  @NonNull
  public final FrameLayout ivCancel;

  @NonNull
  public final TextView tvErrorDiastolic;

  @NonNull
  public final TextView tvErrorPulse;

  @NonNull
  public final TextView tvErrorSystolic;

  @NonNull
  public final TextView tvMeasureTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in alphabetical field order. The three EditTexts and five TextViews each share
   * a type, so a swapped pair compiles silently. For example, etSystolic must receive the systolic
   * box even though it is listed after etPulse.
   */
  protected ActivityAddPressureRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btSave, EditText etDiastolic, EditText etPulse,
      EditText etSystolic, FrameLayout ivCancel, TextView tvErrorDiastolic, TextView tvErrorPulse,
      TextView tvErrorSystolic, TextView tvMeasureTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.etDiastolic = etDiastolic;
    this.etPulse = etPulse;
    this.etSystolic = etSystolic;
    this.ivCancel = ivCancel;
    this.tvErrorDiastolic = tvErrorDiastolic;
    this.tvErrorPulse = tvErrorPulse;
    this.tvErrorSystolic = tvErrorSystolic;
    this.tvMeasureTime = tvMeasureTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAddPressureRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument form, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddPressureRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPressureRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddPressureRecordBinding>inflateInternal(inflater, R.layout.activity_add_pressure_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddPressureRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, but with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityAddPressureRecordBinding>inflateInternal(inflater, R.layout.activity_add_pressure_record, null, false, component);
  }

  public static ActivityAddPressureRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddPressureRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's static three-argument bind, because no three-argument overload
    // is declared here. The returned binding is cast to this type.
    return (ActivityAddPressureRecordBinding)bind(component, view, R.layout.activity_add_pressure_record);
  }
}

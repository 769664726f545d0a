/*
 * Holds typed references to the seven views of activity_add_body_record that carry an id,
 * including a FrameLayout and three TextViews, and static factories that inflate the layout or
 * attach to an existing root. Overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated variants, which call inflateInternal or bind with the
 * layout id. A subclass supplies the views to the protected constructor.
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
 * Abstract base for activity_add_body_record. It holds the views that carry an id there; the layout
 * has no bindable variable.
 */
public abstract class ActivityAddBodyRecordBinding extends ViewDataBinding {
  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final FrameLayout ivCancel;

  @NonNull
  public final TextView tvBmi;

  @NonNull
  public final TextView tvMeasureTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters are alphabetical. etHeight and etWeight share a type, as do the three
   * TextViews, so a reordering compiles but crosses the fields.
   */
  protected ActivityAddBodyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSave, EditText etHeight, EditText etWeight, FrameLayout ivCancel, TextView tvBmi,
      TextView tvMeasureTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.etHeight = etHeight;
    this.etWeight = etWeight;
    this.ivCancel = ivCancel;
    this.tvBmi = tvBmi;
    this.tvMeasureTime = tvMeasureTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAddBodyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddBodyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A given parent supplies layout parameters for the root element even if attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBodyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddBodyRecordBinding>inflateInternal(inflater, R.layout.activity_add_body_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddBodyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout_ attributes are not resolved against any
    // container.
    return ViewDataBinding.<ActivityAddBodyRecordBinding>inflateInternal(inflater, R.layout.activity_add_body_record, null, false, component);
  }

  public static ActivityAddBodyRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddBodyRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding for this layout id; the view should be the root of this layout.
    return (ActivityAddBodyRecordBinding)bind(component, view, R.layout.activity_add_body_record);
  }
}

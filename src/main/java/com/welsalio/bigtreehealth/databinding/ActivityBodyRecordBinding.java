/*
 * Exposes six id-bearing views of activity_body_record, among them a RecyclerView, a Button and a
 * FrameLayout, as final fields set once in the constructor. Static inflate and bind overloads
 * either add DataBindingUtil's default component and forward, or call inflateInternal or bind with
 * this layout's id.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.bigtreehealth.R;

/**
 * Abstract base for activity_body_record. It holds the views that carry an id there; the layout has
 * no bindable variable.
 */
public abstract class ActivityBodyRecordBinding extends ViewDataBinding {
  @NonNull
  public final Button btAdd;

  /**
   * Its type is FrameLayout despite the iv prefix, so only View and ViewGroup methods apply.
   */
  @NonNull
  public final FrameLayout ivBack;

  @NonNull
  public final RecyclerView rvBody;

  @NonNull
  public final TextView selectDay;

  @NonNull
  public final ConstraintLayout selectDayRange;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Views arrive in alphabetical field order; the subclass picks each one from its own index.
   */
  protected ActivityBodyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAdd, FrameLayout ivBack, RecyclerView rvBody, TextView selectDay,
      ConstraintLayout selectDayRange, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAdd = btAdd;
    this.ivBack = ivBack;
    this.rvBody = rvBody;
    this.selectDay = selectDay;
    this.selectDayRange = selectDayRange;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static ActivityBodyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBodyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBodyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ActivityBodyRecordBinding>inflateInternal(inflater, R.layout.activity_body_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBodyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the overload above with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityBodyRecordBinding>inflateInternal(inflater, R.layout.activity_body_record, null, false, component);
  }

  public static ActivityBodyRecordBinding bind(@NonNull View view) {
    // Wraps an already inflated view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBodyRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_body_record; the lookup uses that layout id and the
    // result is cast to this type.
    return (ActivityBodyRecordBinding)bind(component, view, R.layout.activity_body_record);
  }
}

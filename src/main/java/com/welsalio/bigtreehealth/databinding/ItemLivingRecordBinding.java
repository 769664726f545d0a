/*
 * Declares the data-binding base for item_living_record: a ViewDataBinding that holds a
 * LinearLayout and three text views as final fields, with static bind and inflate factories. Each
 * factory either passes a component straight to ViewDataBinding or fills in
 * DataBindingUtil.getDefaultComponent(). The library decides which concrete subclass to create for
 * the layout, so the result is cast back to this type.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

public abstract class ItemLivingRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBabyMeasure;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * _localFieldCount is passed through to ViewDataBinding, which sizes its tracking of observable
   * fields by it.
   */
  protected ItemLivingRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBabyMeasure, TextView tvDate, TextView tvTitle, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBabyMeasure = llBabyMeasure;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  public static ItemLivingRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLivingRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind attaches a binding for this layout ID to an existing view tree. The
    // cast throws ClassCastException if the returned binding is of another type.
    return (ItemLivingRecordBinding)ViewDataBinding.bind(component, view, R.layout.item_living_record);
  }

  @NonNull
  public static ItemLivingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLivingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, then binds the new tree.
    return (ItemLivingRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_living_record, null, false, component);
  }

  @NonNull
  public static ItemLivingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLivingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemLivingRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_living_record, root, attachToRoot, component);
  }
}

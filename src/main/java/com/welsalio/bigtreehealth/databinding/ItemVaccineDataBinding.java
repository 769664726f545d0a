/*
 * Declares the data-binding holder for the item_vaccine_data layout: eleven public view fields,
 * from btConfirm to tvTitle, filled once by the protected constructor. No view lookups happen in
 * this class. The static inflate and bind methods go through ViewDataBinding, which inflates or
 * maps the layout and returns an instance of a concrete subclass. Every overload ends in a variant
 * that takes a binding component. The forms without one pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

public abstract class ItemVaccineDataBinding extends ViewDataBinding {
  @NonNull
  public final Button btConfirm;

  @NonNull
  public final EditText etClinic;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llSelectDate;

  @NonNull
  public final LinearLayout llWholeFrame;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The view arguments
   * are stored as given, in the order the subclass passes them.
   */
  protected ItemVaccineDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btConfirm, EditText etClinic, FrameLayout flContainer, LinearLayout llSelectDate,
      LinearLayout llWholeFrame, TextView tvCancel, TextView tvConfirm, TextView tvDate,
      TextView tvMemo, TextView tvSelectDate, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.etClinic = etClinic;
    this.flContainer = flContainer;
    this.llSelectDate = llSelectDate;
    this.llWholeFrame = llWholeFrame;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
    this.tvMemo = tvMemo;
    this.tvSelectDate = tvSelectDate;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemVaccineDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVaccineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVaccineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates item_vaccine_data with no parent and never attaches it. The result is typed through
    // the generic parameter rather than a cast.
    return ViewDataBinding.<ItemVaccineDataBinding>inflateInternal(inflater, R.layout.item_vaccine_data, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemVaccineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemVaccineDataBinding>inflateInternal(inflater, R.layout.item_vaccine_data, root, attachToRoot, bindingComponent);
  }

  public static ItemVaccineDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVaccineDataBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from item_vaccine_data, whose id is passed as the
    // expected layout.
    return (ItemVaccineDataBinding)bind(bindingComponent, view, R.layout.item_vaccine_data);
  }
}

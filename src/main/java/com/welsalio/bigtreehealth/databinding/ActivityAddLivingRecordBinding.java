/*
 * Gives typed, final access to the five views of the activity_add_living_record layout and the
 * static entry points that build a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in the
 * inherited three-argument bind. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(). The fields are assigned once, in the protected
 * constructor, which a subclass calls after it has found every view.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

/**
 * Abstract base for activity_add_living_record. It holds the views that carry an id there; the
 * layout has no bindable variable.
 */
public abstract class ActivityAddLivingRecordBinding extends ViewDataBinding {
  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText etMemo;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvLivingDate;

  /**
   * The views arrive in alphabetical field order, not layout order. A subclass must cast each
   * found view and pass it in the matching position. etMemo and etWeight are both EditText, so
   * swapping them would still compile and would silently bind the wrong box.
   */
  protected ActivityAddLivingRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btSave, EditText etMemo, EditText etWeight, ImageView ivCancel,
      TextView tvLivingDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.etMemo = etMemo;
    this.etWeight = etWeight;
    this.ivCancel = ivCancel;
    this.tvLivingDate = tvLivingDate;
  }

  @NonNull
  public static ActivityAddLivingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument form, so the layout is inflated with no parent and
    // is not attached. With no parent, no parent-specific layout params are created for the root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddLivingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddLivingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddLivingRecordBinding>inflateInternal(inflater, R.layout.activity_add_living_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddLivingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddLivingRecordBinding>inflateInternal(inflater, R.layout.activity_add_living_record, null, false, component);
  }

  public static ActivityAddLivingRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddLivingRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument bind resolves to the static method inherited from ViewDataBinding,
    // because this class declares bind only with one or two arguments. That result is cast to this
    // type.
    return (ActivityAddLivingRecordBinding)bind(component, view, R.layout.activity_add_living_record);
  }
}

/*
 * Holds the four id-carrying views of activity_add_egg_info1 as final fields and gives static ways
 * to obtain an instance. Overloads that take no component look up DataBindingUtil's default
 * component and pass it on to the deprecated overloads, which inflate the layout through
 * ViewDataBinding.inflateInternal; bind wraps a view tree that has already been inflated. A
 * subclass supplies every view through the protected constructor, so each field is set once and
 * stays fixed.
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
 * Abstract base for activity_add_egg_info1. It holds the views that carry an id there; the layout
 * has no bindable variable.
 */
public abstract class ActivityAddEggInfo1Binding extends ViewDataBinding {
  @NonNull
  public final Button btNext;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvBirthday;

  /**
   * View parameters follow alphabetical field order. Because EditText extends TextView, a subclass
   * that swapped etName and tvBirthday would still compile and would expose the wrong widget.
   */
  protected ActivityAddEggInfo1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btNext, EditText etName, ImageView ivCancel, TextView tvBirthday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNext = btNext;
    this.etName = etName;
    this.ivCancel = ivCancel;
    this.tvBirthday = tvBirthday;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * itself.
   */
  @NonNull
  public static ActivityAddEggInfo1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddEggInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddEggInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddEggInfo1Binding>inflateInternal(inflater, R.layout.activity_add_egg_info1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddEggInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddEggInfo1Binding>inflateInternal(inflater, R.layout.activity_add_egg_info1, null, false, component);
  }

  public static ActivityAddEggInfo1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed along tells the library which binding to build for the view.
   */
  @Deprecated
  public static ActivityAddEggInfo1Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddEggInfo1Binding)bind(component, view, R.layout.activity_add_egg_info1);
  }
}

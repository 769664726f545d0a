/*
 * Binding for item_qa_group that holds its id views llGroup and tvQaGroup. Creation goes through
 * the static inflate overloads, or through bind for a view that is already inflated. Each variant
 * without a component argument passes DataBindingUtil's default component to its deprecated
 * sibling. The two fields are fixed once, in the protected constructor, which
 * ItemQaGroupBindingImpl calls.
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

/**
 * Abstract base for item_qa_group. It holds the views that carry an id there; the layout has no
 * bindable variable.
 */
public abstract class ItemQaGroupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final TextView tvQaGroup;

  /**
   * _localFieldCount counts the observable fields the binding tracks; ItemQaGroupBindingImpl
   * passes 0.
   */
  protected ItemQaGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llGroup, TextView tvQaGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llGroup = llGroup;
    this.tvQaGroup = tvQaGroup;
  }

  @NonNull
  public static ItemQaGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemQaGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQaGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, lends layout parameters, and attachToRoot decides whether the inflated
    // view is also added to it.
    return ViewDataBinding.<ItemQaGroupBinding>inflateInternal(inflater, R.layout.item_qa_group, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemQaGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<ItemQaGroupBinding>inflateInternal(inflater, R.layout.item_qa_group, null, false, component);
  }

  public static ItemQaGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQaGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of item_qa_group; the binding found for it is cast to this type.
    return (ItemQaGroupBinding)bind(component, view, R.layout.item_qa_group);
  }
}

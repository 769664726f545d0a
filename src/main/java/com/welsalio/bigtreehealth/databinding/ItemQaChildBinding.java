/*
 * Binding for item_qa_child that exposes the layout's two views with ids as public final fields.
 * The inflate overloads create the layout and bind it through ViewDataBinding, while the bind
 * overloads wrap a view that is already inflated. Every overload that takes no component uses
 * DataBindingUtil's default component. The fields are set only by the protected constructor, which
 * ItemQaChildBindingImpl calls with views it has already located.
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
 * Abstract base for item_qa_child. It holds the views that carry an id there; the layout has no
 * bindable variable.
 */
public abstract class ItemQaChildBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llQaChild;

  @NonNull
  public final TextView tvQaChild;

  /**
   * _localFieldCount is the number of observable fields the binding watches;
   * ItemQaChildBindingImpl passes 0.
   */
  protected ItemQaChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llQaChild, TextView tvQaChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llQaChild = llQaChild;
    this.tvQaChild = tvQaChild;
  }

  @NonNull
  public static ItemQaChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemQaChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQaChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the new view; with true,
    // the view is also added to root.
    return ViewDataBinding.<ItemQaChildBinding>inflateInternal(inflater, R.layout.item_qa_child, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemQaChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no parent layout parameters and is not attached.
    return ViewDataBinding.<ItemQaChildBinding>inflateInternal(inflater, R.layout.item_qa_child, null, false, component);
  }

  public static ItemQaChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQaChildBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_qa_child, and the result is cast to this binding
    // type.
    return (ItemQaChildBinding)bind(component, view, R.layout.item_qa_child);
  }
}

/*
 * Declares the typed view fields for the item_single_health_record_1 layout, plus the static
 * inflate and bind entry points that produce a binding for it. Every entry point hands this
 * layout's id to ViewDataBinding, which does the inflating or lookup. The overloads without a
 * component argument fill it in with DataBindingUtil.getDefaultComponent(). The component-taking
 * overloads are marked deprecated.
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
 * Abstract, so every instance comes from a subclass whose constructor supplies each view field.
 */
public abstract class ItemSingleHealthRecord1Binding extends ViewDataBinding {
  /**
   * Declared as TextView, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView ivCircle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMeasuredata;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSeparate;

  /**
   * Passes the component, root and _localFieldCount up to ViewDataBinding and stores each view
   * argument as given, without checking for null.
   */
  protected ItemSingleHealthRecord1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivCircle, LinearLayout llContent, LinearLayout llMeasuredata, TextView tvContent,
      TextView tvContent2, TextView tvContent3, TextView tvDate, TextView tvTime, TextView tvTime1,
      TextView tvTitle, View viewSeparate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCircle = ivCircle;
    this.llContent = llContent;
    this.llMeasuredata = llMeasuredata;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvTime1 = tvTime1;
    this.tvTitle = tvTitle;
    this.viewSeparate = viewSeparate;
  }

  @NonNull
  public static ItemSingleHealthRecord1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSingleHealthRecord1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, attaching only when attachToRoot is true,
    // and returns the binding typed by the explicit type argument.
    return ViewDataBinding.<ItemSingleHealthRecord1Binding>inflateInternal(inflater, R.layout.item_single_health_record_1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSingleHealthRecord1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSingleHealthRecord1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the view is inflated standalone, with no parent to supply layout
    // params.
    return ViewDataBinding.<ItemSingleHealthRecord1Binding>inflateInternal(inflater, R.layout.item_single_health_record_1, null, false, component);
  }

  public static ItemSingleHealthRecord1Binding bind(@NonNull View view) {
    // The view must come from this same layout, since the layout id below selects how it is bound.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSingleHealthRecord1Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind uses the layout id to choose the binding for the view, and the result
    // is cast to this type.
    return (ItemSingleHealthRecord1Binding)bind(component, view, R.layout.item_single_health_record_1);
  }
}

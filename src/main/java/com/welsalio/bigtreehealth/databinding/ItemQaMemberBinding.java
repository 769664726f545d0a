/*
 * Binding for item_qa_member that exposes its fourteen id views: four ImageViews, three
 * LinearLayouts and seven TextViews. The static inflate overloads create the layout and bind it
 * through ViewDataBinding, and the bind overloads wrap a view that has already been inflated. Each
 * overload without a component argument uses DataBindingUtil's default component. All fields are
 * assigned once, by the protected constructor that ItemQaMemberBindingImpl calls.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

/**
 * Abstract base for item_qa_member. It holds the views that carry an id there; the layout has no
 * bindable variable.
 */
public abstract class ItemQaMemberBinding extends ViewDataBinding {
  /**
   * The fourteen fields follow in alphabetical order. Each one holds the view whose id in
   * item_qa_member matches its name; for example, ivDeleteQa holds iv_delete_qa.
   */
  @NonNull
  public final ImageView ivDeleteQa;

  @NonNull
  public final ImageView ivQa;

  @NonNull
  public final ImageView ivQaAns;

  @NonNull
  public final ImageView ivRe;

  @NonNull
  public final LinearLayout llQa;

  @NonNull
  public final LinearLayout llQaAns;

  @NonNull
  public final LinearLayout llRe;

  @NonNull
  public final TextView tvAns;

  @NonNull
  public final TextView tvAnsTime;

  @NonNull
  public final TextView tvQa;

  @NonNull
  public final TextView tvQaTime;

  @NonNull
  public final TextView tvReAns;

  @NonNull
  public final TextView tvReQa;

  @NonNull
  public final TextView tvReQaTime;

  /**
   * Parameters follow the alphabetical field order, not the order of the views in the layout, so a
   * caller must line views up by name.
   */
  protected ItemQaMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDeleteQa, ImageView ivQa, ImageView ivQaAns, ImageView ivRe, LinearLayout llQa,
      LinearLayout llQaAns, LinearLayout llRe, TextView tvAns, TextView tvAnsTime, TextView tvQa,
      TextView tvQaTime, TextView tvReAns, TextView tvReQa, TextView tvReQaTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeleteQa = ivDeleteQa;
    this.ivQa = ivQa;
    this.ivQaAns = ivQaAns;
    this.ivRe = ivRe;
    this.llQa = llQa;
    this.llQaAns = llQaAns;
    this.llRe = llRe;
    this.tvAns = tvAns;
    this.tvAnsTime = tvAnsTime;
    this.tvQa = tvQa;
    this.tvQaTime = tvQaTime;
    this.tvReAns = tvReAns;
    this.tvReQa = tvReQa;
    this.tvReQaTime = tvReQaTime;
  }

  @NonNull
  public static ItemQaMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemQaMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQaMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout parameters, and with attachToRoot true it also
    // receives the inflated view.
    return ViewDataBinding.<ItemQaMemberBinding>inflateInternal(inflater, R.layout.item_qa_member, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemQaMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attaching, so the new root view has no parent layout
    // parameters.
    return ViewDataBinding.<ItemQaMemberBinding>inflateInternal(inflater, R.layout.item_qa_member, null, false, component);
  }

  public static ItemQaMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQaMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_qa_member; the binding found for it is cast to
    // this type.
    return (ItemQaMemberBinding)bind(component, view, R.layout.item_qa_member);
  }
}

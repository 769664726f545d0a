/*
 * Exposes typed references to the views of the activity_qa_child layout, together with static
 * factories that create a binding or attach one to a view. The inflate and bind overloads without
 * a component argument pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads hand R.layout.activity_qa_child to ViewDataBinding's inflateInternal or bind and cast
 * the result to this type. A concrete subclass supplies the views through the protected
 * constructor, so each final field is set exactly once.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.bigtreehealth.R;

public abstract class ActivityQaChildBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final FrameLayout ivBack;

  @NonNull
  public final ConstraintLayout llCs;

  @NonNull
  public final RecyclerView rvQaChild;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView tvQaTitle;

  /**
   * Views are taken by position, so the subclass must pass them in exactly this order. There are
   * two FrameLayouts and two TextViews of the same type, so a swap still compiles but wires the
   * wrong view to the field.
   */
  protected ActivityQaChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView imageView10, FrameLayout ivBack, ConstraintLayout llCs,
      RecyclerView rvQaChild, TextView textView33, TextView tvQaTitle) {
    // _localFieldCount tells the base class how many observable fields to track, and it is passed
    // through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.imageView10 = imageView10;
    this.ivBack = ivBack;
    this.llCs = llCs;
    this.rvQaChild = rvQaChild;
    this.textView33 = textView33;
    this.tvQaTitle = tvQaTitle;
  }

  /**
   * Wraps a view that has already been inflated from activity_qa_child, using the default
   * component, instead of inflating a new tree.
   */
  public static ActivityQaChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQaChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQaChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQaChildBinding)bind(component, view, R.layout.activity_qa_child);
  }

  @Deprecated
  @NonNull
  public static ActivityQaChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityQaChildBinding)inflateInternal(inflater, R.layout.activity_qa_child, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQaChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, which inflates with a null parent and attachToRoot false.
    // The returned tree is therefore detached, and the caller must add getRoot() to a parent
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQaChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityQaChildBinding)inflateInternal(inflater, R.layout.activity_qa_child, null, false, component);
  }
}

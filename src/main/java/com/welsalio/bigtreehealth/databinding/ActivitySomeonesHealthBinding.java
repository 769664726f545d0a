/*
 * Declares the typed fields and factory methods for the data-binding layout
 * activity_someones_health. A concrete subclass fills the fields, and ViewDataBinding's inflate
 * and bind support picks and constructs that subclass from the layout id. Each non-deprecated
 * overload passes DataBindingUtil's default binding component to a deprecated one, and the
 * deprecated overloads do the actual inflating or binding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.bigtreehealth.R;

public abstract class ActivitySomeonesHealthBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvFunc;

  @NonNull
  public final TextView tvTitle;

  /**
   * The concrete subclass calls this constructor with the views already located. _localFieldCount
   * is passed through to ViewDataBinding as the number of observable fields the binding tracks.
   */
  protected ActivitySomeonesHealthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView ivBack, RecyclerView rvFunc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.ivBack = ivBack;
    this.rvFunc = rvFunc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivitySomeonesHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySomeonesHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySomeonesHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding it creates for it. The cast
    // relies on that binding being this type's subclass.
    return (ActivitySomeonesHealthBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_someones_health, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivitySomeonesHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot are forwarded unchanged, so attaching is left to the inflation itself.
    return (ActivitySomeonesHealthBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_someones_health, root, attachToRoot, bindingComponent);
  }

  public static ActivitySomeonesHealthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySomeonesHealthBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the binding lookup which class to build for view. The cast fails if the
    // layout id maps to a different binding class.
    return (ActivitySomeonesHealthBinding)bind(bindingComponent, view, R.layout.activity_someones_health);
  }
}

/*
 * Gives typed handles to the activity_baby_inject view tree and holds the control screen for its
 * expressions. Every static factory ends in inflateInternal or bind with this layout's id, and the
 * overloads without a component first supply DataBindingUtil's default one. The four view fields
 * are final and set once in the constructor. mControl is written by the subclass's setControl and
 * read back through getControl.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.bigtreehealth.R;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.baby.BabyVaccineActivity;

/**
 * Abstract base for activity_baby_inject. The concrete subclass colours the two tabs from
 * control.getIsPageNotInject().
 */
public abstract class ActivityBabyInjectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvNotInject;

  @NonNull
  public final TextView tvIsInject;

  @NonNull
  public final TextView tvNotInject;

  /**
   * Screen whose isPageNotInject flag picks the highlighted tab. It is null until setControl is
   * called.
   */
  @Bindable
  protected BabyVaccineActivity mControl;

  /**
   * The subclass passes the views already found and cast, plus the number of observable slots it
   * watches.
   */
  protected ActivityBabyInjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rvNotInject, TextView tvIsInject, TextView tvNotInject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvNotInject = rvNotInject;
    this.tvIsInject = tvIsInject;
    this.tvNotInject = tvNotInject;
  }

  /**
   * The subclass's version stores the screen, marks it dirty and schedules a rebind, so the tab
   * colours are recomputed on the next binding pass.
   */
  public abstract void setControl(@Nullable BabyVaccineActivity control);

  @Nullable
  public BabyVaccineActivity getControl() {
    return mControl;
  }

  @NonNull
  public static ActivityBabyInjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBabyInjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBabyInjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ActivityBabyInjectBinding>inflateInternal(inflater, R.layout.activity_baby_inject, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBabyInjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBabyInjectBinding>inflateInternal(inflater, R.layout.activity_baby_inject, null, false, component);
  }

  public static ActivityBabyInjectBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBabyInjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_baby_inject, since the lookup uses that layout id and
    // the result is cast to this type.
    return (ActivityBabyInjectBinding)bind(component, view, R.layout.activity_baby_inject);
  }
}

/*
 * Declares the views and the click-handler variable of the health menu layout, and leaves to a
 * subclass the work of storing the handler and wiring it to views. Instances come from the static
 * inflate and bind methods, which hand the layout resource and a binding component to the
 * data-binding base class. The non-deprecated overloads supply the default component from
 * DataBindingUtil. getHandlers returns whatever the subclass last stored in mHandlers.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;
import com.welsalio.bigtreehealth.handler.EventHandler;

public abstract class ActivityHealthBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline81;

  @NonNull
  public final LinearLayout llBaby;

  @NonNull
  public final LinearLayout llBabyandpreg;

  @NonNull
  public final LinearLayout llHeart;

  @NonNull
  public final LinearLayout llMeeting;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llPreg;

  @NonNull
  public final LinearLayout llScale;

  @NonNull
  public final LinearLayout llThermometer;

  @NonNull
  public final LinearLayout llWater;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Marked Bindable so that property-change notices can be raised for it; it stays null until
   * setHandlers is called and may be set back to null.
   */
  @Bindable
  protected EventHandler mHandlers;

  protected ActivityHealthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline81, LinearLayout llBaby, LinearLayout llBabyandpreg, LinearLayout llHeart,
      LinearLayout llMeeting, LinearLayout llOther, LinearLayout llPreg, LinearLayout llScale,
      LinearLayout llThermometer, LinearLayout llWater, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline81 = guideline81;
    this.llBaby = llBaby;
    this.llBabyandpreg = llBabyandpreg;
    this.llHeart = llHeart;
    this.llMeeting = llMeeting;
    this.llOther = llOther;
    this.llPreg = llPreg;
    this.llScale = llScale;
    this.llThermometer = llThermometer;
    this.llWater = llWater;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Implementations store the handler and schedule a rebind; passing null leaves the rows without
   * handler-backed click listeners.
   */
  public abstract void setHandlers(@Nullable EventHandler handlers);

  @Nullable
  public EventHandler getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static ActivityHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root to a view
    // hierarchy itself.
    return ViewDataBinding.<ActivityHealthBinding>inflateInternal(inflater, R.layout.activity_health, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHealthBinding>inflateInternal(inflater, R.layout.activity_health, root, attachToRoot, component);
  }

  public static ActivityHealthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHealthBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID, not anything read from the view, selects which binding the base class builds,
    // so view should be the root of an inflated activity_health layout.
    return (ActivityHealthBinding)bind(component, view, R.layout.activity_health);
  }
}

/*
 * Holds the views of the activity_measure_remind_edit layout as public final fields and offers
 * static ways to get an instance through the Android data binding library. The constructor only
 * stores the views it is handed. A concrete subclass finds those views in the inflated layout and
 * passes them in. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id, and both bind overloads end in ViewDataBinding.bind. Overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent().
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

@SuppressWarnings("unused")
public abstract class ActivityMeasureRemindEditBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llAfterBreakfastRemind;

  @NonNull
  public final LinearLayout llAfterDinnerRemind;

  @NonNull
  public final LinearLayout llAfterLunchRemind;

  @NonNull
  public final LinearLayout llBeforeBreakfastRemind;

  @NonNull
  public final LinearLayout llBeforeDinnerRemind;

  @NonNull
  public final LinearLayout llBeforeLunchRemind;

  @NonNull
  public final LinearLayout llBeforeSleepRemind;

  @NonNull
  public final LinearLayout llWakeupRemind;

  @NonNull
  public final TextView tvAfterBreakfastRemind;

  @NonNull
  public final TextView tvAfterDinnerRemind;

  @NonNull
  public final TextView tvAfterLunchRemind;

  @NonNull
  public final TextView tvBeforeBreakfastRemind;

  @NonNull
  public final TextView tvBeforeDinnerRemind;

  @NonNull
  public final TextView tvBeforeLunchRemind;

  @NonNull
  public final TextView tvBeforeSleepRemind;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final TextView tvTitle6;

  @NonNull
  public final TextView tvTitle7;

  @NonNull
  public final TextView tvTitle8;

  @NonNull
  public final TextView tvWakeupRemind;

  /**
   * Arguments are positional and many share a type. A caller that swaps two LinearLayout or
   * TextView arguments still compiles but ties fields to the wrong views, so the subclass must
   * pass them in exactly this order. _localFieldCount goes to ViewDataBinding as the number of
   * observable fields it tracks.
   */
  protected ActivityMeasureRemindEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView ivCancel, LinearLayout llAfterBreakfastRemind,
      LinearLayout llAfterDinnerRemind, LinearLayout llAfterLunchRemind,
      LinearLayout llBeforeBreakfastRemind, LinearLayout llBeforeDinnerRemind,
      LinearLayout llBeforeLunchRemind, LinearLayout llBeforeSleepRemind,
      LinearLayout llWakeupRemind, TextView tvAfterBreakfastRemind, TextView tvAfterDinnerRemind,
      TextView tvAfterLunchRemind, TextView tvBeforeBreakfastRemind, TextView tvBeforeDinnerRemind,
      TextView tvBeforeLunchRemind, TextView tvBeforeSleepRemind, TextView tvSave,
      TextView tvTitle1, TextView tvTitle2, TextView tvTitle3, TextView tvTitle4, TextView tvTitle5,
      TextView tvTitle6, TextView tvTitle7, TextView tvTitle8, TextView tvWakeupRemind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.ivCancel = ivCancel;
    this.llAfterBreakfastRemind = llAfterBreakfastRemind;
    this.llAfterDinnerRemind = llAfterDinnerRemind;
    this.llAfterLunchRemind = llAfterLunchRemind;
    this.llBeforeBreakfastRemind = llBeforeBreakfastRemind;
    this.llBeforeDinnerRemind = llBeforeDinnerRemind;
    this.llBeforeLunchRemind = llBeforeLunchRemind;
    this.llBeforeSleepRemind = llBeforeSleepRemind;
    this.llWakeupRemind = llWakeupRemind;
    this.tvAfterBreakfastRemind = tvAfterBreakfastRemind;
    this.tvAfterDinnerRemind = tvAfterDinnerRemind;
    this.tvAfterLunchRemind = tvAfterLunchRemind;
    this.tvBeforeBreakfastRemind = tvBeforeBreakfastRemind;
    this.tvBeforeDinnerRemind = tvBeforeDinnerRemind;
    this.tvBeforeLunchRemind = tvBeforeLunchRemind;
    this.tvBeforeSleepRemind = tvBeforeSleepRemind;
    this.tvSave = tvSave;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.tvTitle6 = tvTitle6;
    this.tvTitle7 = tvTitle7;
    this.tvTitle8 = tvTitle8;
    this.tvWakeupRemind = tvWakeupRemind;
  }

  /**
   * Inflates with no parent by delegating to the two-argument overload with the default component,
   * so the returned root is not attached to any view group.
   */
  @NonNull
  public static ActivityMeasureRemindEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the caller's parent and attach flag through unchanged and adds only the default
   * component.
   */
  @NonNull
  public static ActivityMeasureRemindEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeasureRemindEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under the given parent and returns the binding the
    // library creates for it. The type argument fixes the return type, so this layout id must be
    // the one this class represents.
    return ViewDataBinding.<ActivityMeasureRemindEditBinding>inflateInternal(inflater, R.layout.activity_measure_remind_edit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMeasureRemindEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with a null parent and attachToRoot false, so the caller must add the root
    // view itself.
    return ViewDataBinding.<ActivityMeasureRemindEditBinding>inflateInternal(inflater, R.layout.activity_measure_remind_edit, null, false, component);
  }

  /**
   * For a view already inflated from this layout; attaches a binding using the default component.
   */
  public static ActivityMeasureRemindEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeasureRemindEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding by layout id, and the cast relies on that id
    // producing an instance of this type.
    return (ActivityMeasureRemindEditBinding)bind(component, view, R.layout.activity_measure_remind_edit);
  }
}

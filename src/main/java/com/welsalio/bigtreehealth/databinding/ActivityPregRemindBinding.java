/*
 * Gives typed access to the nine views of activity_preg_remind that carry an id: a CheckBox, a
 * cancel ImageView, three LinearLayout rows and four TextViews. Each inflate overload passes
 * R.layout.activity_preg_remind to ViewDataBinding.inflateInternal, and each bind overload passes
 * it to ViewDataBinding.bind. The framework builds ActivityPregRemindBindingImpl, which fills
 * every final field once from its cast slots.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

/**
 * Abstract base for activity_preg_remind. It holds the views that carry an id there; the layout has
 * no bindable variable.
 */
public abstract class ActivityPregRemindBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbEggInspection;

  @NonNull
  public final ImageView ivCancel;

  /**
   * The ll rows and their tv TextViews come in matching pairs in the Impl's slot table: preg_date
   * in slots 4 and 5, remind_date in 6 and 7, remind_time in 8 and 9.
   */
  @NonNull
  public final LinearLayout llPregDate;

  @NonNull
  public final LinearLayout llRemindDate;

  @NonNull
  public final LinearLayout llRemindTime;

  @NonNull
  public final TextView tvPregDate;

  @NonNull
  public final TextView tvRemindDate;

  @NonNull
  public final TextView tvRemindTime;

  /**
   * tvSave has the type TextView, not Button; the Impl casts slot 2 to TextView.
   */
  @NonNull
  public final TextView tvSave;

  protected ActivityPregRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbEggInspection, ImageView ivCancel, LinearLayout llPregDate,
      LinearLayout llRemindDate, LinearLayout llRemindTime, TextView tvPregDate,
      TextView tvRemindDate, TextView tvRemindTime, TextView tvSave) {
    // The base constructor takes the root and the observed-field count. It must run before the
    // nine views are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbEggInspection = cbEggInspection;
    this.ivCancel = ivCancel;
    this.llPregDate = llPregDate;
    this.llRemindDate = llRemindDate;
    this.llRemindTime = llRemindTime;
    this.tvPregDate = tvPregDate;
    this.tvRemindDate = tvRemindDate;
    this.tvRemindTime = tvRemindTime;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityPregRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component from DataBindingUtil may be null; the view comes back with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPregRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form, filling in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPregRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. With false, root only supplies layout
    // parameters for the top element.
    return ViewDataBinding.<ActivityPregRemindBinding>inflateInternal(inflater, R.layout.activity_preg_remind, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPregRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with a null parent and no attachment.
    return ViewDataBinding.<ActivityPregRemindBinding>inflateInternal(inflater, R.layout.activity_preg_remind, null, false, component);
  }

  public static ActivityPregRemindBinding bind(@NonNull View view) {
    // Fills in the default component and uses the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPregRemindBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns whatever binding the mapper builds for this view and layout id, cast to this type.
    return (ActivityPregRemindBinding)bind(component, view, R.layout.activity_preg_remind);
  }
}

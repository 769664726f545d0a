/*
 * Gives typed access to ten views of activity_pregnant that carry an id, and holds one bindable
 * variable of type PregnantActivity. The inflate overloads pass R.layout.activity_pregnant to
 * ViewDataBinding.inflateInternal, and the bind overloads pass it to ViewDataBinding.bind. In both
 * cases the framework builds the concrete subclass, which fills the final view fields and
 * implements setControl. getControl only returns what setControl last stored.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;
import com.welsalio.bigtreehealth.ui.home.pregnant.view.activity.PregnantActivity;

/**
 * Abstract base for activity_pregnant. tvTitle is the title text the Impl finds in slot 9 (id
 * textView16).
 */
public abstract class ActivityPregnantBinding extends ViewDataBinding {
  @NonNull
  public final Button btAddEgg;

  /**
   * The three FrameLayouts flOther, frameLayout and layoutContainer are separate fields of one
   * type; a subclass passing its slots to the wrong one of these three parameters would not fail a
   * cast.
   */
  @NonNull
  public final FrameLayout flOther;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final FrameLayout layoutContainer;

  /**
   * rgBabyName is a RadioGroup, so its buttons allow at most one checked child.
   */
  @NonNull
  public final RadioGroup rgBabyName;

  @NonNull
  public final TextView tvEggRecord;

  @NonNull
  public final TextView tvPregnantRecord;

  @NonNull
  public final TextView tvTitle;

  /**
   * Screen whose page and isShow observables drive the tabs and the baby list. It is null until
   * setControl is called.
   */
  @Bindable
  protected PregnantActivity mControl;

  /**
   * Views are set only after ViewDataBinding has received the root and the observed-field count,
   * which the subclass chooses.
   */
  protected ActivityPregnantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAddEgg, FrameLayout flOther, FrameLayout frameLayout, ImageView ivBack,
      ImageView ivDrop, FrameLayout layoutContainer, RadioGroup rgBabyName, TextView tvEggRecord,
      TextView tvPregnantRecord, TextView tvTitle) {
    // The base constructor must run before any field is assigned; Java requires super to come
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddEgg = btAddEgg;
    this.flOther = flOther;
    this.frameLayout = frameLayout;
    this.ivBack = ivBack;
    this.ivDrop = ivDrop;
    this.layoutContainer = layoutContainer;
    this.rgBabyName = rgBabyName;
    this.tvEggRecord = tvEggRecord;
    this.tvPregnantRecord = tvPregnantRecord;
    this.tvTitle = tvTitle;
  }

  public abstract void setControl(@Nullable PregnantActivity control);

  @Nullable
  public PregnantActivity getControl() {
    // Returns the stored reference without copying it; before any setControl call this is null.
    return mControl;
  }

  @NonNull
  public static ActivityPregnantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component, no parent and no attachment; the caller then sets the
    // control.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPregnantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPregnantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new tree is added to root before the binding
    // is returned.
    return ViewDataBinding.<ActivityPregnantBinding>inflateInternal(inflater, R.layout.activity_pregnant, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPregnantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout id, but always with a null parent and no attachment.
    return ViewDataBinding.<ActivityPregnantBinding>inflateInternal(inflater, R.layout.activity_pregnant, null, false, component);
  }

  public static ActivityPregnantBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_pregnant, or the cast below fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPregnantBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind has the mapper build the binding for this view and layout id.
    return (ActivityPregnantBinding)bind(component, view, R.layout.activity_pregnant);
  }
}

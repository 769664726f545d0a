/*
 * Gives typed access to the eighteen id-carrying views of activity_measure_remind: a back image,
 * an edit text, and eight checkboxes with eight title texts numbered 1 to 8. The inflate overloads
 * create a new tree from this layout and the bind overloads wrap an existing one; both go through
 * ViewDataBinding, which returns the concrete subclass. That subclass fills every field once
 * through the protected constructor, so the fields are final and set before the binding is handed
 * out.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

/**
 * Abstract base for activity_measure_remind. It holds the views that carry an id there; the layout
 * has no bindable variable.
 */
public abstract class ActivityMeasureRemindBinding extends ViewDataBinding {
  /**
   * Numbered 1 to 8 like tvRemindTitle1 to tvRemindTitle8; in the concrete subclass each checkbox
   * takes the slot right after the title with the same number.
   */
  @NonNull
  public final CheckBox cbEnable1;

  @NonNull
  public final CheckBox cbEnable2;

  @NonNull
  public final CheckBox cbEnable3;

  @NonNull
  public final CheckBox cbEnable4;

  @NonNull
  public final CheckBox cbEnable5;

  @NonNull
  public final CheckBox cbEnable6;

  @NonNull
  public final CheckBox cbEnable7;

  @NonNull
  public final CheckBox cbEnable8;

  /**
   * Back and edit controls come first in the slot map, ahead of the eight rows.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvEdit;

  /**
   * Titles 1 to 8 line up by number with cbEnable1 to cbEnable8.
   */
  @NonNull
  public final TextView tvRemindTitle1;

  @NonNull
  public final TextView tvRemindTitle2;

  @NonNull
  public final TextView tvRemindTitle3;

  @NonNull
  public final TextView tvRemindTitle4;

  @NonNull
  public final TextView tvRemindTitle5;

  @NonNull
  public final TextView tvRemindTitle6;

  @NonNull
  public final TextView tvRemindTitle7;

  @NonNull
  public final TextView tvRemindTitle8;

  /**
   * Reached only from a subclass, which passes all eighteen views in this exact order: the eight
   * checkboxes, then ivBack and tvEdit, then the eight titles. The count goes unchanged to
   * ViewDataBinding as the number of observed fields.
   */
  protected ActivityMeasureRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbEnable1, CheckBox cbEnable2, CheckBox cbEnable3, CheckBox cbEnable4,
      CheckBox cbEnable5, CheckBox cbEnable6, CheckBox cbEnable7, CheckBox cbEnable8,
      ImageView ivBack, TextView tvEdit, TextView tvRemindTitle1, TextView tvRemindTitle2,
      TextView tvRemindTitle3, TextView tvRemindTitle4, TextView tvRemindTitle5,
      TextView tvRemindTitle6, TextView tvRemindTitle7, TextView tvRemindTitle8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbEnable1 = cbEnable1;
    this.cbEnable2 = cbEnable2;
    this.cbEnable3 = cbEnable3;
    this.cbEnable4 = cbEnable4;
    this.cbEnable5 = cbEnable5;
    this.cbEnable6 = cbEnable6;
    this.cbEnable7 = cbEnable7;
    this.cbEnable8 = cbEnable8;
    this.ivBack = ivBack;
    this.tvEdit = tvEdit;
    this.tvRemindTitle1 = tvRemindTitle1;
    this.tvRemindTitle2 = tvRemindTitle2;
    this.tvRemindTitle3 = tvRemindTitle3;
    this.tvRemindTitle4 = tvRemindTitle4;
    this.tvRemindTitle5 = tvRemindTitle5;
    this.tvRemindTitle6 = tvRemindTitle6;
    this.tvRemindTitle7 = tvRemindTitle7;
    this.tvRemindTitle8 = tvRemindTitle8;
  }

  @NonNull
  public static ActivityMeasureRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and no parent, so the inflated root is attached to
    // nothing.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMeasureRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated root and, with attachToRoot true, takes it
    // as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeasureRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMeasureRemindBinding>inflateInternal(inflater, R.layout.activity_measure_remind, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMeasureRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityMeasureRemindBinding>inflateInternal(inflater, R.layout.activity_measure_remind, null, false, component);
  }

  public static ActivityMeasureRemindBinding bind(@NonNull View view) {
    // view is expected to be the root of a tree inflated from activity_measure_remind; the
    // overload below casts the binding found for that layout id to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeasureRemindBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMeasureRemindBinding)bind(component, view, R.layout.activity_measure_remind);
  }
}

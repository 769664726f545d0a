/*
 * Gives typed, final access to the nine views of the activity_add_other_record layout, plus the
 * static factory methods that inflate that layout or bind an already inflated view. The
 * one-argument inflate goes to the two-argument deprecated form, and the three-argument form goes
 * to the four-argument deprecated one. Both of those call ViewDataBinding.inflateInternal with
 * this layout id. Where the caller gives no component, DataBindingUtil.getDefaultComponent() fills
 * the gap. The fields are set once by the protected constructor, which a subclass calls with views
 * it has already found and cast.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

/**
 * Abstract base for activity_add_other_record. tvUnit is the view the Impl finds in slot 8 (the
 * unit next to etValue).
 */
public abstract class ActivityAddOtherRecordBinding extends ViewDataBinding {
  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Declared as a FrameLayout despite its name, so a subclass must pass that view type here.
   */
  @NonNull
  public final FrameLayout ivCancel;

  @NonNull
  public final Spinner spCategory;

  @NonNull
  public final Spinner spItem;

  @NonNull
  public final TextView tvMeasureTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Views come in alphabetical field order. Several parameters share a type: two FrameLayouts, two
   * Spinners, and three TextViews. A caller that swaps any two of them still compiles, so
   * positions must be matched by name.
   */
  protected ActivityAddOtherRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btSave, EditText etValue, FrameLayout frameLayout,
      FrameLayout ivCancel, Spinner spCategory, Spinner spItem, TextView tvMeasureTime,
      TextView tvTitle, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.etValue = etValue;
    this.frameLayout = frameLayout;
    this.ivCancel = ivCancel;
    this.spCategory = spCategory;
    this.spItem = spItem;
    this.tvMeasureTime = tvMeasureTime;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static ActivityAddOtherRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload with a null parent and attachToRoot false. The root
    // therefore gets no parent-specific layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddOtherRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddOtherRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddOtherRecordBinding>inflateInternal(inflater, R.layout.activity_add_other_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddOtherRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument form, with the parent fixed to null and attaching turned off.
    return ViewDataBinding.<ActivityAddOtherRecordBinding>inflateInternal(inflater, R.layout.activity_add_other_record, null, false, component);
  }

  public static ActivityAddOtherRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddOtherRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument bind is the static one inherited from ViewDataBinding, since this class
    // declares only one- and two-argument overloads. Its result is cast to this type.
    return (ActivityAddOtherRecordBinding)bind(component, view, R.layout.activity_add_other_record);
  }
}

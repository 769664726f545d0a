/*
 * Gives typed, final access to the ten views of the activity_add_sugar_record layout, plus static
 * methods that inflate it or attach a binding to an existing view. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads reach the inherited
 * three-argument bind. An absent component is taken from DataBindingUtil.getDefaultComponent().
 * The companion subclass finds the views by slot and passes them once to the protected
 * constructor, which keeps them in final fields.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

/**
 * Abstract base for activity_add_sugar_record. It holds the views that carry an id there; the
 * layout has no bindable variable.
 */
public abstract class ActivityAddSugarRecordBinding extends ViewDataBinding {
  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText etSugarValue;

  /**
   * A FrameLayout under this name; the subclass fills it from slot 1.
   */
  @NonNull
  public final FrameLayout ivCancel;

  /**
   * rb0, rb1 and rb2 are filled from slots 5, 6 and 7 in the subclass, right after rgSugarTime in
   * slot 4.
   */
  @NonNull
  public final RadioButton rb0;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioGroup rgSugarTime;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvMeasureTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in alphabetical field order. The three RadioButtons and three TextViews share
   * types, so a reordered call compiles but binds the wrong views. For example, tvErrorMsg must
   * come before tvMeasureTime and tvTitle.
   */
  protected ActivityAddSugarRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btSave, EditText etSugarValue, FrameLayout ivCancel,
      RadioButton rb0, RadioButton rb1, RadioButton rb2, RadioGroup rgSugarTime,
      TextView tvErrorMsg, TextView tvMeasureTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.etSugarValue = etSugarValue;
    this.ivCancel = ivCancel;
    this.rb0 = rb0;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rgSugarTime = rgSugarTime;
    this.tvErrorMsg = tvErrorMsg;
    this.tvMeasureTime = tvMeasureTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAddSugarRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes through the deprecated two-argument form, giving a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddSugarRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and supplies only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddSugarRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddSugarRecordBinding>inflateInternal(inflater, R.layout.activity_add_sugar_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddSugarRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument form, with the parent null and attachToRoot false.
    return ViewDataBinding.<ActivityAddSugarRecordBinding>inflateInternal(inflater, R.layout.activity_add_sugar_record, null, false, component);
  }

  public static ActivityAddSugarRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddSugarRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static three-argument bind, since only one- and two-argument
    // overloads are declared here. The result is cast to this type.
    return (ActivityAddSugarRecordBinding)bind(component, view, R.layout.activity_add_sugar_record);
  }
}

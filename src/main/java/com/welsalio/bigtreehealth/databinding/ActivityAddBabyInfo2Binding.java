/*
 * Holds typed references to the six views of activity_add_baby_info2 that carry an id, four of
 * them EditText, and static factories that inflate the layout or attach to an existing root.
 * Overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated variants, which call inflateInternal or bind with the layout id. A subclass supplies
 * the views to the protected constructor.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

/**
 * Abstract base for activity_add_baby_info2. It holds the views that carry an id there; the layout
 * has no bindable variable.
 */
public abstract class ActivityAddBabyInfo2Binding extends ViewDataBinding {
  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText etBust;

  @NonNull
  public final EditText etHead;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final ImageView ivBack;

  /**
   * The four EditText parameters sit side by side in alphabetical order, so any reordering
   * compiles but assigns the wrong field.
   */
  protected ActivityAddBabyInfo2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSave, EditText etBust, EditText etHead, EditText etHeight, EditText etWeight,
      ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.etBust = etBust;
    this.etHead = etHead;
    this.etHeight = etHeight;
    this.etWeight = etWeight;
    this.ivBack = ivBack;
  }

  @NonNull
  public static ActivityAddBabyInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddBabyInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A given parent supplies layout parameters for the root element even if attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBabyInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddBabyInfo2Binding>inflateInternal(inflater, R.layout.activity_add_baby_info2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddBabyInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout_ attributes have nothing to resolve against.
    return ViewDataBinding.<ActivityAddBabyInfo2Binding>inflateInternal(inflater, R.layout.activity_add_baby_info2, null, false, component);
  }

  public static ActivityAddBabyInfo2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddBabyInfo2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of this layout.
    return (ActivityAddBabyInfo2Binding)bind(component, view, R.layout.activity_add_baby_info2);
  }
}

/*
 * Exposes the five id-bearing views of activity_baby_select_add_record as final fields set once in
 * the constructor. Each static factory either supplies DataBindingUtil's default component and
 * forwards, or calls inflateInternal or bind with this layout's id, so every path yields a binding
 * for the same layout.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

/**
 * Abstract base for activity_baby_select_add_record. It holds the views that carry an id there; the
 * layout has no bindable variable.
 */
public abstract class ActivityBabySelectAddRecordBinding extends ViewDataBinding {
  @NonNull
  public final Button btDiaper;

  @NonNull
  public final Button btFeed;

  @NonNull
  public final Button btGrowUp;

  @NonNull
  public final Button btVaccine;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Views come in alphabetical field order, not layout order; the subclass maps each one from its
   * own index.
   */
  protected ActivityBabySelectAddRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btDiaper, Button btFeed, Button btGrowUp, Button btVaccine,
      ImageView ivCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDiaper = btDiaper;
    this.btFeed = btFeed;
    this.btGrowUp = btGrowUp;
    this.btVaccine = btVaccine;
    this.ivCancel = ivCancel;
  }

  @NonNull
  public static ActivityBabySelectAddRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBabySelectAddRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBabySelectAddRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ActivityBabySelectAddRecordBinding>inflateInternal(inflater, R.layout.activity_baby_select_add_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBabySelectAddRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityBabySelectAddRecordBinding>inflateInternal(inflater, R.layout.activity_baby_select_add_record, null, false, component);
  }

  public static ActivityBabySelectAddRecordBinding bind(@NonNull View view) {
    // Wraps an already inflated view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBabySelectAddRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root, because the lookup uses this layout id and the result
    // is cast.
    return (ActivityBabySelectAddRecordBinding)bind(component, view, R.layout.activity_baby_select_add_record);
  }
}

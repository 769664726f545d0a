/*
 * Holds typed references to the six views of activity_add_baby_grow_up that carry an id, and
 * exposes static factories that inflate the layout or attach to an existing root. The overloads
 * without a component fetch DataBindingUtil's default component and delegate to the deprecated
 * variants, which pass the layout id to inflateInternal or bind. A subclass supplies the views to
 * the protected constructor.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

/**
 * Abstract base for activity_add_baby_grow_up. It holds the views that carry an id there; the
 * layout has no bindable variable.
 */
public abstract class ActivityAddBabyGrowUpBinding extends ViewDataBinding {
  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText etHead;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvBabyGrowDate;

  /**
   * Parameters are in alphabetical order, not screen order. etHead, etHeight and etWeight are all
   * EditText, so passing them in another order would compile but swap the fields.
   */
  protected ActivityAddBabyGrowUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSave, EditText etHead, EditText etHeight, EditText etWeight, ImageView ivBack,
      TextView tvBabyGrowDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.etHead = etHead;
    this.etHeight = etHeight;
    this.etWeight = etWeight;
    this.ivBack = ivBack;
    this.tvBabyGrowDate = tvBabyGrowDate;
  }

  @NonNull
  public static ActivityAddBabyGrowUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddBabyGrowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When a parent is given, its layout parameters apply to the root element even if attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBabyGrowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddBabyGrowUpBinding>inflateInternal(inflater, R.layout.activity_add_baby_grow_up, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddBabyGrowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element's layout_ attributes are not resolved against any
    // container.
    return ViewDataBinding.<ActivityAddBabyGrowUpBinding>inflateInternal(inflater, R.layout.activity_add_baby_grow_up, null, false, component);
  }

  public static ActivityAddBabyGrowUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddBabyGrowUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of this layout.
    return (ActivityAddBabyGrowUpBinding)bind(component, view, R.layout.activity_add_baby_grow_up);
  }
}

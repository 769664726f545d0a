/*
 * Declares the typed, final view fields for the activity_mhb data-binding layout: buttons, text
 * views, a guideline, the toolbar and plain views. The abstract class leaves dirty tracking and
 * rebinding to a subclass. The static bind and inflate overloads fill in the default
 * DataBindingComponent when none is given. They then defer to ViewDataBinding's shared bind and
 * inflateInternal, which choose the concrete binding by the layout id, and cast the result to this
 * type. Fields are set once in the protected constructor, from views the subclass has already
 * located.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

public abstract class ActivityMhbBinding extends ViewDataBinding {
  @NonNull
  public final Button btHealth;

  @NonNull
  public final Button btOutpatient;

  @NonNull
  public final Button btStep1;

  @NonNull
  public final Button btStep2;

  @NonNull
  public final Button btStep21;

  @NonNull
  public final Guideline guideline92;

  @NonNull
  public final ConstraintLayout llStep3;

  @NonNull
  public final TextView textView156;

  @NonNull
  public final TextView textView212;

  @NonNull
  public final TextView textView213;

  @NonNull
  public final TextView textView214;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarOverlay;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final View view41;

  @NonNull
  public final View view42;

  @NonNull
  public final View view48;

  /**
   * _localFieldCount tells the base class how many observable fields to track.
   * ActivityMhbBindingImpl passes 0, which matches its onFieldChange reacting to none.
   */
  protected ActivityMhbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btHealth, Button btOutpatient, Button btStep1, Button btStep2, Button btStep21,
      Guideline guideline92, ConstraintLayout llStep3, TextView textView156, TextView textView212,
      TextView textView213, TextView textView214, Toolbar toolbar, View toolbarOverlay,
      TextView toolbarTitle, View view41, View view42, View view48) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btHealth = btHealth;
    this.btOutpatient = btOutpatient;
    this.btStep1 = btStep1;
    this.btStep2 = btStep2;
    this.btStep21 = btStep21;
    this.guideline92 = guideline92;
    this.llStep3 = llStep3;
    this.textView156 = textView156;
    this.textView212 = textView212;
    this.textView213 = textView213;
    this.textView214 = textView214;
    this.toolbar = toolbar;
    this.toolbarOverlay = toolbarOverlay;
    this.toolbarTitle = toolbarTitle;
    this.view41 = view41;
    this.view42 = view42;
    this.view48 = view48;
  }

  public static ActivityMhbBinding bind(@NonNull View view) {
    // Uses the process-wide default component, so callers that never set one get the same result
    // as passing null to the two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMhbBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing R.layout.activity_mhb lets the base class build the binding class tied to that
    // layout. The cast assumes the view was inflated from this layout.
    return (ActivityMhbBinding)bind(component, view, R.layout.activity_mhb);
  }

  @NonNull
  public static ActivityMhbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMhbBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and goes through the overload below, which inflates with no
    // parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMhbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach mean the returned binding's root is not in any hierarchy yet.
    return (ActivityMhbBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mhb, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMhbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded as given, so a true value needs a non-null root.
    return (ActivityMhbBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mhb, root, attachToRoot, component);
  }
}

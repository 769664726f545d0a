/*
 * Gives typed access to the four id-carrying views of activity_enter_recognize_code and the static
 * ways to obtain such a binding. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout's resource id, and every bind overload ends in ViewDataBinding.bind for a view
 * tree already inflated from that layout. The view references arrive through the protected
 * constructor from the concrete subclass, which finds them in the inflated tree.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

/**
 * Abstract base for activity_enter_recognize_code. It holds the views that carry an id there; the
 * layout has no bindable variable.
 */
public abstract class ActivityEnterRecognizeCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btConfirm;

  @NonNull
  public final EditText etRecognizeCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvResend;

  /**
   * Only a subclass can call this; it passes the views it located, and the count goes unchanged to
   * ViewDataBinding as the number of observable fields the binding watches.
   */
  protected ActivityEnterRecognizeCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btConfirm, EditText etRecognizeCode, Toolbar toolbar,
      TextView tvResend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.etRecognizeCode = etRecognizeCode;
    this.toolbar = toolbar;
    this.tvResend = tvResend;
  }

  @NonNull
  public static ActivityEnterRecognizeCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Hands off to the two-argument overload with DataBindingUtil's default component, which
    // inflates with a null parent and attachToRoot false, so the returned root view is attached to
    // nothing.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEnterRecognizeCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated root and, when attachToRoot is true, also
    // receives it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnterRecognizeCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEnterRecognizeCodeBinding>inflateInternal(inflater, R.layout.activity_enter_recognize_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEnterRecognizeCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEnterRecognizeCodeBinding>inflateInternal(inflater, R.layout.activity_enter_recognize_code, null, false, component);
  }

  public static ActivityEnterRecognizeCodeBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from activity_enter_recognize_code; the overload
    // below casts whatever binding is found for that layout id to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEnterRecognizeCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEnterRecognizeCodeBinding)bind(component, view, R.layout.activity_enter_recognize_code);
  }
}

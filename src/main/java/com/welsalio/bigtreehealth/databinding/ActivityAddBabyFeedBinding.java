/*
 * Holds typed references to the views in activity_add_baby_feed and offers static ways to inflate
 * that layout or to attach to a view that is already inflated. Each overload without a component
 * fetches DataBindingUtil's default component and forwards to a deprecated overload, which passes
 * the layout id to ViewDataBinding.inflateInternal or bind. A subclass does the real construction:
 * it finds the views in the inflated tree and hands them to the protected constructor in that
 * constructor's parameter order.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;
import com.welsalio.bigtreehealth.util.component.AsteriskTextView;

/**
 * Abstract base for activity_add_baby_feed. It holds the views that carry an id there; the layout
 * has no bindable variable.
 */
public abstract class ActivityAddBabyFeedBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so a binding keeps pointing at the
   * views of the single tree it was built from.
   */
  @NonNull
  public final Button btSave;

  @NonNull
  public final Button btStatus;

  @NonNull
  public final EditText edtLiquid;

  @NonNull
  public final LinearLayout llLiquid;

  @NonNull
  public final RadioButton rbBottle;

  @NonNull
  public final RadioButton rbLiquid;

  @NonNull
  public final RadioButton rbMother;

  @NonNull
  public final RadioGroup rgFeedCategory;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFeedTime;

  @NonNull
  public final TextView tvLiquidLength;

  @NonNull
  public final AsteriskTextView tvStatusTitle;

  /**
   * Views arrive in alphabetical field order, not layout order. A subclass must pass them in
   * exactly this order, because neighbouring parameters share types and a swap would compile yet
   * wire the wrong view.
   */
  protected ActivityAddBabyFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSave, Button btStatus, EditText edtLiquid, LinearLayout llLiquid,
      RadioButton rbBottle, RadioButton rbLiquid, RadioButton rbMother, RadioGroup rgFeedCategory,
      Toolbar toolbar, TextView toolbarTitle, TextView tvDesc, TextView tvFeedTime,
      TextView tvLiquidLength, AsteriskTextView tvStatusTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.btStatus = btStatus;
    this.edtLiquid = edtLiquid;
    this.llLiquid = llLiquid;
    this.rbBottle = rbBottle;
    this.rbLiquid = rbLiquid;
    this.rbMother = rbMother;
    this.rgFeedCategory = rgFeedCategory;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvDesc = tvDesc;
    this.tvFeedTime = tvFeedTime;
    this.tvLiquidLength = tvLiquidLength;
    this.tvStatusTitle = tvStatusTitle;
  }

  @NonNull
  public static ActivityAddBabyFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload below, so the layout is inflated with no parent and
    // is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddBabyFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBabyFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through unchanged, and the explicit type argument fixes the
    // return type of inflateInternal.
    return ViewDataBinding.<ActivityAddBabyFeedBinding>inflateInternal(inflater, R.layout.activity_add_baby_feed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddBabyFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout_ attributes have no container to resolve
    // against, so callers who need them should use the overload that takes a ViewGroup.
    return ViewDataBinding.<ActivityAddBabyFeedBinding>inflateInternal(inflater, R.layout.activity_add_baby_feed, null, false, component);
  }

  public static ActivityAddBabyFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddBabyFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id; the view is expected to be the
    // root of an activity_add_baby_feed tree.
    return (ActivityAddBabyFeedBinding)bind(component, view, R.layout.activity_add_baby_feed);
  }
}

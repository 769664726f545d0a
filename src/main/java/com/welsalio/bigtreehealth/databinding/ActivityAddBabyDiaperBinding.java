/*
 * Declares the view handles for the activity_add_baby_diaper layout as public final fields that a
 * subclass fills through the protected constructor. It also offers static entry points that either
 * inflate that layout or attach to a view that is already inflated. Every inflate path ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_add_baby_diaper, and every bind path ends
 * in ViewDataBinding.bind with that same id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the returned object is whichever concrete subclass
 * the data binding library maps to the layout.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

public abstract class ActivityAddBabyDiaperBinding extends ViewDataBinding {
  /**
   * Each view field is set exactly once by the constructor from the views the subclass found in
   * the inflated layout; being final, none can be swapped later.
   */
  @NonNull
  public final Button btSave;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivAddPhoto;

  /**
   * Despite the iv prefix this handle is typed FrameLayout, so ImageView methods are not available
   * on it without a cast.
   */
  @NonNull
  public final FrameLayout ivBack;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llPipu;

  @NonNull
  public final LinearLayout llPupu;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RadioButton rbPipi;

  @NonNull
  public final RadioButton rbPipu;

  @NonNull
  public final RadioButton rbPupu;

  @NonNull
  public final RadioGroup rgDiaperCategory;

  @NonNull
  public final Spinner spPipuColor;

  @NonNull
  public final Spinner spPupuColor;

  @NonNull
  public final TextView tvPupuwarning;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observable-field tracking by it. The
   * view arguments must arrive in this exact order, because many share a type and a swapped pair
   * would still compile.
   */
  protected ActivityAddBabyDiaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSave, FrameLayout frameLayout, ImageView ivAddPhoto, FrameLayout ivBack,
      ImageView ivPhoto, LinearLayout llPipu, LinearLayout llPupu, LinearLayout llTime,
      RadioButton rbPipi, RadioButton rbPipu, RadioButton rbPupu, RadioGroup rgDiaperCategory,
      Spinner spPipuColor, Spinner spPupuColor, TextView tvPupuwarning, TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.frameLayout = frameLayout;
    this.ivAddPhoto = ivAddPhoto;
    this.ivBack = ivBack;
    this.ivPhoto = ivPhoto;
    this.llPipu = llPipu;
    this.llPupu = llPupu;
    this.llTime = llTime;
    this.rbPipi = rbPipi;
    this.rbPipu = rbPipu;
    this.rbPupu = rbPupu;
    this.rgDiaperCategory = rgDiaperCategory;
    this.spPipuColor = spPipuColor;
    this.spPupuColor = spPupuColor;
    this.tvPupuwarning = tvPupuwarning;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAddBabyDiaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null root and attachToRoot false,
    // so the returned binding's root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddBabyDiaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, LayoutInflater ignores attachToRoot, so the view is never attached in that
    // case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBabyDiaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, which ties this binding to exactly one layout resource.
    return ViewDataBinding.<ActivityAddBabyDiaperBinding>inflateInternal(inflater, R.layout.activity_add_baby_diaper, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddBabyDiaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddBabyDiaperBinding>inflateInternal(inflater, R.layout.activity_add_baby_diaper, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_add_baby_diaper layout; no inflation
   * happens on this path.
   */
  public static ActivityAddBabyDiaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddBabyDiaperBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast back to this class.
    return (ActivityAddBabyDiaperBinding)bind(component, view, R.layout.activity_add_baby_diaper);
  }
}

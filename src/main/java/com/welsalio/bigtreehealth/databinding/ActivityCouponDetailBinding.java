/*
 * Declares the typed view fields and a single bindable coupon variable for the
 * activity_coupon_detail layout, and leaves the binding of values to an implementing subclass.
 * Every static inflate and bind overload funnels into ViewDataBinding's inflateInternal or bind
 * with this layout id. They supply the default binding component unless the caller passes one.
 * Callers store a CouponNewData through setData and read it back through getData.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;
import com.welsalio.bigtreehealth.data.CouponNewData;

public abstract class ActivityCouponDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btReceive;

  @NonNull
  public final ImageView ivExFinish;

  @NonNull
  public final ImageView ivImgContent;

  @NonNull
  public final NestedScrollView nestedScrollView4;

  @NonNull
  public final TextView textView110;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final View view26;

  /**
   * Holds the last value passed to setData. It is null until then, and also after null is set.
   */
  @Bindable
  protected CouponNewData mData;

  /**
   * The views arrive already resolved. _localFieldCount tells the base class how many observable
   * fields the subclass tracks.
   */
  protected ActivityCouponDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btReceive, ImageView ivExFinish, ImageView ivImgContent,
      NestedScrollView nestedScrollView4, TextView textView110, TextView textView34,
      TextView textView38, Toolbar toolbar, TextView toolbarTitle, View view26) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btReceive = btReceive;
    this.ivExFinish = ivExFinish;
    this.ivImgContent = ivImgContent;
    this.nestedScrollView4 = nestedScrollView4;
    this.textView110 = textView110;
    this.textView34 = textView34;
    this.textView38 = textView38;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.view26 = view26;
  }

  /**
   * ActivityCouponDetailBindingImpl overrides this to store the value, mark it dirty and request a
   * rebind.
   */
  public abstract void setData(@Nullable CouponNewData data);

  @Nullable
  public CouponNewData getData() {
    return mData;
  }

  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component that DataBindingUtil holds as the default, which is null unless one was
    // registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponDetailBinding>inflateInternal(inflater, R.layout.activity_coupon_detail, null, false, component);
  }

  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponDetailBinding>inflateInternal(inflater, R.layout.activity_coupon_detail, root, attachToRoot, component);
  }

  public static ActivityCouponDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouponDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so the view is expected to come from
    // activity_coupon_detail.
    return (ActivityCouponDetailBinding)bind(component, view, R.layout.activity_coupon_detail);
  }
}

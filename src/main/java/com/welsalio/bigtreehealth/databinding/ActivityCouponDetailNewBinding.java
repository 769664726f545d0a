/*
 * Declares typed references to the twenty-two views of the activity_coupon_detail_new layout and a
 * bindable NewCouponData variable, as an abstract base that a data binding implementation extends.
 * The static inflate overloads pass this layout id to ViewDataBinding.inflateInternal, and the
 * bind overloads pass it to ViewDataBinding.bind. When the caller gives no binding component, the
 * default one is filled in. setData is left abstract, so how a coupon reaches the views depends on
 * the subclass, while getData only returns the stored field.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;
import com.welsalio.bigtreehealth.data.NewCouponData;

public abstract class ActivityCouponDetailNewBinding extends ViewDataBinding {
  @NonNull
  public final Button btReceive;

  @NonNull
  public final CardView cdImgContent;

  @NonNull
  public final ConstraintLayout clBarcode;

  @NonNull
  public final ConstraintLayout clUse;

  @NonNull
  public final ImageView imageView53;

  @NonNull
  public final ImageView ivBarcodeUsed;

  @NonNull
  public final ImageView ivExBarcode;

  @NonNull
  public final ImageView ivExFinish;

  @NonNull
  public final ImageView ivImgContent;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final LinearLayout llReceive;

  @NonNull
  public final NestedScrollView nestedScrollView4;

  @NonNull
  public final TextView textView110;

  @NonNull
  public final TextView textView200;

  @NonNull
  public final TextView textView201;

  @NonNull
  public final TextView textView210;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvInvalid;

  @NonNull
  public final View view26;

  /**
   * Holds whatever a subclass stores here; getData returns it as is, null included.
   */
  @Bindable
  protected NewCouponData mData;

  /**
   * Each view argument is stored unchanged, with no lookup or null check. The subclass must
   * therefore resolve the views before calling this constructor.
   */
  protected ActivityCouponDetailNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btReceive, CardView cdImgContent, ConstraintLayout clBarcode,
      ConstraintLayout clUse, ImageView imageView53, ImageView ivBarcodeUsed, ImageView ivExBarcode,
      ImageView ivExFinish, ImageView ivImgContent, ConstraintLayout llContainer,
      LinearLayout llReceive, NestedScrollView nestedScrollView4, TextView textView110,
      TextView textView200, TextView textView201, TextView textView210, TextView textView34,
      TextView textView38, Toolbar toolbar, TextView toolbarTitle, TextView tvInvalid, View view26) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btReceive = btReceive;
    this.cdImgContent = cdImgContent;
    this.clBarcode = clBarcode;
    this.clUse = clUse;
    this.imageView53 = imageView53;
    this.ivBarcodeUsed = ivBarcodeUsed;
    this.ivExBarcode = ivExBarcode;
    this.ivExFinish = ivExFinish;
    this.ivImgContent = ivImgContent;
    this.llContainer = llContainer;
    this.llReceive = llReceive;
    this.nestedScrollView4 = nestedScrollView4;
    this.textView110 = textView110;
    this.textView200 = textView200;
    this.textView201 = textView201;
    this.textView210 = textView210;
    this.textView34 = textView34;
    this.textView38 = textView38;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvInvalid = tvInvalid;
    this.view26 = view26;
  }

  /**
   * Declared abstract, so this class neither stores nor shows a coupon itself. getData reads mData
   * and nothing more.
   */
  public abstract void setData(@Nullable NewCouponData data);

  @Nullable
  public NewCouponData getData() {
    return mData;
  }

  @NonNull
  public static ActivityCouponDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component. The caller is
    // responsible for placing getRoot into the hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCouponDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Marked deprecated, yet the non-deprecated single-argument overload still takes this path.
    return ViewDataBinding.<ActivityCouponDetailNewBinding>inflateInternal(inflater, R.layout.activity_coupon_detail_new, null, false, component);
  }

  @NonNull
  public static ActivityCouponDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCouponDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives root and attachToRoot unchanged, so attaching is left to the
    // inflater instead of being done here by hand.
    return ViewDataBinding.<ActivityCouponDetailNewBinding>inflateInternal(inflater, R.layout.activity_coupon_detail_new, root, attachToRoot, component);
  }

  public static ActivityCouponDetailNewBinding bind(@NonNull View view) {
    // Binds an existing view with the default component. The two-argument overload casts the
    // result to this class, so the view is expected to come from activity_coupon_detail_new.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouponDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCouponDetailNewBinding)bind(component, view, R.layout.activity_coupon_detail_new);
  }
}

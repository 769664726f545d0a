/*
 * Declares the typed view fields and static factories for a data-binding card layout with a card,
 * three guidelines, two images, a circular user image and two text views. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with the item_health_info layout id. Both bind overloads
 * hand an existing view to the library's bind with the same id. Where no component is given,
 * DataBindingUtil.getDefaultComponent() fills it in. Concrete subclasses supply the views through
 * the protected constructor.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemHealthInfoBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvCom;

  @NonNull
  public final Guideline guideline120;

  @NonNull
  public final Guideline guideline121;

  @NonNull
  public final Guideline guideline122;

  @NonNull
  public final ImageView imageView51;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final CircleImageView ivAdUser;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvAdUser;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed local
   * fields from it. Each view argument is stored unchanged in the public field of the same role.
   */
  protected ItemHealthInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvCom, Guideline guideline120, Guideline guideline121, Guideline guideline122,
      ImageView imageView51, ImageView ivAd, CircleImageView ivAdUser, TextView tvAdTitle,
      TextView tvAdUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCom = cvCom;
    this.guideline120 = guideline120;
    this.guideline121 = guideline121;
    this.guideline122 = guideline122;
    this.imageView51 = imageView51;
    this.ivAd = ivAd;
    this.ivAdUser = ivAdUser;
    this.tvAdTitle = tvAdTitle;
    this.tvAdUser = tvAdUser;
  }

  @NonNull
  public static ItemHealthInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload with no parent, so the returned root is detached and gets
    // no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHealthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHealthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the library adds the inflated layout to root itself. The generic
    // result is then typed as this class, so the layout id passed here must be the one this
    // binding describes.
    return ViewDataBinding.<ItemHealthInfoBinding>inflateInternal(inflater, R.layout.item_health_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHealthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHealthInfoBinding>inflateInternal(inflater, R.layout.item_health_info, null, false, component);
  }

  public static ItemHealthInfoBinding bind(@NonNull View view) {
    // Same as the two-argument form with the default component, letting callers bind an already
    // inflated item_health_info view without choosing a component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHealthInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a generic ViewDataBinding for the given layout id; the cast
    // narrows it to this type.
    return (ItemHealthInfoBinding)bind(component, view, R.layout.item_health_info);
  }
}

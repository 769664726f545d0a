/*
 * Declares the typed view fields and static factories for a data-binding card layout with a card,
 * an image, a circular user image and two text views. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the item_home_com layout id, and each bind overload passes
 * an existing view to the library's bind with that id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemHomeComBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvCom;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final CircleImageView ivAdUser;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvAdUser;

  /**
   * _localFieldCount is handed unchanged to ViewDataBinding, which uses it to size its table of
   * observed local fields. The five views become the public fields in the order given.
   */
  protected ItemHomeComBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvCom, ImageView ivAd, CircleImageView ivAdUser, TextView tvAdTitle,
      TextView tvAdUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCom = cvCom;
    this.ivAd = ivAd;
    this.ivAdUser = ivAdUser;
    this.tvAdTitle = tvAdTitle;
    this.tvAdUser = tvAdUser;
  }

  @NonNull
  public static ItemHomeComBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the returned root is detached and carries no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the parent and attachToRoot are passed through, so the library itself adds the layout
    // to root when asked.
    return ViewDataBinding.<ItemHomeComBinding>inflateInternal(inflater, R.layout.item_home_com, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeComBinding>inflateInternal(inflater, R.layout.item_home_com, null, false, component);
  }

  public static ItemHomeComBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeComBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a generic ViewDataBinding for item_home_com, and the cast narrows it to
    // this type.
    return (ItemHomeComBinding)bind(component, view, R.layout.item_home_com);
  }
}

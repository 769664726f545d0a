/*
 * Holds typed references to the views of the activity_experience_confirm layout, plus a bindable
 * V2AddAssistiveReq variable. Callers get an instance only through the static inflate and bind
 * factories. Each factory passes this layout's id and a binding component, which is
 * DataBindingUtil.getDefaultComponent() unless one is given, on to ViewDataBinding. A subclass
 * implements setData, and getData returns whatever that subclass last stored in mData.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;
import com.welsalio.bigtreehealth.data.ModelData;

public abstract class ActivityExperienceConfirmBinding extends ViewDataBinding {
  @NonNull
  public final Button btExp;

  @NonNull
  public final CheckBox cbExp;

  @NonNull
  public final ConstraintLayout constraintLayout31;

  @NonNull
  public final ImageView ivExpImg;

  @NonNull
  public final TextView textView134;

  @NonNull
  public final TextView textView135;

  @NonNull
  public final TextView textView136;

  @NonNull
  public final TextView textView137;

  @NonNull
  public final TextView textView138;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvExpArrivalTime;

  @NonNull
  public final TextView tvExpDate;

  @NonNull
  public final TextView tvExpDescription;

  @NonNull
  public final TextView tvExpItem;

  @NonNull
  public final TextView tvExpStore;

  @NonNull
  public final TextView tvExpTime;

  @Bindable
  protected ModelData.V2AddAssistiveReq mData;

  /**
   * Stores each view the subclass has already located in its matching final field. The parameter
   * order is alphabetical by field name, so textView134 comes before textView14. Several
   * parameters share a type, so a swapped argument would compile and silently point a field at the
   * wrong view. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityExperienceConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btExp, CheckBox cbExp, ConstraintLayout constraintLayout31,
      ImageView ivExpImg, TextView textView134, TextView textView135, TextView textView136,
      TextView textView137, TextView textView138, TextView textView14, Toolbar toolbar,
      TextView toolbarTitle, TextView tvExpArrivalTime, TextView tvExpDate, TextView tvExpDescription,
      TextView tvExpItem, TextView tvExpStore, TextView tvExpTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btExp = btExp;
    this.cbExp = cbExp;
    this.constraintLayout31 = constraintLayout31;
    this.ivExpImg = ivExpImg;
    this.textView134 = textView134;
    this.textView135 = textView135;
    this.textView136 = textView136;
    this.textView137 = textView137;
    this.textView138 = textView138;
    this.textView14 = textView14;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvExpArrivalTime = tvExpArrivalTime;
    this.tvExpDate = tvExpDate;
    this.tvExpDescription = tvExpDescription;
    this.tvExpItem = tvExpItem;
    this.tvExpStore = tvExpStore;
    this.tvExpTime = tvExpTime;
  }

  /**
   * Null is accepted. The subclass then writes null text into every bound text view on the next
   * rebind.
   */
  public abstract void setData(@Nullable ModelData.V2AddAssistiveReq data);

  @Nullable
  public ModelData.V2AddAssistiveReq getData() {
    return mData;
  }

  /**
   * root and attachToRoot go to the inflater unchanged. Only the binding component is defaulted
   * here.
   */
  @NonNull
  public static ActivityExperienceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or at the two-argument variant. Both call inflateInternal
   * with R.layout.activity_experience_confirm.
   */
  @Deprecated
  @NonNull
  public static ActivityExperienceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExperienceConfirmBinding>inflateInternal(inflater, R.layout.activity_experience_confirm, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent by delegating to the overload below with the default component.
   */
  @NonNull
  public static ActivityExperienceConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false for attachToRoot. The returned root view therefore has no parent,
   * and no parent-derived layout params are applied to it.
   */
  @Deprecated
  @NonNull
  public static ActivityExperienceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExperienceConfirmBinding>inflateInternal(inflater, R.layout.activity_experience_confirm, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivityExperienceConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from activity_experience_confirm, whose id is
   * passed to the base bind.
   */
  @Deprecated
  public static ActivityExperienceConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityExperienceConfirmBinding)bind(component, view, R.layout.activity_experience_confirm);
  }
}

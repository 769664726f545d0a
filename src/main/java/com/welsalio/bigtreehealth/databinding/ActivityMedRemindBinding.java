/*
 * Holds the views of the activity_med_remind layout as public final fields: four CheckBoxes, four
 * LinearLayout rows, six TextViews, a FrameLayout and an ImageView. The constructor only stores
 * views a concrete subclass has already found. The static inflate and bind overloads reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. They use
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

@SuppressWarnings("unused")
public abstract class ActivityMedRemindBinding extends ViewDataBinding {
  /**
   * The numbered CheckBoxes and titles are told apart only by their suffix here; the subclass
   * decides which found view goes to which suffix.
   */
  @NonNull
  public final CheckBox cbEnable1;

  @NonNull
  public final CheckBox cbEnable2;

  @NonNull
  public final CheckBox cbEnable3;

  @NonNull
  public final CheckBox cbEnable4;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEveningRemind;

  @NonNull
  public final LinearLayout llMorningRemind;

  @NonNull
  public final LinearLayout llNightRemind;

  @NonNull
  public final LinearLayout llNoonRemind;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvHealthAnakysis;

  @NonNull
  public final TextView tvRemindTitle1;

  @NonNull
  public final TextView tvRemindTitle2;

  @NonNull
  public final TextView tvRemindTitle3;

  @NonNull
  public final TextView tvRemindTitle4;

  protected ActivityMedRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbEnable1, CheckBox cbEnable2, CheckBox cbEnable3, CheckBox cbEnable4,
      FrameLayout frameLayout, ImageView ivBack, LinearLayout llEveningRemind,
      LinearLayout llMorningRemind, LinearLayout llNightRemind, LinearLayout llNoonRemind,
      TextView tvEdit, TextView tvHealthAnakysis, TextView tvRemindTitle1, TextView tvRemindTitle2,
      TextView tvRemindTitle3, TextView tvRemindTitle4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbEnable1 = cbEnable1;
    this.cbEnable2 = cbEnable2;
    this.cbEnable3 = cbEnable3;
    this.cbEnable4 = cbEnable4;
    this.frameLayout = frameLayout;
    this.ivBack = ivBack;
    this.llEveningRemind = llEveningRemind;
    this.llMorningRemind = llMorningRemind;
    this.llNightRemind = llNightRemind;
    this.llNoonRemind = llNoonRemind;
    this.tvEdit = tvEdit;
    this.tvHealthAnakysis = tvHealthAnakysis;
    this.tvRemindTitle1 = tvRemindTitle1;
    this.tvRemindTitle2 = tvRemindTitle2;
    this.tvRemindTitle3 = tvRemindTitle3;
    this.tvRemindTitle4 = tvRemindTitle4;
  }

  @NonNull
  public static ActivityMedRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result's root is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMedRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMedRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the library's binding for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityMedRemindBinding>inflateInternal(inflater, R.layout.activity_med_remind, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMedRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityMedRemindBinding>inflateInternal(inflater, R.layout.activity_med_remind, null, false, component);
  }

  public static ActivityMedRemindBinding bind(@NonNull View view) {
    // Binds an existing view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedRemindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout id producing an instance of this type.
    return (ActivityMedRemindBinding)bind(component, view, R.layout.activity_med_remind);
  }
}

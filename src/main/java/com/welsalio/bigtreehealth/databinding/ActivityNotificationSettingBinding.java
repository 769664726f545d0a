/*
 * Holds typed references to the views of the activity_notification_setting layout and offers
 * static factories that build an instance from it. The non-deprecated bind and inflate overloads
 * supply DataBindingUtil's default component and forward to deprecated overloads. Those overloads
 * name the layout resource, call ViewDataBinding, and cast the result to this type. The fields are
 * final, set once in the constructor, and filled by the concrete subclass in constructor order.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

public abstract class ActivityNotificationSettingBinding extends ViewDataBinding {
  /**
   * Only three rows have a CheckBox field, cbAbnormal, cbVaccineRemind and cbOtherRemind; the
   * other remind rows are exposed only as LinearLayouts.
   */
  @NonNull
  public final CheckBox cbAbnormal;

  @NonNull
  public final CheckBox cbOtherRemind;

  @NonNull
  public final CheckBox cbVaccineRemind;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Despite the name, this back control is a FrameLayout, so only View and FrameLayout methods
   * apply to it.
   */
  @NonNull
  public final FrameLayout ivBack;

  @NonNull
  public final LinearLayout llMeasureErrorRemind;

  @NonNull
  public final LinearLayout llMeasureRemind;

  @NonNull
  public final LinearLayout llMedRemind;

  @NonNull
  public final LinearLayout llPregRemind;

  @NonNull
  public final LinearLayout llPromotionRemind;

  @NonNull
  public final LinearLayout llVaccinationRemind;

  /**
   * Several neighbouring parameters share a type, so a wrong argument order in the subclass
   * compiles but binds the wrong view.
   */
  protected ActivityNotificationSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAbnormal, CheckBox cbOtherRemind, CheckBox cbVaccineRemind,
      FrameLayout frameLayout, FrameLayout ivBack, LinearLayout llMeasureErrorRemind,
      LinearLayout llMeasureRemind, LinearLayout llMedRemind, LinearLayout llPregRemind,
      LinearLayout llPromotionRemind, LinearLayout llVaccinationRemind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAbnormal = cbAbnormal;
    this.cbOtherRemind = cbOtherRemind;
    this.cbVaccineRemind = cbVaccineRemind;
    this.frameLayout = frameLayout;
    this.ivBack = ivBack;
    this.llMeasureErrorRemind = llMeasureErrorRemind;
    this.llMeasureRemind = llMeasureRemind;
    this.llMedRemind = llMedRemind;
    this.llPregRemind = llPregRemind;
    this.llPromotionRemind = llPromotionRemind;
    this.llVaccinationRemind = llVaccinationRemind;
  }

  /**
   * For a view already inflated from this layout; uses the default component.
   */
  public static ActivityNotificationSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout to expect, and the cast assumes the
    // returned binding is this class.
    return (ActivityNotificationSettingBinding)bind(component, view, R.layout.activity_notification_setting);
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the returned tree is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityNotificationSettingBinding)inflateInternal(inflater, R.layout.activity_notification_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached tree that has no parent layout parameters.
    return (ActivityNotificationSettingBinding)inflateInternal(inflater, R.layout.activity_notification_setting, null, false, component);
  }
}

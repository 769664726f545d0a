/*
 * Holds typed references to the views of the activity_notification_mdmmeasure_report layout and
 * offers static ways to build an instance from that layout. Every inflate overload and the
 * one-argument bind fill in DataBindingUtil's default component, then pass through to a deprecated
 * overload that names the layout resource. That overload calls into ViewDataBinding and casts the
 * result to this type. The view fields are set once in the constructor and never reassigned. The
 * concrete subclass must pass its views in the order this constructor declares them.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

public abstract class ActivityNotificationMdmmeasureReportBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Typed as ImageView here, while the same field name is a FrameLayout in other bindings of this
   * package, so code shared across screens cannot treat ivBack as one type.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMdmBanner;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llMdmMeasureReport;

  /**
   * The fields come in three numbered sets, llReportN with tvMdmItemN, tvMdmValueN and
   * tvMdmReferenceN for N from 1 to 3; adding a set needs a field, a constructor parameter and a
   * matching argument in the subclass.
   */
  @NonNull
  public final LinearLayout llReport1;

  @NonNull
  public final LinearLayout llReport2;

  @NonNull
  public final LinearLayout llReport3;

  @NonNull
  public final TextView tvMdmGreeting;

  @NonNull
  public final TextView tvMdmItem1;

  @NonNull
  public final TextView tvMdmItem2;

  @NonNull
  public final TextView tvMdmItem3;

  @NonNull
  public final TextView tvMdmReference1;

  @NonNull
  public final TextView tvMdmReference2;

  @NonNull
  public final TextView tvMdmReference3;

  @NonNull
  public final TextView tvMdmValue1;

  @NonNull
  public final TextView tvMdmValue2;

  @NonNull
  public final TextView tvMdmValue3;

  /**
   * Parameters of the same type sit side by side, so swapping two of them in the subclass call
   * still compiles but binds the wrong view to a field; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivityNotificationMdmmeasureReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ImageView ivBack, ImageView ivMdmBanner,
      LinearLayout linearLayout, LinearLayout llMdmMeasureReport, LinearLayout llReport1,
      LinearLayout llReport2, LinearLayout llReport3, TextView tvMdmGreeting, TextView tvMdmItem1,
      TextView tvMdmItem2, TextView tvMdmItem3, TextView tvMdmReference1, TextView tvMdmReference2,
      TextView tvMdmReference3, TextView tvMdmValue1, TextView tvMdmValue2,
      TextView tvMdmValue3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.ivBack = ivBack;
    this.ivMdmBanner = ivMdmBanner;
    this.linearLayout = linearLayout;
    this.llMdmMeasureReport = llMdmMeasureReport;
    this.llReport1 = llReport1;
    this.llReport2 = llReport2;
    this.llReport3 = llReport3;
    this.tvMdmGreeting = tvMdmGreeting;
    this.tvMdmItem1 = tvMdmItem1;
    this.tvMdmItem2 = tvMdmItem2;
    this.tvMdmItem3 = tvMdmItem3;
    this.tvMdmReference1 = tvMdmReference1;
    this.tvMdmReference2 = tvMdmReference2;
    this.tvMdmReference3 = tvMdmReference3;
    this.tvMdmValue1 = tvMdmValue1;
    this.tvMdmValue2 = tvMdmValue2;
    this.tvMdmValue3 = tvMdmValue3;
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component so
   * callers need not supply one.
   */
  public static ActivityNotificationMdmmeasureReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationMdmmeasureReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view belongs to; the cast assumes it
    // returns the binding class for that id.
    return (ActivityNotificationMdmmeasureReportBinding)bind(component, view, R.layout.activity_notification_mdmmeasure_report);
  }

  @NonNull
  public static ActivityNotificationMdmmeasureReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, LayoutInflater uses root only for layout parameters and returns the
    // view tree unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotificationMdmmeasureReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityNotificationMdmmeasureReportBinding)inflateInternal(inflater, R.layout.activity_notification_mdmmeasure_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationMdmmeasureReportBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotificationMdmmeasureReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view tree is returned detached and without parent
    // layout parameters.
    return (ActivityNotificationMdmmeasureReportBinding)inflateInternal(inflater, R.layout.activity_notification_mdmmeasure_report, null, false, component);
  }
}

/*
 * Declares typed view fields for the item_single_health_record layout, including a CircleView, an
 * ImageView and a ConstraintLayout, alongside the text views. The static inflate and bind
 * overloads route to ViewDataBinding with this layout's id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the component-taking variants are deprecated. The
 * root LinearLayout is exposed as llContent rather than through a separate root field.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;
import com.welsalio.bigtreehealth.custom.CircleView;

/**
 * Abstract; a subclass constructor must supply every view field.
 */
public abstract class ItemSingleHealthRecordBinding extends ViewDataBinding {
  /**
   * Typed as the app's CircleView, so that class must be what the layout declares for this id, or
   * the subclass's cast fails.
   */
  @NonNull
  public final CircleView ivCircle;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSeparate;

  /**
   * Typed as ConstraintLayout, so it can be shown, hidden or given children as a container.
   */
  @NonNull
  public final ConstraintLayout warningLayout;

  /**
   * Forwards the component, root and _localFieldCount to ViewDataBinding and stores the views as
   * given.
   */
  protected ItemSingleHealthRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleView ivCircle, ImageView ivImage, LinearLayout llContent,
      TextView tvContent, TextView tvContent2, TextView tvDate, TextView tvTime, TextView tvTime1,
      TextView tvTitle, View viewSeparate, ConstraintLayout warningLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCircle = ivCircle;
    this.ivImage = ivImage;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvTime1 = tvTime1;
    this.tvTitle = tvTitle;
    this.viewSeparate = viewSeparate;
    this.warningLayout = warningLayout;
  }

  @NonNull
  public static ItemSingleHealthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSingleHealthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout, attaching to root only when attachToRoot is true, and
    // returns the binding typed by the explicit type argument.
    return ViewDataBinding.<ItemSingleHealthRecordBinding>inflateInternal(inflater, R.layout.item_single_health_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSingleHealthRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the resulting view is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSingleHealthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false mean a standalone view, with no parent supplying layout params.
    return ViewDataBinding.<ItemSingleHealthRecordBinding>inflateInternal(inflater, R.layout.item_single_health_record, null, false, component);
  }

  public static ItemSingleHealthRecordBinding bind(@NonNull View view) {
    // Expects a view inflated from item_single_health_record.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSingleHealthRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding for this view; the result is then cast
    // to this type.
    return (ItemSingleHealthRecordBinding)bind(component, view, R.layout.item_single_health_record);
  }
}

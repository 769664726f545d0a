/*
 * Gives typed access to the fourteen id-carrying views of activity_med_remind_edit: a cancel
 * image, a save text, and four row containers for morning, noon, evening and night. Each row has
 * its own title and remind text. The inflate overloads make a new tree from this layout and the
 * bind overloads wrap an existing one, and both go through ViewDataBinding. The concrete subclass
 * sets every final field once through the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

/**
 * Abstract base for activity_med_remind_edit. It holds the views that carry an id there; the layout
 * has no bindable variable.
 */
public abstract class ActivityMedRemindEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  /**
   * The four row containers each hold a title text and a remind text; in the concrete subclass
   * each container's slot comes directly before those two.
   */
  @NonNull
  public final LinearLayout llEveningRemind;

  @NonNull
  public final LinearLayout llMorningRemind;

  @NonNull
  public final LinearLayout llNightRemind;

  @NonNull
  public final LinearLayout llNoonRemind;

  /**
   * The remind texts match the containers by time of day, while the titles are numbered 1 to 4 in
   * morning, noon, evening and night order.
   */
  @NonNull
  public final TextView tvEveningRemind;

  @NonNull
  public final TextView tvMorningRemind;

  @NonNull
  public final TextView tvNightRemind;

  @NonNull
  public final TextView tvNoonRemind;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  /**
   * Callable only from a subclass, which passes the views in the order declared here: containers,
   * remind texts and titles each in alphabetical order, not in row order. The count goes unchanged
   * to ViewDataBinding as the number of observed fields.
   */
  protected ActivityMedRemindEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancel, LinearLayout llEveningRemind, LinearLayout llMorningRemind,
      LinearLayout llNightRemind, LinearLayout llNoonRemind, TextView tvEveningRemind,
      TextView tvMorningRemind, TextView tvNightRemind, TextView tvNoonRemind, TextView tvSave,
      TextView tvTitle1, TextView tvTitle2, TextView tvTitle3, TextView tvTitle4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.llEveningRemind = llEveningRemind;
    this.llMorningRemind = llMorningRemind;
    this.llNightRemind = llNightRemind;
    this.llNoonRemind = llNoonRemind;
    this.tvEveningRemind = tvEveningRemind;
    this.tvMorningRemind = tvMorningRemind;
    this.tvNightRemind = tvNightRemind;
    this.tvNoonRemind = tvNoonRemind;
    this.tvSave = tvSave;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
  }

  @NonNull
  public static ActivityMedRemindEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes DataBindingUtil's default component and no parent, so the inflated root is attached to
    // nothing.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMedRemindEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, with attachToRoot true, receives the inflated root as a
    // child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedRemindEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMedRemindEditBinding>inflateInternal(inflater, R.layout.activity_med_remind_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMedRemindEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityMedRemindEditBinding>inflateInternal(inflater, R.layout.activity_med_remind_edit, null, false, component);
  }

  public static ActivityMedRemindEditBinding bind(@NonNull View view) {
    // view must be the root of an activity_med_remind_edit tree, because the overload below casts
    // the binding found for that layout id to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedRemindEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMedRemindEditBinding)bind(component, view, R.layout.activity_med_remind_edit);
  }
}

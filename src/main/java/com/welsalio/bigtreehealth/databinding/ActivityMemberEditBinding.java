/*
 * Declares the view references and the one data variable for the activity_member_edit layout, plus
 * the static entry points that create a binding for it. The inflate overloads load the layout
 * through ViewDataBinding.inflateInternal. The bind overloads attach to a view already inflated
 * from that layout. Overloads without a component argument use DataBindingUtil's default
 * component. A subclass finds each view, passes them to the protected constructor and implements
 * setData, while getData reads back the field that setData writes.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.bigtreehealth.R;
import com.welsalio.bigtreehealth.ui.home.data.MemberInfo1Data;

public abstract class ActivityMemberEditBinding extends ViewDataBinding {
  @NonNull
  public final Button btEdit;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final EditText edtReferralCode;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ConstraintLayout llSales;

  @NonNull
  public final ConstraintLayout llSelectStore;

  @NonNull
  public final NestedScrollView nestedScrollView3;

  @NonNull
  public final RecyclerView rvMemberFixed;

  @NonNull
  public final RecyclerView rvMemberModify;

  @NonNull
  public final TextView textView113;

  @NonNull
  public final TextView textView116;

  @NonNull
  public final TextView textView186;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvSelectStore;

  /**
   * Holds the MemberInfo1Data last passed to setData; it is null until then, and getData returns
   * it as is.
   */
  @Bindable
  protected MemberInfo1Data mData;

  /**
   * Only a subclass can call this; it supplies the views already found in the inflated layout in
   * exactly this parameter order, and _localFieldCount tells ViewDataBinding how many observable
   * fields it must track.
   */
  protected ActivityMemberEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btEdit, ConstraintLayout constraintLayout15, ConstraintLayout constraintLayout16,
      EditText edtReferralCode, ImageView imageView36, ConstraintLayout llSales,
      ConstraintLayout llSelectStore, NestedScrollView nestedScrollView3, RecyclerView rvMemberFixed,
      RecyclerView rvMemberModify, TextView textView113, TextView textView116, TextView textView186,
      Toolbar toolbar, TextView toolbarTitle, TextView tvSelectStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btEdit = btEdit;
    this.constraintLayout15 = constraintLayout15;
    this.constraintLayout16 = constraintLayout16;
    this.edtReferralCode = edtReferralCode;
    this.imageView36 = imageView36;
    this.llSales = llSales;
    this.llSelectStore = llSelectStore;
    this.nestedScrollView3 = nestedScrollView3;
    this.rvMemberFixed = rvMemberFixed;
    this.rvMemberModify = rvMemberModify;
    this.textView113 = textView113;
    this.textView116 = textView116;
    this.textView186 = textView186;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvSelectStore = tvSelectStore;
  }

  /**
   * Implemented by the subclass, which decides whether a new value also schedules a rebind of the
   * views.
   */
  public abstract void setData(@Nullable MemberInfo1Data data);

  @Nullable
  public MemberInfo1Data getData() {
    return mData;
  }

  @NonNull
  public static ActivityMemberEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view, so the returned root is not attached anywhere and the caller
    // must add it, for example as the activity content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMemberEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding.inflateInternal inflates activity_member_edit; root
    // and attachToRoot follow LayoutInflater rules.
    return ViewDataBinding.<ActivityMemberEditBinding>inflateInternal(inflater, R.layout.activity_member_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMemberEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberEditBinding>inflateInternal(inflater, R.layout.activity_member_edit, null, false, component);
  }

  /**
   * The view must be the root of an activity_member_edit layout; the result of the layout-id based
   * bind is cast to this type.
   */
  public static ActivityMemberEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMemberEditBinding)bind(component, view, R.layout.activity_member_edit);
  }
}

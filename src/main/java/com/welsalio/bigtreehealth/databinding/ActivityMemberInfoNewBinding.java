/*
 * Declares the view references and the data variable for the activity_member_info_new layout,
 * which is built from constraint layouts, guidelines, text views and a circular image view. The
 * static inflate overloads load that layout through ViewDataBinding.inflateInternal. The bind
 * overloads wrap a view already inflated from it. Overloads without a component argument use
 * DataBindingUtil's default component. A subclass finds the views, passes them to the protected
 * constructor and implements setData; getData returns the field that setData writes, and the
 * subclass fills seven of the text views from it.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;
import com.welsalio.bigtreehealth.ui.home.data.MemberInfo1Data;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityMemberInfoNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ConstraintLayout constraintLayout14;

  @NonNull
  public final Guideline guideline23;

  @NonNull
  public final Guideline guideline30;

  @NonNull
  public final Guideline guideline31;

  @NonNull
  public final Guideline guideline33;

  @NonNull
  public final Guideline guideline34;

  @NonNull
  public final Guideline guideline37;

  @NonNull
  public final Guideline guideline39;

  @NonNull
  public final Guideline guideline40;

  @NonNull
  public final Guideline guideline43;

  /**
   * Circular image view from the de.hdodenhof circleimageview library, which extends ImageView.
   */
  @NonNull
  public final CircleImageView ivImg;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final NestedScrollView nestedScrollView3;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView57;

  /**
   * Receives data.getName() during the subclass's binding pass, or null when data is null.
   */
  @NonNull
  public final TextView textView58;

  /**
   * Receives data.getCellPhone() during the subclass's binding pass.
   */
  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final TextView textView64;

  /**
   * textView65 to textView69 receive gender, email, the composed address line, birthday and
   * telephone, in that order, during the subclass's binding pass; the other numbered text views
   * are not set from data.
   */
  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textView68;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvIdc;

  @NonNull
  public final TextView tvIdcType;

  @NonNull
  public final TextView txtEmpId;

  @NonNull
  public final TextView txtEmpIdTitle;

  /**
   * Holds the MemberInfo1Data last passed to setData, or null before the first call.
   */
  @Bindable
  protected MemberInfo1Data mData;

  /**
   * Only a subclass can call this; it must pass the views in exactly this parameter order, and
   * _localFieldCount tells ViewDataBinding how many observable fields it tracks.
   */
  protected ActivityMemberInfoNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout12,
      ConstraintLayout constraintLayout13, ConstraintLayout constraintLayout14,
      Guideline guideline23, Guideline guideline30, Guideline guideline31, Guideline guideline33,
      Guideline guideline34, Guideline guideline37, Guideline guideline39, Guideline guideline40,
      Guideline guideline43, CircleImageView ivImg, ImageView ivUpload,
      NestedScrollView nestedScrollView3, TextView textView56, TextView textView57,
      TextView textView58, TextView textView59, TextView textView60, TextView textView61,
      TextView textView62, TextView textView63, TextView textView64, TextView textView65,
      TextView textView66, TextView textView67, TextView textView68, TextView textView69,
      Toolbar toolbar, TextView toolbarTitle, TextView tvIdc, TextView tvIdcType,
      TextView txtEmpId, TextView txtEmpIdTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayout14 = constraintLayout14;
    this.guideline23 = guideline23;
    this.guideline30 = guideline30;
    this.guideline31 = guideline31;
    this.guideline33 = guideline33;
    this.guideline34 = guideline34;
    this.guideline37 = guideline37;
    this.guideline39 = guideline39;
    this.guideline40 = guideline40;
    this.guideline43 = guideline43;
    this.ivImg = ivImg;
    this.ivUpload = ivUpload;
    this.nestedScrollView3 = nestedScrollView3;
    this.textView56 = textView56;
    this.textView57 = textView57;
    this.textView58 = textView58;
    this.textView59 = textView59;
    this.textView60 = textView60;
    this.textView61 = textView61;
    this.textView62 = textView62;
    this.textView63 = textView63;
    this.textView64 = textView64;
    this.textView65 = textView65;
    this.textView66 = textView66;
    this.textView67 = textView67;
    this.textView68 = textView68;
    this.textView69 = textView69;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvIdc = tvIdc;
    this.tvIdcType = tvIdcType;
    this.txtEmpId = txtEmpId;
    this.txtEmpIdTitle = txtEmpIdTitle;
  }

  /**
   * The subclass stores the value and also marks the views for a rebind.
   */
  public abstract void setData(@Nullable MemberInfo1Data data);

  @Nullable
  public MemberInfo1Data getData() {
    return mData;
  }

  @NonNull
  public static ActivityMemberInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent view, the returned root is detached and must be added by the caller, for
    // example as the activity content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMemberInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_member_info_new by its layout id; root and attachToRoot
    // follow LayoutInflater rules.
    return ViewDataBinding.<ActivityMemberInfoNewBinding>inflateInternal(inflater, R.layout.activity_member_info_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMemberInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot set to false.
    return ViewDataBinding.<ActivityMemberInfoNewBinding>inflateInternal(inflater, R.layout.activity_member_info_new, null, false, component);
  }

  /**
   * The view must be the root of an activity_member_info_new layout; the result of the layout-id
   * based bind is cast to this type.
   */
  public static ActivityMemberInfoNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberInfoNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMemberInfoNewBinding)bind(component, view, R.layout.activity_member_info_new);
  }
}

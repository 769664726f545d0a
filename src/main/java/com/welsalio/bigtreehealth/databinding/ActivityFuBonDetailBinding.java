/*
 * Holds typed references to the views of the activity_fu_bon_detail layout, plus a bindable
 * FuBonInfoData variable. The constructor takes every view in a fixed parameter order and stores
 * each in a final field. The static inflate and bind factories supply the layout id and a binding
 * component before handing off to ViewDataBinding. setData is left to a subclass, and getData
 * returns whatever that subclass last stored in mData.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.refactor.library.SmoothCheckBox;

import com.welsalio.bigtreehealth.R;
import com.welsalio.bigtreehealth.ui.home.data.FuBonInfoData;
import com.welsalio.bigtreehealth.util.component.AsteriskTextView;

public abstract class ActivityFuBonDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btConfirm;

  @NonNull
  public final CardView cardView10;

  @NonNull
  public final CardView cardView11;

  @NonNull
  public final CardView cardView12;

  @NonNull
  public final CardView cardView13;

  @NonNull
  public final CardView cardView15;

  @NonNull
  public final CardView cardView16;

  @NonNull
  public final CardView cardView7;

  @NonNull
  public final CardView cardView8;

  @NonNull
  public final CardView cardView9;

  /**
   * Typed as the SmoothCheckBox library class rather than the platform CheckBox, so callers use
   * that library's API on it.
   */
  @NonNull
  public final SmoothCheckBox cbConfirm;

  @NonNull
  public final ConstraintLayout constraintLayout28;

  @NonNull
  public final ConstraintLayout constraintLayout29;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  /**
   * The binding only holds these input fields. Reading or checking their text is left to whoever
   * uses the binding.
   */
  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtId;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtPostal;

  /**
   * Guidelines are layout anchors with no content of their own. They appear here because they
   * carry ids in the layout.
   */
  @NonNull
  public final Guideline guideline60;

  @NonNull
  public final Guideline guideline64;

  @NonNull
  public final Guideline guideline65;

  @NonNull
  public final Guideline guideline66;

  @NonNull
  public final Guideline guideline67;

  /**
   * These labels are the project's AsteriskTextView rather than a plain TextView. The field type
   * has to match the class declared in the layout.
   */
  @NonNull
  public final AsteriskTextView textView112;

  @NonNull
  public final AsteriskTextView textView114;

  @NonNull
  public final AsteriskTextView textView117;

  @NonNull
  public final AsteriskTextView textView120;

  @NonNull
  public final AsteriskTextView textView123;

  @NonNull
  public final AsteriskTextView textView125;

  @NonNull
  public final AsteriskTextView textView127;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final AsteriskTextView textView76;

  @NonNull
  public final TextView textView78;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * A TextView rather than an EditText like the edt fields, so it takes no typed input through
   * this reference.
   */
  @NonNull
  public final TextView tvBirthday;

  @Bindable
  protected FuBonInfoData mData;

  /**
   * Parameters follow the alphabetical order of the field names, so cardView10 precedes cardView7
   * and constraintLayout28 precedes constraintLayout9. Many share a type, such as CardView,
   * EditText and AsteriskTextView, so an argument passed out of order would compile and bind a
   * field to the wrong view.
   */
  protected ActivityFuBonDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btConfirm, CardView cardView10, CardView cardView11,
      CardView cardView12, CardView cardView13, CardView cardView15, CardView cardView16,
      CardView cardView7, CardView cardView8, CardView cardView9, SmoothCheckBox cbConfirm,
      ConstraintLayout constraintLayout28, ConstraintLayout constraintLayout29,
      ConstraintLayout constraintLayout9, EditText edtAddress, EditText edtEmail, EditText edtId,
      EditText edtName, EditText edtPhone, EditText edtPostal, Guideline guideline60,
      Guideline guideline64, Guideline guideline65, Guideline guideline66, Guideline guideline67,
      AsteriskTextView textView112, AsteriskTextView textView114, AsteriskTextView textView117,
      AsteriskTextView textView120, AsteriskTextView textView123, AsteriskTextView textView125,
      AsteriskTextView textView127, TextView textView50, AsteriskTextView textView76,
      TextView textView78, Toolbar toolbar, TextView toolbarTitle, TextView tvBirthday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.cardView10 = cardView10;
    this.cardView11 = cardView11;
    this.cardView12 = cardView12;
    this.cardView13 = cardView13;
    this.cardView15 = cardView15;
    this.cardView16 = cardView16;
    this.cardView7 = cardView7;
    this.cardView8 = cardView8;
    this.cardView9 = cardView9;
    this.cbConfirm = cbConfirm;
    this.constraintLayout28 = constraintLayout28;
    this.constraintLayout29 = constraintLayout29;
    this.constraintLayout9 = constraintLayout9;
    this.edtAddress = edtAddress;
    this.edtEmail = edtEmail;
    this.edtId = edtId;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.edtPostal = edtPostal;
    this.guideline60 = guideline60;
    this.guideline64 = guideline64;
    this.guideline65 = guideline65;
    this.guideline66 = guideline66;
    this.guideline67 = guideline67;
    this.textView112 = textView112;
    this.textView114 = textView114;
    this.textView117 = textView117;
    this.textView120 = textView120;
    this.textView123 = textView123;
    this.textView125 = textView125;
    this.textView127 = textView127;
    this.textView50 = textView50;
    this.textView76 = textView76;
    this.textView78 = textView78;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvBirthday = tvBirthday;
  }

  /**
   * Implemented by a subclass, which decides how the value reaches the views. A null argument is
   * allowed by the annotation.
   */
  public abstract void setData(@Nullable FuBonInfoData data);

  /**
   * Returns mData as stored, which may be null if setData has not been called.
   */
  @Nullable
  public FuBonInfoData getData() {
    return mData;
  }

  /**
   * Uses the default binding component and passes root and attachToRoot through unchanged.
   */
  @NonNull
  public static ActivityFuBonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or at the two-argument variant. Both call inflateInternal
   * with R.layout.activity_fu_bon_detail.
   */
  @Deprecated
  @NonNull
  public static ActivityFuBonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFuBonDetailBinding>inflateInternal(inflater, R.layout.activity_fu_bon_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent via the overload below, using the default component.
   */
  @NonNull
  public static ActivityFuBonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root with attachToRoot false returns a parentless view with no parent-derived layout
   * params.
   */
  @Deprecated
  @NonNull
  public static ActivityFuBonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFuBonDetailBinding>inflateInternal(inflater, R.layout.activity_fu_bon_detail, null, false, component);
  }

  /**
   * Binds to an already inflated view of this layout instead of inflating a new one.
   */
  public static ActivityFuBonDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from activity_fu_bon_detail, whose id is
   * passed to the base bind.
   */
  @Deprecated
  public static ActivityFuBonDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFuBonDetailBinding)bind(component, view, R.layout.activity_fu_bon_detail);
  }
}

/*
 * Holds typed references to the views of the registration layout plus one bindable member-data
 * value, and offers static entry points that either inflate that layout or attach to an already
 * inflated view. Every entry point ends in ViewDataBinding, which returns the binding object for
 * this layout. The subclass fills each view field through this class's constructor and implements
 * setData. Callers get an instance from inflate or bind, then call setData so the data's text
 * values are copied into the form's fields.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;
import com.welsalio.bigtreehealth.ui.home.data.MemberInfo1Data;
import com.welsalio.bigtreehealth.util.component.AsteriskTextView;

/**
 * Abstract, so only a subclass that knows how the layout maps to these fields can be built; each
 * public view field is final and assigned once in the constructor.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button btConfirm;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtIdc;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtReferralCode;

  @NonNull
  public final EditText edtTel;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ConstraintLayout llSales;

  @NonNull
  public final ConstraintLayout llSelectStore;

  @NonNull
  public final NestedScrollView nestedScrollView3;

  @NonNull
  public final RadioButton rbBoy;

  @NonNull
  public final RadioButton rbGirl;

  @NonNull
  public final RadioButton rbIdc;

  @NonNull
  public final RadioButton rbResident;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final RadioGroup rgIdcType;

  @NonNull
  public final TextView textView113;

  @NonNull
  public final TextView textView116;

  @NonNull
  public final TextView textView186;

  @NonNull
  public final TextView textView187;

  @NonNull
  public final TextView textView188;

  @NonNull
  public final TextView textView189;

  @NonNull
  public final AsteriskTextView textView40;

  @NonNull
  public final AsteriskTextView textView42;

  @NonNull
  public final AsteriskTextView textView44;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView72;

  @NonNull
  public final TextView textView74;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final AsteriskTextView textViewEmpId;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCounty;

  @NonNull
  public final TextView tvIdc;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSelectStore;

  @NonNull
  public final TextView txtEmpId;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  @NonNull
  public final View view15;

  @NonNull
  public final View view4;

  @NonNull
  public final View view9;

  @NonNull
  public final View viewEmp;

  /**
   * Holds the value last passed to setData, which getData returns and the subclass reads when it
   * rebinds; it is null until setData stores something.
   */
  @Bindable
  protected MemberInfo1Data mData;

  /**
   * Receives views already resolved from the layout and stores each one in its same-named field.
   * The parameter order must match the order the subclass passes them in: many parameters share a
   * type, so swapping two would still compile but wire the wrong view. _localFieldCount is the
   * number of observable fields the binding tracks and goes straight to the base class.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btConfirm, ConstraintLayout constraintLayout15,
      ConstraintLayout constraintLayout16, EditText edtAddress, EditText edtEmail,
      EditText edtIdc, EditText edtName, EditText edtReferralCode, EditText edtTel,
      ImageView imageView17, ImageView imageView24, ImageView imageView36,
      ConstraintLayout llSales, ConstraintLayout llSelectStore, NestedScrollView nestedScrollView3,
      RadioButton rbBoy, RadioButton rbGirl, RadioButton rbIdc, RadioButton rbResident,
      RadioGroup rgGender, RadioGroup rgIdcType, TextView textView113, TextView textView116,
      TextView textView186, TextView textView187, TextView textView188, TextView textView189,
      AsteriskTextView textView40, AsteriskTextView textView42, AsteriskTextView textView44,
      TextView textView47, TextView textView72, TextView textView74, TextView textView75,
      TextView textView77, AsteriskTextView textViewEmpId, Toolbar toolbar, TextView toolbarTitle,
      TextView tvBirthday, TextView tvCounty, TextView tvIdc, TextView tvPhone,
      TextView tvSelectStore, TextView txtEmpId, View view10, View view11, View view12, View view13,
      View view14, View view15, View view4, View view9, View viewEmp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.constraintLayout15 = constraintLayout15;
    this.constraintLayout16 = constraintLayout16;
    this.edtAddress = edtAddress;
    this.edtEmail = edtEmail;
    this.edtIdc = edtIdc;
    this.edtName = edtName;
    this.edtReferralCode = edtReferralCode;
    this.edtTel = edtTel;
    this.imageView17 = imageView17;
    this.imageView24 = imageView24;
    this.imageView36 = imageView36;
    this.llSales = llSales;
    this.llSelectStore = llSelectStore;
    this.nestedScrollView3 = nestedScrollView3;
    this.rbBoy = rbBoy;
    this.rbGirl = rbGirl;
    this.rbIdc = rbIdc;
    this.rbResident = rbResident;
    this.rgGender = rgGender;
    this.rgIdcType = rgIdcType;
    this.textView113 = textView113;
    this.textView116 = textView116;
    this.textView186 = textView186;
    this.textView187 = textView187;
    this.textView188 = textView188;
    this.textView189 = textView189;
    this.textView40 = textView40;
    this.textView42 = textView42;
    this.textView44 = textView44;
    this.textView47 = textView47;
    this.textView72 = textView72;
    this.textView74 = textView74;
    this.textView75 = textView75;
    this.textView77 = textView77;
    this.textViewEmpId = textViewEmpId;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvBirthday = tvBirthday;
    this.tvCounty = tvCounty;
    this.tvIdc = tvIdc;
    this.tvPhone = tvPhone;
    this.tvSelectStore = tvSelectStore;
    this.txtEmpId = txtEmpId;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
    this.view15 = view15;
    this.view4 = view4;
    this.view9 = view9;
    this.viewEmp = viewEmp;
  }

  /**
   * Implemented by the subclass, which stores the value and schedules a rebind so the form's text
   * views show its fields; a null value is accepted.
   */
  public abstract void setData(@Nullable MemberInfo1Data data);

  /**
   * Returns the reference setData last stored, or null if nothing has been set.
   */
  @Nullable
  public MemberInfo1Data getData() {
    return mData;
  }

  /**
   * Inflates using the default binding component; when attachToRoot is true the new layout is
   * added to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, through the overload below, using the default
   * component.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null as the parent and false for attachToRoot, so the result is a detached view tree
   * built with the given component.
   */
  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  /**
   * All inflate overloads end here; inflateInternal inflates R.layout.activity_register and
   * returns the binding created for that layout, cast to this type.
   */
  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the view came from R.layout.activity_register, because the base bind
   * looks up the binding by that layout id.
   */
  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}

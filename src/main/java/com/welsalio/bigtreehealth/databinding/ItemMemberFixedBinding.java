/*
 * Gives typed, non-null references to the views of the item_member_fixed layout, each looked up by
 * id. Either inflate overload produces the view tree and passes it to bind, which searches for
 * each child by id in a fixed order and hands all of them, with the root cast to ConstraintLayout,
 * to the private constructor. The constructor only stores its arguments, so every public field is
 * set once and never changes. If any id is absent, bind stops at the first missing one and throws,
 * so a caller never receives a partly filled binding.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;
import com.welsalio.bigtreehealth.util.component.AsteriskTextView;

public final class ItemMemberFixedBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * edtContent is the first lookup in bind, so a view tree that lacks every id reports
   * edt_content.
   */
  @NonNull
  public final EditText edtContent;

  @NonNull
  public final EditText edtIdc;

  /**
   * The guideline fields are required by bind in the same way as visible views, so removing any of
   * them from the layout makes every bind call throw, even if no caller reads the field.
   */
  @NonNull
  public final Guideline guideline107;

  @NonNull
  public final Guideline guideline108;

  @NonNull
  public final Guideline guideline109;

  @NonNull
  public final Guideline guideline110;

  @NonNull
  public final Guideline guideline111;

  @NonNull
  public final Guideline guidelineEmp;

  /**
   * The six ConstraintLayout fields are each looked up from the root; bind checks only that each
   * id exists somewhere below rootView, not how these containers nest.
   */
  @NonNull
  public final ConstraintLayout llEdit;

  @NonNull
  public final ConstraintLayout llEmpId;

  @NonNull
  public final ConstraintLayout llGender;

  @NonNull
  public final ConstraintLayout llIdc;

  @NonNull
  public final ConstraintLayout llSelect;

  @NonNull
  public final ConstraintLayout llText;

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
  public final AsteriskTextView textView44;

  @NonNull
  public final TextView tvContent;

  /**
   * bind never checks visibility, so views that are invisible or gone still count as found.
   */
  @NonNull
  public final TextView tvEditError;

  @NonNull
  public final TextView tvEditRemark;

  @NonNull
  public final TextView tvEdtTitle;

  @NonNull
  public final AsteriskTextView tvEmpId;

  @NonNull
  public final TextView tvEmpIdContent;

  @NonNull
  public final TextView tvIdc;

  @NonNull
  public final TextView tvIdcError;

  @NonNull
  public final TextView tvSelectContent;

  @NonNull
  public final TextView tvSelectRemark;

  @NonNull
  public final TextView tvSelectTitle;

  @NonNull
  public final AsteriskTextView tvTitle;

  /**
   * Plain View fields only need something under their ids; any View subclass satisfies bind for
   * them.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view45;

  @NonNull
  public final View view46;

  @NonNull
  public final View view49;

  @NonNull
  public final View viewEmp;

  /**
   * Private so that instances come only from bind, which has checked every argument for null; the
   * parameter order here must match the argument order of the call at the end of bind.
   */
  private ItemMemberFixedBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtContent,
      @NonNull EditText edtIdc, @NonNull Guideline guideline107, @NonNull Guideline guideline108,
      @NonNull Guideline guideline109, @NonNull Guideline guideline110,
      @NonNull Guideline guideline111, @NonNull Guideline guidelineEmp,
      @NonNull ConstraintLayout llEdit, @NonNull ConstraintLayout llEmpId,
      @NonNull ConstraintLayout llGender, @NonNull ConstraintLayout llIdc,
      @NonNull ConstraintLayout llSelect, @NonNull ConstraintLayout llText,
      @NonNull RadioButton rbBoy, @NonNull RadioButton rbGirl, @NonNull RadioButton rbIdc,
      @NonNull RadioButton rbResident, @NonNull RadioGroup rgGender,
      @NonNull RadioGroup rgIdcType, @NonNull AsteriskTextView textView44,
      @NonNull TextView tvContent, @NonNull TextView tvEditError, @NonNull TextView tvEditRemark,
      @NonNull TextView tvEdtTitle, @NonNull AsteriskTextView tvEmpId,
      @NonNull TextView tvEmpIdContent, @NonNull TextView tvIdc, @NonNull TextView tvIdcError,
      @NonNull TextView tvSelectContent, @NonNull TextView tvSelectRemark,
      @NonNull TextView tvSelectTitle, @NonNull AsteriskTextView tvTitle, @NonNull View view1,
      @NonNull View view2, @NonNull View view45, @NonNull View view46, @NonNull View view49,
      @NonNull View viewEmp) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.edtIdc = edtIdc;
    this.guideline107 = guideline107;
    this.guideline108 = guideline108;
    this.guideline109 = guideline109;
    this.guideline110 = guideline110;
    this.guideline111 = guideline111;
    this.guidelineEmp = guidelineEmp;
    this.llEdit = llEdit;
    this.llEmpId = llEmpId;
    this.llGender = llGender;
    this.llIdc = llIdc;
    this.llSelect = llSelect;
    this.llText = llText;
    this.rbBoy = rbBoy;
    this.rbGirl = rbGirl;
    this.rbIdc = rbIdc;
    this.rbResident = rbResident;
    this.rgGender = rgGender;
    this.rgIdcType = rgIdcType;
    this.textView44 = textView44;
    this.tvContent = tvContent;
    this.tvEditError = tvEditError;
    this.tvEditRemark = tvEditRemark;
    this.tvEdtTitle = tvEdtTitle;
    this.tvEmpId = tvEmpId;
    this.tvEmpIdContent = tvEmpIdContent;
    this.tvIdc = tvIdc;
    this.tvIdcError = tvIdcError;
    this.tvSelectContent = tvSelectContent;
    this.tvSelectRemark = tvSelectRemark;
    this.tvSelectTitle = tvSelectTitle;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.view45 = view45;
    this.view46 = view46;
    this.view49 = view49;
    this.viewEmp = viewEmp;
  }

  /**
   * Returns the same ConstraintLayout that bind received as rootView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not generated for any container
   * and the caller must add the view somewhere itself.
   */
  @NonNull
  public static ItemMemberFixedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false and adds the root by hand when attachToParent is true;
   * passing parent still lets the inflater build layout parameters suited to that parent.
   */
  @NonNull
  public static ItemMemberFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_fixed, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException, so a parent
    // must be supplied whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, not only one produced by inflate here, provided its root is a
   * ConstraintLayout and all 39 ids exist below it.
   */
  @NonNull
  public static ItemMemberFixedBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after it can still read the last id that was
    // tried.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // throw below; only when all 39 lookups succeed is a binding returned.
    missingId: {
      id = R.id.edt_content;
      // findChildViewById returns null when nothing inside rootView has the id; the result is cast
      // to the declared type on assignment, so a view of the wrong class fails with
      // ClassCastException instead of reaching the null check.
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.edt_idc;
      EditText edtIdc = ViewBindings.findChildViewById(rootView, id);
      if (edtIdc == null) {
        break missingId;
      }

      id = R.id.guideline107;
      Guideline guideline107 = ViewBindings.findChildViewById(rootView, id);
      if (guideline107 == null) {
        break missingId;
      }

      id = R.id.guideline108;
      Guideline guideline108 = ViewBindings.findChildViewById(rootView, id);
      if (guideline108 == null) {
        break missingId;
      }

      id = R.id.guideline109;
      Guideline guideline109 = ViewBindings.findChildViewById(rootView, id);
      if (guideline109 == null) {
        break missingId;
      }

      id = R.id.guideline110;
      Guideline guideline110 = ViewBindings.findChildViewById(rootView, id);
      if (guideline110 == null) {
        break missingId;
      }

      id = R.id.guideline111;
      Guideline guideline111 = ViewBindings.findChildViewById(rootView, id);
      if (guideline111 == null) {
        break missingId;
      }

      id = R.id.guidelineEmp;
      Guideline guidelineEmp = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEmp == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      ConstraintLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_emp_id;
      ConstraintLayout llEmpId = ViewBindings.findChildViewById(rootView, id);
      if (llEmpId == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      ConstraintLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_idc;
      ConstraintLayout llIdc = ViewBindings.findChildViewById(rootView, id);
      if (llIdc == null) {
        break missingId;
      }

      id = R.id.ll_select;
      ConstraintLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.ll_text;
      ConstraintLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.rb_boy;
      RadioButton rbBoy = ViewBindings.findChildViewById(rootView, id);
      if (rbBoy == null) {
        break missingId;
      }

      id = R.id.rb_girl;
      RadioButton rbGirl = ViewBindings.findChildViewById(rootView, id);
      if (rbGirl == null) {
        break missingId;
      }

      id = R.id.rb_idc;
      RadioButton rbIdc = ViewBindings.findChildViewById(rootView, id);
      if (rbIdc == null) {
        break missingId;
      }

      id = R.id.rb_resident;
      RadioButton rbResident = ViewBindings.findChildViewById(rootView, id);
      if (rbResident == null) {
        break missingId;
      }

      // Each RadioGroup is found by id on its own; bind does not check that the radio buttons
      // above sit inside it.
      id = R.id.rg_gender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.rg_idc_type;
      RadioGroup rgIdcType = ViewBindings.findChildViewById(rootView, id);
      if (rgIdcType == null) {
        break missingId;
      }

      id = R.id.textView44;
      AsteriskTextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_edit_error;
      TextView tvEditError = ViewBindings.findChildViewById(rootView, id);
      if (tvEditError == null) {
        break missingId;
      }

      id = R.id.tv_edit_remark;
      TextView tvEditRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvEditRemark == null) {
        break missingId;
      }

      id = R.id.tv_edt_title;
      TextView tvEdtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEdtTitle == null) {
        break missingId;
      }

      id = R.id.tv_emp_id;
      AsteriskTextView tvEmpId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpId == null) {
        break missingId;
      }

      id = R.id.tv_emp_id_content;
      TextView tvEmpIdContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpIdContent == null) {
        break missingId;
      }

      id = R.id.tv_idc;
      TextView tvIdc = ViewBindings.findChildViewById(rootView, id);
      if (tvIdc == null) {
        break missingId;
      }

      id = R.id.tv_idc_error;
      TextView tvIdcError = ViewBindings.findChildViewById(rootView, id);
      if (tvIdcError == null) {
        break missingId;
      }

      id = R.id.tv_select_content;
      TextView tvSelectContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectContent == null) {
        break missingId;
      }

      id = R.id.tv_select_remark;
      TextView tvSelectRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRemark == null) {
        break missingId;
      }

      id = R.id.tv_select_title;
      TextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AsteriskTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view45;
      View view45 = ViewBindings.findChildViewById(rootView, id);
      if (view45 == null) {
        break missingId;
      }

      id = R.id.view46;
      View view46 = ViewBindings.findChildViewById(rootView, id);
      if (view46 == null) {
        break missingId;
      }

      id = R.id.view49;
      View view49 = ViewBindings.findChildViewById(rootView, id);
      if (view49 == null) {
        break missingId;
      }

      id = R.id.view_emp;
      View viewEmp = ViewBindings.findChildViewById(rootView, id);
      if (viewEmp == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded, so a root of the wrong type surfaces as a
      // ClassCastException rather than the missing-id message.
      return new ItemMemberFixedBinding((ConstraintLayout) rootView, edtContent, edtIdc,
          guideline107, guideline108, guideline109, guideline110, guideline111, guidelineEmp,
          llEdit, llEmpId, llGender, llIdc, llSelect, llText, rbBoy, rbGirl, rbIdc, rbResident,
          rgGender, rgIdcType, textView44, tvContent, tvEditError, tvEditRemark, tvEdtTitle,
          tvEmpId, tvEmpIdContent, tvIdc, tvIdcError, tvSelectContent, tvSelectRemark,
          tvSelectTitle, tvTitle, view1, view2, view45, view46, view49, viewEmp);
    }
    // id still holds the lookup that failed, so the message names the first missing view in lookup
    // order: with both rb_girl and view2 absent, the search stops at rb_girl and only that
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

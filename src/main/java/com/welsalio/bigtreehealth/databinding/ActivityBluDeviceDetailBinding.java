/*
 * Holds typed references to the views of the activity_blu_device_detail layout, so callers can
 * reach them without repeated lookups. A caller either passes an existing view tree to bind, or
 * calls an inflate overload, which builds the tree from the layout and hands its root to bind.
 * bind looks up thirty child views by id in a fixed order and stops at the first one that is
 * absent, throwing an exception that names it. Only when all are found does it call the private
 * constructor, so every public field is set and non-null afterwards.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

/**
 * Instances hold only final fields, so a binding never changes after bind returns; a new binding
 * is needed for each inflated or bound view tree.
 */
public final class ActivityBluDeviceDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to ConstraintLayout, so the layout's
   * outermost element must be a ConstraintLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView although the id reads like a button, so the layout element must be a
   * TextView or a subclass; the generic result of findChildViewById is assigned without a check,
   * and a mismatch surfaces as ClassCastException inside bind.
   */
  @NonNull
  public final TextView btClearDevice;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final CheckBox cbAutoBlu;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final EditText edtDeviceRecommendCode;

  @NonNull
  public final ConstraintLayout llBluDesc;

  @NonNull
  public final ConstraintLayout llBluRecommend;

  @NonNull
  public final ConstraintLayout llBluRemind;

  @NonNull
  public final ConstraintLayout llDesc;

  @NonNull
  public final NestedScrollView nestedScrollView3;

  @NonNull
  public final RecyclerView rvBluConnect;

  @NonNull
  public final TextView textView118;

  @NonNull
  public final TextView textView213;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView79;

  @NonNull
  public final TextView textView89;

  @NonNull
  public final TextView textView91;

  /**
   * This field and toolbarTitle are resolved with ids from com.luck.picture.lib.R rather than the
   * app's R, so the layout must use those ids for these two views.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvBluDesc;

  @NonNull
  public final TextView tvBluRemind;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvSelectDevice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any widget type with this id satisfies the lookup.
   */
  @NonNull
  public final View view27;

  @NonNull
  public final View view28;

  @NonNull
  public final View view29;

  @NonNull
  public final View view31;

  private ActivityBluDeviceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btClearDevice, @NonNull Button btConfirm, @NonNull CheckBox cbAutoBlu,
      @NonNull ConstraintLayout constraintLayout10, @NonNull EditText edtDeviceRecommendCode,
      @NonNull ConstraintLayout llBluDesc, @NonNull ConstraintLayout llBluRecommend,
      @NonNull ConstraintLayout llBluRemind, @NonNull ConstraintLayout llDesc,
      @NonNull NestedScrollView nestedScrollView3, @NonNull RecyclerView rvBluConnect,
      @NonNull TextView textView118, @NonNull TextView textView213, @NonNull TextView textView32,
      @NonNull TextView textView36, @NonNull TextView textView55, @NonNull TextView textView79,
      @NonNull TextView textView89, @NonNull TextView textView91, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvBluDesc, @NonNull TextView tvBluRemind,
      @NonNull TextView tvDevice, @NonNull TextView tvSelectDevice, @NonNull TextView tvTitle,
      @NonNull View view27, @NonNull View view28, @NonNull View view29, @NonNull View view31) {
    this.rootView = rootView;
    this.btClearDevice = btClearDevice;
    this.btConfirm = btConfirm;
    this.cbAutoBlu = cbAutoBlu;
    this.constraintLayout10 = constraintLayout10;
    this.edtDeviceRecommendCode = edtDeviceRecommendCode;
    this.llBluDesc = llBluDesc;
    this.llBluRecommend = llBluRecommend;
    this.llBluRemind = llBluRemind;
    this.llDesc = llDesc;
    this.nestedScrollView3 = nestedScrollView3;
    this.rvBluConnect = rvBluConnect;
    this.textView118 = textView118;
    this.textView213 = textView213;
    this.textView32 = textView32;
    this.textView36 = textView36;
    this.textView55 = textView55;
    this.textView79 = textView79;
    this.textView89 = textView89;
    this.textView91 = textView91;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvBluDesc = tvBluDesc;
    this.tvBluRemind = tvBluRemind;
    this.tvDevice = tvDevice;
    this.tvSelectDevice = tvSelectDevice;
    this.tvTitle = tvTitle;
    this.view27 = view27;
    this.view28 = view28;
    this.view29 = view29;
    this.view31 = view31;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is the view passed to bind, whether it came from inflate or from the caller.
    return rootView;
  }

  @NonNull
  public static ActivityBluDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container; the caller is
    // expected to attach it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root instead
    // of the parent, which bind needs; passing parent still lets the root pick up layout params
    // suited to that parent.
    View root = inflater.inflate(R.layout.activity_blu_device_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so if bind throws, the partly usable root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBluDeviceDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the failing id,
    // skipping the constructor and reaching the throw below; a fully successful pass returns from
    // inside the block.
    missingId: {
      // For example, if bt_clear_device is found but bt_confirm is not, id holds R.id.bt_confirm
      // when the block is left, and the message names that id.
      id = R.id.bt_clear_device;
      TextView btClearDevice = ViewBindings.findChildViewById(rootView, id);
      if (btClearDevice == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.cb_auto_blu;
      CheckBox cbAutoBlu = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoBlu == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.edt_device_recommend_code;
      EditText edtDeviceRecommendCode = ViewBindings.findChildViewById(rootView, id);
      if (edtDeviceRecommendCode == null) {
        break missingId;
      }

      id = R.id.ll_blu_desc;
      ConstraintLayout llBluDesc = ViewBindings.findChildViewById(rootView, id);
      if (llBluDesc == null) {
        break missingId;
      }

      id = R.id.ll_blu_recommend;
      ConstraintLayout llBluRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llBluRecommend == null) {
        break missingId;
      }

      id = R.id.ll_blu_remind;
      ConstraintLayout llBluRemind = ViewBindings.findChildViewById(rootView, id);
      if (llBluRemind == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      ConstraintLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.nestedScrollView3;
      NestedScrollView nestedScrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView3 == null) {
        break missingId;
      }

      id = R.id.rv_blu_connect;
      RecyclerView rvBluConnect = ViewBindings.findChildViewById(rootView, id);
      if (rvBluConnect == null) {
        break missingId;
      }

      id = R.id.textView118;
      TextView textView118 = ViewBindings.findChildViewById(rootView, id);
      if (textView118 == null) {
        break missingId;
      }

      id = R.id.textView213;
      TextView textView213 = ViewBindings.findChildViewById(rootView, id);
      if (textView213 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.textView79;
      TextView textView79 = ViewBindings.findChildViewById(rootView, id);
      if (textView79 == null) {
        break missingId;
      }

      id = R.id.textView89;
      TextView textView89 = ViewBindings.findChildViewById(rootView, id);
      if (textView89 == null) {
        break missingId;
      }

      id = R.id.textView91;
      TextView textView91 = ViewBindings.findChildViewById(rootView, id);
      if (textView91 == null) {
        break missingId;
      }

      // These ids come from the library's R class, matching the toolbar fields.
      id = com.luck.picture.lib.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.luck.picture.lib.R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_blu_desc;
      TextView tvBluDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBluDesc == null) {
        break missingId;
      }

      id = R.id.tv_blu_remind;
      TextView tvBluRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvBluRemind == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_select_device;
      TextView tvSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDevice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view27;
      View view27 = ViewBindings.findChildViewById(rootView, id);
      if (view27 == null) {
        break missingId;
      }

      id = R.id.view28;
      View view28 = ViewBindings.findChildViewById(rootView, id);
      if (view28 == null) {
        break missingId;
      }

      id = R.id.view29;
      View view29 = ViewBindings.findChildViewById(rootView, id);
      if (view29 == null) {
        break missingId;
      }

      id = R.id.view31;
      View view31 = ViewBindings.findChildViewById(rootView, id);
      if (view31 == null) {
        break missingId;
      }

      // The cast runs only after all children are found, so a wrong root type is reported as
      // ClassCastException, not as a missing view.
      return new ActivityBluDeviceDetailBinding((ConstraintLayout) rootView, btClearDevice,
          btConfirm, cbAutoBlu, constraintLayout10, edtDeviceRecommendCode, llBluDesc,
          llBluRecommend, llBluRemind, llDesc, nestedScrollView3, rvBluConnect, textView118,
          textView213, textView32, textView36, textView55, textView79, textView89, textView91,
          toolbar, toolbarTitle, tvBluDesc, tvBluRemind, tvDevice, tvSelectDevice, tvTitle, view27,
          view28, view29, view31);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree of the activity_member_com_finish layout and gives a typed, final reference
 * to each view that has an id in that layout. Callers either call inflate, which creates the tree
 * and passes its root to bind, or call bind directly on a tree that already exists. bind looks up
 * every required view below the root in a fixed order and builds the object only when all of them
 * are present; otherwise it throws and names the first id it could not find. Once built, the
 * object keeps the same view instances for its whole life and never looks them up again.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

/**
 * Each public field is filled once in the constructor, so reading one is a plain field access
 * rather than a new id search on every use.
 */
public final class ActivityMemberComFinishBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree. bind casts the view it is given to ConstraintLayout, so
   * the layout's root element must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final ConstraintLayout constraintLayout35;

  @NonNull
  public final Guideline guideline97;

  @NonNull
  public final Guideline guideline98;

  @NonNull
  public final Guideline guideline99;

  @NonNull
  public final ImageView iv2Finish;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final LinearLayout llAddMember;

  @NonNull
  public final LinearLayout llCheckFinish;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final TextView textView163;

  @NonNull
  public final TextView textView167;

  @NonNull
  public final TextView textView169;

  @NonNull
  public final TextView textView170;

  @NonNull
  public final TextView textView171;

  @NonNull
  public final TextView textView172;

  @NonNull
  public final TextView textView173;

  @NonNull
  public final TextView textView174;

  @NonNull
  public final TextView textView175;

  @NonNull
  public final TextView textView176;

  @NonNull
  public final TextView textView178;

  @NonNull
  public final TextView textView179;

  @NonNull
  public final TextView textView180;

  @NonNull
  public final TextView textView181;

  /**
   * Unlike the other views, toolbar and toolbarTitle are looked up with ids from the
   * com.luck.picture.lib R class, so the layout must give these two views those ids.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The constructor is private, so instances only come from bind, which has already checked that
   * every argument was found and is non-null before the fields are set.
   */
  private ActivityMemberComFinishBinding(@NonNull ConstraintLayout rootView, @NonNull Button btContinue,
      @NonNull ConstraintLayout constraintLayout35, @NonNull Guideline guideline97,
      @NonNull Guideline guideline98, @NonNull Guideline guideline99, @NonNull ImageView iv2Finish,
      @NonNull ImageView ivFinish, @NonNull LinearLayout llAddMember,
      @NonNull LinearLayout llCheckFinish, @NonNull LinearLayout llError,
      @NonNull LinearLayout llFinish, @NonNull TextView textView163, @NonNull TextView textView167,
      @NonNull TextView textView169, @NonNull TextView textView170, @NonNull TextView textView171,
      @NonNull TextView textView172, @NonNull TextView textView173, @NonNull TextView textView174,
      @NonNull TextView textView175, @NonNull TextView textView176, @NonNull TextView textView178,
      @NonNull TextView textView179, @NonNull TextView textView180, @NonNull TextView textView181,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.constraintLayout35 = constraintLayout35;
    this.guideline97 = guideline97;
    this.guideline98 = guideline98;
    this.guideline99 = guideline99;
    this.iv2Finish = iv2Finish;
    this.ivFinish = ivFinish;
    this.llAddMember = llAddMember;
    this.llCheckFinish = llCheckFinish;
    this.llError = llError;
    this.llFinish = llFinish;
    this.textView163 = textView163;
    this.textView167 = textView167;
    this.textView169 = textView169;
    this.textView170 = textView170;
    this.textView171 = textView171;
    this.textView172 = textView172;
    this.textView173 = textView173;
    this.textView174 = textView174;
    this.textView175 = textView175;
    this.textView176 = textView176;
    this.textView178 = textView178;
    this.textView179 = textView179;
    this.textView180 = textView180;
    this.textView181 = textView181;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the ConstraintLayout that bind received, which is the view to place on screen or into
   * a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no layout parameters from a parent and is not
   * attached anywhere; the caller must add getRoot itself.
   */
  @NonNull
  public static ActivityMemberComFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static ActivityMemberComFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root. With true it would return parent,
    // and bind would then search the wrong view and fail the ConstraintLayout cast. parent is
    // still passed so that the root gets layout parameters that suit it.
    View root = inflater.inflate(R.layout.activity_member_com_finish, parent, false);
    // Adding the view by hand attaches it just as the inflater would, while root stays the view
    // that is handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere; on a tree
   * from another layout it fails as soon as one required id is absent.
   */
  @NonNull
  public static ActivityMemberComFinishBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The only way to reach the throw is to break out of this labeled block. A successful run
    // returns from inside the block, so the code after it never sees a complete set of views.
    missingId: {
      id = R.id.bt_continue;
      // findChildViewById returns null instead of throwing when nothing under rootView has the id.
      // Its result is cast to the declared type on assignment, so a view of another class with
      // this id throws ClassCastException here rather than giving the missing-view message.
      Button btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.constraintLayout35;
      ConstraintLayout constraintLayout35 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout35 == null) {
        break missingId;
      }

      id = R.id.guideline97;
      Guideline guideline97 = ViewBindings.findChildViewById(rootView, id);
      if (guideline97 == null) {
        break missingId;
      }

      // The checks run in field order. If both guideline98 and textView181 were missing, the
      // message would name only guideline98, and restoring it would then expose the next missing
      // one.
      id = R.id.guideline98;
      Guideline guideline98 = ViewBindings.findChildViewById(rootView, id);
      if (guideline98 == null) {
        break missingId;
      }

      id = R.id.guideline99;
      Guideline guideline99 = ViewBindings.findChildViewById(rootView, id);
      if (guideline99 == null) {
        break missingId;
      }

      id = R.id.iv_2_finish;
      ImageView iv2Finish = ViewBindings.findChildViewById(rootView, id);
      if (iv2Finish == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.ll_add_member;
      LinearLayout llAddMember = ViewBindings.findChildViewById(rootView, id);
      if (llAddMember == null) {
        break missingId;
      }

      id = R.id.ll_check_finish;
      LinearLayout llCheckFinish = ViewBindings.findChildViewById(rootView, id);
      if (llCheckFinish == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      LinearLayout llFinish = ViewBindings.findChildViewById(rootView, id);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.textView163;
      TextView textView163 = ViewBindings.findChildViewById(rootView, id);
      if (textView163 == null) {
        break missingId;
      }

      id = R.id.textView167;
      TextView textView167 = ViewBindings.findChildViewById(rootView, id);
      if (textView167 == null) {
        break missingId;
      }

      id = R.id.textView169;
      TextView textView169 = ViewBindings.findChildViewById(rootView, id);
      if (textView169 == null) {
        break missingId;
      }

      id = R.id.textView170;
      TextView textView170 = ViewBindings.findChildViewById(rootView, id);
      if (textView170 == null) {
        break missingId;
      }

      id = R.id.textView171;
      TextView textView171 = ViewBindings.findChildViewById(rootView, id);
      if (textView171 == null) {
        break missingId;
      }

      id = R.id.textView172;
      TextView textView172 = ViewBindings.findChildViewById(rootView, id);
      if (textView172 == null) {
        break missingId;
      }

      id = R.id.textView173;
      TextView textView173 = ViewBindings.findChildViewById(rootView, id);
      if (textView173 == null) {
        break missingId;
      }

      id = R.id.textView174;
      TextView textView174 = ViewBindings.findChildViewById(rootView, id);
      if (textView174 == null) {
        break missingId;
      }

      id = R.id.textView175;
      TextView textView175 = ViewBindings.findChildViewById(rootView, id);
      if (textView175 == null) {
        break missingId;
      }

      id = R.id.textView176;
      TextView textView176 = ViewBindings.findChildViewById(rootView, id);
      if (textView176 == null) {
        break missingId;
      }

      id = R.id.textView178;
      TextView textView178 = ViewBindings.findChildViewById(rootView, id);
      if (textView178 == null) {
        break missingId;
      }

      id = R.id.textView179;
      TextView textView179 = ViewBindings.findChildViewById(rootView, id);
      if (textView179 == null) {
        break missingId;
      }

      id = R.id.textView180;
      TextView textView180 = ViewBindings.findChildViewById(rootView, id);
      if (textView180 == null) {
        break missingId;
      }

      id = R.id.textView181;
      TextView textView181 = ViewBindings.findChildViewById(rootView, id);
      if (textView181 == null) {
        break missingId;
      }

      // From here on the ids come from com.luck.picture.lib.R. If the layout's toolbar views do
      // not use those exact ids, bind throws at this point.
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

      // Reached only when all 27 lookups found a view. The arguments must follow the constructor's
      // parameter order; many neighbours share the TextView type, so a swap would still compile
      // but bind the wrong view.
      return new ActivityMemberComFinishBinding((ConstraintLayout) rootView, btContinue,
          constraintLayout35, guideline97, guideline98, guideline99, iv2Finish, ivFinish,
          llAddMember, llCheckFinish, llError, llFinish, textView163, textView167, textView169,
          textView170, textView171, textView172, textView173, textView174, textView175,
          textView176, textView178, textView179, textView180, textView181, toolbar, toolbarTitle);
    }
    // getResourceName gives the full "package:id/name" form, e.g.
    // "com.welsalio.bigtreehealth:id/bt_continue".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a partly filled binding never exists. The message gives the resource
    // name of the view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

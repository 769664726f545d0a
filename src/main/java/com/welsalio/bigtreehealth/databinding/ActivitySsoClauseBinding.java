/*
 * Binds the activity_sso_clause layout. inflate builds the view tree and passes its root to bind,
 * which finds twelve required children by id before constructing the binding. The children include
 * agree and disagree buttons, two checkboxes, an error text, a RecyclerView, a scroll view, a
 * frame, two guidelines and a toolbar with its title. Callers reach them through the public final
 * fields and use getRoot as the content view.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welsalio.bigtreehealth.R;

/**
 * Every field is final and non-null after bind succeeds.
 */
public final class ActivitySsoClauseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btAgree;

  @NonNull
  public final MaterialButton btDisagree;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final Guideline guideline120;

  @NonNull
  public final Guideline guideline122;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * radioPrivacyInfo is a CheckBox, so it toggles independently of radioSelfInfo.
   */
  @NonNull
  public final CheckBox radioPrivacyInfo;

  @NonNull
  public final CheckBox radioSelfInfo;

  @NonNull
  public final RecyclerView rvClause;

  /**
   * toolbarC is found by the app's R.id.toolbar_c, while toolbarTitle is found by a library id, so
   * the two come from different R classes.
   */
  @NonNull
  public final Toolbar toolbarC;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The constructor is private, so instances come only from bind, after every view was found.
   */
  private ActivitySsoClauseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btAgree, @NonNull MaterialButton btDisagree, @NonNull TextView errorText,
      @NonNull FrameLayout frameLayout3, @NonNull Guideline guideline120,
      @NonNull Guideline guideline122, @NonNull NestedScrollView nestedScrollView,
      @NonNull CheckBox radioPrivacyInfo, @NonNull CheckBox radioSelfInfo,
      @NonNull RecyclerView rvClause, @NonNull Toolbar toolbarC, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btAgree = btAgree;
    this.btDisagree = btDisagree;
    this.errorText = errorText;
    this.frameLayout3 = frameLayout3;
    this.guideline120 = guideline120;
    this.guideline122 = guideline122;
    this.nestedScrollView = nestedScrollView;
    this.radioPrivacyInfo = radioPrivacyInfo;
    this.radioSelfInfo = radioSelfInfo;
    this.rvClause = rvClause;
    this.toolbarC = toolbarC;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySsoClauseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySsoClauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_sso_clause, parent, false);
    if (attachToParent) {
      // Attaching happens only when attachToParent is true, in which case parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySsoClauseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw, leaving id set to the first
    // missing view. For example, if errorText is present but frameLayout3 is missing, id is
    // R.id.frameLayout3 and the later nine lookups are skipped.
    missingId: {
      id = R.id.btAgree;
      MaterialButton btAgree = ViewBindings.findChildViewById(rootView, id);
      if (btAgree == null) {
        break missingId;
      }

      id = R.id.btDisagree;
      MaterialButton btDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btDisagree == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.frameLayout3;
      FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = R.id.guideline120;
      Guideline guideline120 = ViewBindings.findChildViewById(rootView, id);
      if (guideline120 == null) {
        break missingId;
      }

      id = R.id.guideline122;
      Guideline guideline122 = ViewBindings.findChildViewById(rootView, id);
      if (guideline122 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.radioPrivacyInfo;
      CheckBox radioPrivacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (radioPrivacyInfo == null) {
        break missingId;
      }

      id = R.id.radioSelfInfo;
      CheckBox radioSelfInfo = ViewBindings.findChildViewById(rootView, id);
      if (radioSelfInfo == null) {
        break missingId;
      }

      id = R.id.rvClause;
      RecyclerView rvClause = ViewBindings.findChildViewById(rootView, id);
      if (rvClause == null) {
        break missingId;
      }

      id = R.id.toolbar_c;
      Toolbar toolbarC = ViewBindings.findChildViewById(rootView, id);
      if (toolbarC == null) {
        break missingId;
      }

      // This is the only id here taken from com.luck.picture.lib.R, so the layout must give the
      // title view that library's id.
      id = com.luck.picture.lib.R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivitySsoClauseBinding((ConstraintLayout) rootView, btAgree, btDisagree,
          errorText, frameLayout3, guideline120, guideline122, nestedScrollView, radioPrivacyInfo,
          radioSelfInfo, rvClause, toolbarC, toolbarTitle);
    }
    // getResourceName converts the numeric id into its resource name so the message identifies
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_satisfaction_evaluation layout to typed fields. inflate creates
 * the view tree and passes its root to bind, which looks up each of the ten required children by
 * id and builds the binding only when every one is found. The root view must be a
 * ConstraintLayout, because bind casts it. Callers use getRoot as the content view and reach each
 * child through the public final fields.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

/**
 * One reference is held per required child, and all are final. Once construction succeeds, none of
 * them is null, so callers need no null checks.
 */
public final class ActivitySatisfactionEvaluationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final Guideline guideline83;

  @NonNull
  public final ImageView imageView43;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvEvaluation;

  @NonNull
  public final TextView textView145;

  @NonNull
  public final TextView textView151;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final View view37;

  /**
   * The constructor is private, so instances only come from bind, which has already checked that
   * every argument was found.
   */
  private ActivitySatisfactionEvaluationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btConfirm, @NonNull Guideline guideline83, @NonNull ImageView imageView43,
      @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView rvEvaluation,
      @NonNull TextView textView145, @NonNull TextView textView151, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull View view37) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.guideline83 = guideline83;
    this.imageView43 = imageView43;
    this.relativeLayout = relativeLayout;
    this.rvEvaluation = rvEvaluation;
    this.textView145 = textView145;
    this.textView151 = textView151;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.view37 = view37;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySatisfactionEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySatisfactionEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent, not the
    // inflated view, when it attaches. Attaching separately below keeps root pointing at the
    // layout's own root, so bind receives the view it expects.
    View root = inflater.inflate(R.layout.activity_satisfaction_evaluation, parent, false);
    if (attachToParent) {
      // This line is only reached when attachToParent is true, and the caller must then pass a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySatisfactionEvaluationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw with id still holding the missing view's id. So the first absent child
    // in lookup order is the one reported. For example, if btConfirm exists but guideline83 does
    // not, id is R.id.guideline83 and no later view is looked up.
    missingId: {
      id = R.id.btConfirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.guideline83;
      Guideline guideline83 = ViewBindings.findChildViewById(rootView, id);
      if (guideline83 == null) {
        break missingId;
      }

      id = R.id.imageView43;
      ImageView imageView43 = ViewBindings.findChildViewById(rootView, id);
      if (imageView43 == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rvEvaluation;
      RecyclerView rvEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (rvEvaluation == null) {
        break missingId;
      }

      id = R.id.textView145;
      TextView textView145 = ViewBindings.findChildViewById(rootView, id);
      if (textView145 == null) {
        break missingId;
      }

      id = R.id.textView151;
      TextView textView151 = ViewBindings.findChildViewById(rootView, id);
      if (textView151 == null) {
        break missingId;
      }

      // The toolbar and toolbar_title ids come from com.luck.picture.lib.R rather than the app's
      // R, so the layout must declare these two views with those ids.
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

      id = R.id.view37;
      View view37 = ViewBindings.findChildViewById(rootView, id);
      if (view37 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivitySatisfactionEvaluationBinding((ConstraintLayout) rootView, btConfirm,
          guideline83, imageView43, relativeLayout, rvEvaluation, textView145, textView151, toolbar,
          toolbarTitle, view37);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

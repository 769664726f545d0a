/*
 * Binds the activity_service_track layout. inflate creates the view tree and hands its root to
 * bind, which resolves the five required children by id and returns a binding whose public fields
 * reference them. The children are a DragFloatActionButton, a TabLayout, a ViewPager2 and a
 * toolbar with its title. The root must be a ConstraintLayout.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welsalio.bigtreehealth.util.component.DragFloatActionButton;
import com.luck.picture.lib.R;

/**
 * Every field is final and non-null once bind succeeds.
 */
public final class ActivityServiceTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DragFloatActionButton llCs;

  @NonNull
  public final TabLayout tabServiceTrack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager2 vpServiceTrack;

  private ActivityServiceTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull DragFloatActionButton llCs, @NonNull TabLayout tabServiceTrack,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull ViewPager2 vpServiceTrack) {
    this.rootView = rootView;
    this.llCs = llCs;
    this.tabServiceTrack = tabServiceTrack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.vpServiceTrack = vpServiceTrack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // In this class, R is imported from com.luck.picture.lib, so the layout and the app-specific
    // ids are written with the full com.welsalio.bigtreehealth.R name. attachToRoot stays false so
    // that the inflater returns the layout's own root rather than the parent.
    View root = inflater.inflate(com.welsalio.bigtreehealth.R.layout.activity_service_track, parent, false);
    if (attachToParent) {
      // Attaching happens only when attachToParent is true, and a non-null parent is then
      // required.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceTrackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing child breaks out of this block, and id names it in the exception thrown below. For
    // example, if ll_cs is found but tab_service_track is not, id is R.id.tab_service_track and
    // the remaining lookups never run.
    missingId: {
      id = com.welsalio.bigtreehealth.R.id.ll_cs;
      DragFloatActionButton llCs = ViewBindings.findChildViewById(rootView, id);
      if (llCs == null) {
        break missingId;
      }

      id = com.welsalio.bigtreehealth.R.id.tab_service_track;
      TabLayout tabServiceTrack = ViewBindings.findChildViewById(rootView, id);
      if (tabServiceTrack == null) {
        break missingId;
      }

      // Unqualified R here is the imported library class, so the toolbar and its title must use
      // that library's ids in the layout.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = com.welsalio.bigtreehealth.R.id.vp_service_track;
      ViewPager2 vpServiceTrack = ViewBindings.findChildViewById(rootView, id);
      if (vpServiceTrack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityServiceTrackBinding((ConstraintLayout) rootView, llCs, tabServiceTrack,
          toolbar, toolbarTitle, vpServiceTrack);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

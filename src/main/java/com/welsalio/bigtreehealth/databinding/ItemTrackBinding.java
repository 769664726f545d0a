/*
 * Binds the item_track layout: a Guideline, an ImageView, two TextViews and a plain View, all
 * required children of a ConstraintLayout root. bind looks them up in the order guideline82,
 * ivTrack, tvStatusText, tvTrackContent, vTrack. The first one missing stops the search and is
 * named in a NullPointerException; otherwise the private constructor stores all five. The inflate
 * overloads only inflate the layout and delegate to bind.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class ItemTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is held as a field like the visible views, so if it is absent from the layout,
   * bind fails just as it would for a missing TextView.
   */
  @NonNull
  public final Guideline guideline82;

  @NonNull
  public final ImageView ivTrack;

  @NonNull
  public final TextView tvStatusText;

  @NonNull
  public final TextView tvTrackContent;

  /**
   * Typed only as View, so any view class carrying the vTrack id satisfies bind.
   */
  @NonNull
  public final View vTrack;

  private ItemTrackBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline82,
      @NonNull ImageView ivTrack, @NonNull TextView tvStatusText,
      @NonNull TextView tvTrackContent, @NonNull View vTrack) {
    this.rootView = rootView;
    this.guideline82 = guideline82;
    this.ivTrack = ivTrack;
    this.tvStatusText = tvStatusText;
    this.tvTrackContent = tvTrackContent;
    this.vTrack = vTrack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. attachToParent true needs a non-null parent, which then
    // receives the item through addView.
    View root = inflater.inflate(R.layout.item_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a miss reports its resource name.
    int id;
    missingId: {
      id = R.id.guideline82;
      Guideline guideline82 = ViewBindings.findChildViewById(rootView, id);
      if (guideline82 == null) {
        break missingId;
      }

      id = R.id.ivTrack;
      ImageView ivTrack = ViewBindings.findChildViewById(rootView, id);
      if (ivTrack == null) {
        break missingId;
      }

      id = R.id.tvStatusText;
      TextView tvStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusText == null) {
        break missingId;
      }

      id = R.id.tvTrackContent;
      TextView tvTrackContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackContent == null) {
        break missingId;
      }

      id = R.id.vTrack;
      View vTrack = ViewBindings.findChildViewById(rootView, id);
      if (vTrack == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws.
      return new ItemTrackBinding((ConstraintLayout) rootView, guideline82, ivTrack, tvStatusText,
          tvTrackContent, vTrack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects typed references to the thirteen required children of the item_experience layout plus
 * its ConstraintLayout root. Creation always goes through bind, reached directly or through either
 * inflate overload. bind looks up the children in a fixed order, stops at the first one absent,
 * and throws with that view's resource name instead of returning a partly filled binding. Once
 * built, the fields are final and non-null, so callers can use them without checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class ItemExperienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView btCancel;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final TextView textView139;

  @NonNull
  public final TextView textView146;

  @NonNull
  public final TextView textView147;

  @NonNull
  public final TextView textView148;

  @NonNull
  public final TextView textView149;

  @NonNull
  public final TextView tvAuxiliary;

  @NonNull
  public final TextView tvReservedDate;

  @NonNull
  public final TextView tvReservedTime;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final View view34;

  /**
   * Private; bind is the only caller and passes views that have all passed a null check.
   */
  private ItemExperienceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btCancel,
      @NonNull ImageView imageView11, @NonNull TextView textView139, @NonNull TextView textView146,
      @NonNull TextView textView147, @NonNull TextView textView148, @NonNull TextView textView149,
      @NonNull TextView tvAuxiliary, @NonNull TextView tvReservedDate,
      @NonNull TextView tvReservedTime, @NonNull TextView tvStoreAddress,
      @NonNull TextView tvStoreName, @NonNull View view34) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.imageView11 = imageView11;
    this.textView139 = textView139;
    this.textView146 = textView146;
    this.textView147 = textView147;
    this.textView148 = textView148;
    this.textView149 = textView149;
    this.tvAuxiliary = tvAuxiliary;
    this.tvReservedDate = tvReservedDate;
    this.tvReservedTime = tvReservedTime;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
    this.view34 = view34;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because with attachToRoot true it would return the
    // parent rather than the new root that bind needs. If attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExperienceBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, so break leaves the block knowing which view failed.
    // For example, if tvReservedTime is absent, tvStoreAddress, tvStoreName and view34 are never
    // searched.
    missingId: {
      id = R.id.btCancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.textView139;
      TextView textView139 = ViewBindings.findChildViewById(rootView, id);
      if (textView139 == null) {
        break missingId;
      }

      id = R.id.textView146;
      TextView textView146 = ViewBindings.findChildViewById(rootView, id);
      if (textView146 == null) {
        break missingId;
      }

      id = R.id.textView147;
      TextView textView147 = ViewBindings.findChildViewById(rootView, id);
      if (textView147 == null) {
        break missingId;
      }

      id = R.id.textView148;
      TextView textView148 = ViewBindings.findChildViewById(rootView, id);
      if (textView148 == null) {
        break missingId;
      }

      id = R.id.textView149;
      TextView textView149 = ViewBindings.findChildViewById(rootView, id);
      if (textView149 == null) {
        break missingId;
      }

      id = R.id.tvAuxiliary;
      TextView tvAuxiliary = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxiliary == null) {
        break missingId;
      }

      id = R.id.tvReservedDate;
      TextView tvReservedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReservedDate == null) {
        break missingId;
      }

      id = R.id.tvReservedTime;
      TextView tvReservedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReservedTime == null) {
        break missingId;
      }

      id = R.id.tvStoreAddress;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.view34;
      // view34 is requested as a plain View, so any view type with that ID satisfies it.
      View view34 = ViewBindings.findChildViewById(rootView, id);
      if (view34 == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the root is not a ConstraintLayout, and
      // no instance is created in that case.
      return new ItemExperienceBinding((ConstraintLayout) rootView, btCancel, imageView11,
          textView139, textView146, textView147, textView148, textView149, tvAuxiliary,
          tvReservedDate, tvReservedTime, tvStoreAddress, tvStoreName, view34);
    }
    // Only reached through break. The resource name, e.g. one ending in id/btCancel, makes the
    // thrown message point at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_service_track layout, so callers can reach them
 * without repeated lookups. Callers get an instance either through inflate, which inflates the
 * layout and hands its root to bind, or through bind on a view already inflated from that layout.
 * bind looks up each required child by id in a fixed order. It throws a NullPointerException
 * naming the first id it cannot find. When an instance is returned, every field is non-null and
 * final, so the references never change after construction.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

/**
 * Instances come only from bind. Each public field is assigned once in the private constructor and
 * points at a view inside the root's hierarchy.
 */
public final class ItemServiceTrackBinding implements ViewBinding {
  /**
   * bind casts the layout's top view to LinearLayout, so a root of any other type fails there with
   * a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btQueryTrack;

  @NonNull
  public final CardView cvRepair;

  @NonNull
  public final CardView cvTrack;

  @NonNull
  public final Guideline guideline84;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final RecyclerView rvTrack;

  @NonNull
  public final TextView textView139;

  @NonNull
  public final TextView textView142;

  @NonNull
  public final TextView textView146;

  @NonNull
  public final TextView textView147;

  @NonNull
  public final TextView textView148;

  @NonNull
  public final TextView textView154;

  @NonNull
  public final TextView textView155;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvRepairAddress;

  @NonNull
  public final TextView tvRepairItem;

  @NonNull
  public final TextView tvReservedDate;

  @NonNull
  public final TextView tvStatus;

  /**
   * view34 and view36 are typed only as View, so they offer no subtype-specific methods without a
   * cast.
   */
  @NonNull
  public final View view34;

  @NonNull
  public final View view36;

  /**
   * Private so that instances exist only after all twenty lookups in bind have succeeded; the
   * arguments are stored as given.
   */
  private ItemServiceTrackBinding(@NonNull LinearLayout rootView, @NonNull TextView btQueryTrack,
      @NonNull CardView cvRepair, @NonNull CardView cvTrack, @NonNull Guideline guideline84,
      @NonNull ImageView imageView11, @NonNull RecyclerView rvTrack, @NonNull TextView textView139,
      @NonNull TextView textView142, @NonNull TextView textView146, @NonNull TextView textView147,
      @NonNull TextView textView148, @NonNull TextView textView154, @NonNull TextView textView155,
      @NonNull TextView tvCode, @NonNull TextView tvRepairAddress, @NonNull TextView tvRepairItem,
      @NonNull TextView tvReservedDate, @NonNull TextView tvStatus, @NonNull View view34,
      @NonNull View view36) {
    this.rootView = rootView;
    this.btQueryTrack = btQueryTrack;
    this.cvRepair = cvRepair;
    this.cvTrack = cvTrack;
    this.guideline84 = guideline84;
    this.imageView11 = imageView11;
    this.rvTrack = rvTrack;
    this.textView139 = textView139;
    this.textView142 = textView142;
    this.textView146 = textView146;
    this.textView147 = textView147;
    this.textView148 = textView148;
    this.textView154 = textView154;
    this.textView155 = textView155;
    this.tvCode = tvCode;
    this.tvRepairAddress = tvRepairAddress;
    this.tvRepairItem = tvRepairItem;
    this.tvReservedDate = tvReservedDate;
    this.tvStatus = tvStatus;
    this.view34 = view34;
    this.view36 = view36;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true: the parent still shapes the root's
    // layout params, and the inflater returns the item root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.item_service_track, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceTrackBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and later lookups
    // are skipped; reaching the return means all twenty child views were found.
    missingId: {
      id = R.id.btQueryTrack;
      // findChildViewById returns null when no view under rootView has this id. The result is
      // assigned to the declared type, so a view of another class carrying this id fails with a
      // ClassCastException.
      TextView btQueryTrack = ViewBindings.findChildViewById(rootView, id);
      if (btQueryTrack == null) {
        break missingId;
      }

      id = R.id.cv_repair;
      CardView cvRepair = ViewBindings.findChildViewById(rootView, id);
      if (cvRepair == null) {
        break missingId;
      }

      // Example: if btQueryTrack and cv_repair are found but cvTrack is not, id equals
      // R.id.cvTrack when the break runs, and the exception message ends with that id's resource
      // name.
      id = R.id.cvTrack;
      CardView cvTrack = ViewBindings.findChildViewById(rootView, id);
      if (cvTrack == null) {
        break missingId;
      }

      id = R.id.guideline84;
      Guideline guideline84 = ViewBindings.findChildViewById(rootView, id);
      if (guideline84 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.rvTrack;
      RecyclerView rvTrack = ViewBindings.findChildViewById(rootView, id);
      if (rvTrack == null) {
        break missingId;
      }

      id = R.id.textView139;
      TextView textView139 = ViewBindings.findChildViewById(rootView, id);
      if (textView139 == null) {
        break missingId;
      }

      id = R.id.textView142;
      TextView textView142 = ViewBindings.findChildViewById(rootView, id);
      if (textView142 == null) {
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

      id = R.id.textView154;
      TextView textView154 = ViewBindings.findChildViewById(rootView, id);
      if (textView154 == null) {
        break missingId;
      }

      id = R.id.textView155;
      TextView textView155 = ViewBindings.findChildViewById(rootView, id);
      if (textView155 == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvRepairAddress;
      TextView tvRepairAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairAddress == null) {
        break missingId;
      }

      id = R.id.tvRepairItem;
      TextView tvRepairItem = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairItem == null) {
        break missingId;
      }

      id = R.id.tvReservedDate;
      TextView tvReservedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReservedDate == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view34;
      View view34 = ViewBindings.findChildViewById(rootView, id);
      if (view34 == null) {
        break missingId;
      }

      id = R.id.view36;
      View view36 = ViewBindings.findChildViewById(rootView, id);
      if (view36 == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the inflated layout's top-level view to be a
      // LinearLayout.
      return new ItemServiceTrackBinding((LinearLayout) rootView, btQueryTrack, cvRepair, cvTrack,
          guideline84, imageView11, rvTrack, textView139, textView142, textView146, textView147,
          textView148, textView154, textView155, tvCode, tvRepairAddress, tvRepairItem,
          tvReservedDate, tvStatus, view34, view36);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a mismatch between layout and binding at bind time, rather than as a
    // null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

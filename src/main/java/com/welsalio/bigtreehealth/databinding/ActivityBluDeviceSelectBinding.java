/*
 * Holds typed references to the ten required child views of the activity_blu_device_select layout
 * plus its ConstraintLayout root. inflate builds the view tree from the layout and passes its root
 * to bind, or a caller passes an existing tree to bind directly. bind resolves each view by id in
 * a fixed order, throws an exception naming the first id it cannot find, and builds the binding
 * only when every lookup succeeds.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

/**
 * Fields are final and set once by the private constructor, which only bind calls.
 */
public final class ActivityBluDeviceSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to ConstraintLayout, so the layout's outer
   * element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSelectConfirm;

  @NonNull
  public final CardView cardView19;

  /**
   * The three guideline fields are required like any other view, so removing a guideline from the
   * layout makes bind throw even if no code uses the field.
   */
  @NonNull
  public final Guideline guideline70;

  @NonNull
  public final Guideline guideline71;

  @NonNull
  public final Guideline guideline72;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final RecyclerView rvDevice;

  /**
   * The toolbar and its title are found with ids from com.luck.picture.lib.R, not the app's R.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvSelectTitle;

  /**
   * Same-typed parameters sit next to each other, so the argument order in bind must be kept in
   * step with this list.
   */
  private ActivityBluDeviceSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btSelectConfirm, @NonNull CardView cardView19, @NonNull Guideline guideline70,
      @NonNull Guideline guideline71, @NonNull Guideline guideline72, @NonNull ImageView imageView12,
      @NonNull RecyclerView rvDevice, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvSelectTitle) {
    this.rootView = rootView;
    this.btSelectConfirm = btSelectConfirm;
    this.cardView19 = cardView19;
    this.guideline70 = guideline70;
    this.guideline71 = guideline71;
    this.guideline72 = guideline72;
    this.imageView12 = imageView12;
    this.rvDevice = rvDevice;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvSelectTitle = tvSelectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not parent; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_blu_device_select, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluDeviceSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still naming that view, for example R.id.cardView19 if
    // the button is found but the card is not.
    missingId: {
      id = R.id.bt_select_confirm;
      Button btSelectConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btSelectConfirm == null) {
        break missingId;
      }

      id = R.id.cardView19;
      CardView cardView19 = ViewBindings.findChildViewById(rootView, id);
      if (cardView19 == null) {
        break missingId;
      }

      id = R.id.guideline70;
      Guideline guideline70 = ViewBindings.findChildViewById(rootView, id);
      if (guideline70 == null) {
        break missingId;
      }

      id = R.id.guideline71;
      Guideline guideline71 = ViewBindings.findChildViewById(rootView, id);
      if (guideline71 == null) {
        break missingId;
      }

      id = R.id.guideline72;
      Guideline guideline72 = ViewBindings.findChildViewById(rootView, id);
      if (guideline72 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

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

      id = R.id.tv_select_title;
      TextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      // The root cast is checked only after all children resolve, so a wrong root type gives
      // ClassCastException rather than the missing-view message.
      return new ActivityBluDeviceSelectBinding((ConstraintLayout) rootView, btSelectConfirm,
          cardView19, guideline70, guideline71, guideline72, imageView12, rvDevice, toolbar,
          toolbarTitle, tvSelectTitle);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

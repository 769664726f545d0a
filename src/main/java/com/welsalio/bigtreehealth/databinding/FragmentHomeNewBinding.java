/*
 * Binds the fragment_home_new layout: three Banners, a top ConstraintLayout, six guidelines, an
 * ImageView, an AppCompatImageView, a DragFloatActionButton, a SwipeRefreshLayout, a Toolbar, and
 * two included sub-layouts that get their own binding objects. Both inflate methods inflate the
 * layout and call bind. bind looks up views in field order, and for each include it first finds
 * the include's root by ID and then hands that root to the nested binding's bind. A view absent
 * from this layout ends binding with a NullPointerException that names its ID.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;
import com.welsalio.bigtreehealth.util.component.DragFloatActionButton;
import com.youth.banner.Banner;

public final class FragmentHomeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bAdDown;

  @NonNull
  public final Banner bAdTop;

  @NonNull
  public final Banner bWeatherTop;

  @NonNull
  public final ConstraintLayout cyTop;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final Guideline guideline22;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView imgDrugTaking;

  /**
   * A binding object, not a View: the included item layout's views are reached through its fields,
   * such as itemGroup.imgMeasure, and the include's root through itemGroup.getRoot().
   */
  @NonNull
  public final FragmentHomeItemViewBinding itemGroup;

  @NonNull
  public final DragFloatActionButton llCs;

  @NonNull
  public final SwipeRefreshLayout llRefresh;

  /**
   * Also a binding object for an included layout, built by ItemMenuNotificationBinding.bind from
   * the view found under menu_notification.
   */
  @NonNull
  public final ItemMenuNotificationBinding menuNotification;

  @NonNull
  public final Toolbar toolbar;

  private FragmentHomeNewBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bAdDown,
      @NonNull Banner bAdTop, @NonNull Banner bWeatherTop, @NonNull ConstraintLayout cyTop,
      @NonNull Guideline guideline10, @NonNull Guideline guideline18, @NonNull Guideline guideline2,
      @NonNull Guideline guideline20, @NonNull Guideline guideline22, @NonNull Guideline guideline7,
      @NonNull ImageView imageView, @NonNull AppCompatImageView imgDrugTaking,
      @NonNull FragmentHomeItemViewBinding itemGroup, @NonNull DragFloatActionButton llCs,
      @NonNull SwipeRefreshLayout llRefresh, @NonNull ItemMenuNotificationBinding menuNotification,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bAdDown = bAdDown;
    this.bAdTop = bAdTop;
    this.bWeatherTop = bWeatherTop;
    this.cyTop = cyTop;
    this.guideline10 = guideline10;
    this.guideline18 = guideline18;
    this.guideline2 = guideline2;
    this.guideline20 = guideline20;
    this.guideline22 = guideline22;
    this.guideline7 = guideline7;
    this.imageView = imageView;
    this.imgDrugTaking = imgDrugTaking;
    this.itemGroup = itemGroup;
    this.llCs = llCs;
    this.llRefresh = llRefresh;
    this.menuNotification = menuNotification;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves the block with id naming the first
    // absent view in field order.
    missingId: {
      id = R.id.bAdDown;
      Banner bAdDown = ViewBindings.findChildViewById(rootView, id);
      if (bAdDown == null) {
        break missingId;
      }

      id = R.id.bAdTop;
      Banner bAdTop = ViewBindings.findChildViewById(rootView, id);
      if (bAdTop == null) {
        break missingId;
      }

      id = R.id.bWeatherTop;
      Banner bWeatherTop = ViewBindings.findChildViewById(rootView, id);
      if (bWeatherTop == null) {
        break missingId;
      }

      id = R.id.cy_top;
      ConstraintLayout cyTop = ViewBindings.findChildViewById(rootView, id);
      if (cyTop == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline18;
      Guideline guideline18 = ViewBindings.findChildViewById(rootView, id);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline20;
      Guideline guideline20 = ViewBindings.findChildViewById(rootView, id);
      if (guideline20 == null) {
        break missingId;
      }

      id = R.id.guideline22;
      Guideline guideline22 = ViewBindings.findChildViewById(rootView, id);
      if (guideline22 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgDrugTaking;
      AppCompatImageView imgDrugTaking = ViewBindings.findChildViewById(rootView, id);
      if (imgDrugTaking == null) {
        break missingId;
      }

      id = R.id.item_group;
      // The include is first found as a plain View, so a missing include root is reported under
      // R.id.item_group by this method's own message.
      View itemGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemGroup == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a view missing inside the include makes
      // FragmentHomeItemViewBinding.bind throw with that inner ID. In that case ll_cs and the
      // later views are never checked, and the exception leaves this method without passing
      // through this block's message.
      FragmentHomeItemViewBinding binditemGroup = FragmentHomeItemViewBinding.bind(itemGroup);

      id = R.id.ll_cs;
      DragFloatActionButton llCs = ViewBindings.findChildViewById(rootView, id);
      if (llCs == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      SwipeRefreshLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.menu_notification;
      View menuNotification = ViewBindings.findChildViewById(rootView, id);
      if (menuNotification == null) {
        break missingId;
      }
      ItemMenuNotificationBinding bindmenuNotification = ItemMenuNotificationBinding.bind(menuNotification);

      // Only this ID is named through the picture library's R class; every other ID in this method
      // comes from the app's imported R.
      id = com.luck.picture.lib.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all 17 lookups succeed. The constructor receives the two nested binding
      // objects rather than the include root views, and the cast requires the layout's root to be
      // a ConstraintLayout.
      return new FragmentHomeNewBinding((ConstraintLayout) rootView, bAdDown, bAdTop, bWeatherTop,
          cyTop, guideline10, guideline18, guideline2, guideline20, guideline22, guideline7,
          imageView, imgDrugTaking, binditemGroup, llCs, llRefresh, bindmenuNotification, toolbar);
    }
    // Turns the stored numeric ID into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

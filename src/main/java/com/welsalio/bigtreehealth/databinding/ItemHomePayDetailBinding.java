/*
 * Binds the item_home_pay_detail layout, keeping an image, three text views and a plain View from
 * its ConstraintLayout root in final fields. inflate builds the tree from
 * R.layout.item_home_pay_detail and passes it to bind, which is also the entry point for a view
 * that is already inflated. bind fails on the first required ID it cannot find.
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

public final class ItemHomePayDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView tvPayDate;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayStore;

  @NonNull
  public final View view22;

  private ItemHomePayDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView9, @NonNull TextView tvPayDate, @NonNull TextView tvPayMoney,
      @NonNull TextView tvPayStore, @NonNull View view22) {
    this.rootView = rootView;
    this.imageView9 = imageView9;
    this.tvPayDate = tvPayDate;
    this.tvPayMoney = tvPayMoney;
    this.tvPayStore = tvPayStore;
    this.view22 = view22;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when a parent is given, so the parent only supplies
    // layout parameters. addView attaches it when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_pay_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePayDetailBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order: image, date, money, store, view22. If a layout lacks
    // tv_pay_money, the block breaks there and the exception names that ID, even when tv_pay_store
    // is missing too.
    missingId: {
      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.tv_pay_date;
      TextView tvPayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDate == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_store;
      TextView tvPayStore = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStore == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      return new ItemHomePayDetailBinding((ConstraintLayout) rootView, imageView9, tvPayDate,
          tvPayMoney, tvPayStore, view22);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

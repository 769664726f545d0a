/*
 * Binds the fragment_find_store layout and holds typed references to its next button, scroll
 * container, RecyclerView, two spinners and text views. Both inflate overloads funnel into bind.
 * bind checks the thirteen required children in the same order as the fields and either returns a
 * fully populated binding or throws, naming the first missing id. Once built, the object never
 * changes, and each field refers into the tree under getRoot.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class FragmentFindStoreBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btNext;

  @NonNull
  public final NestedScrollView nestedScrollView5;

  /**
   * Only the reference is stored; the binding sets no adapter or layout manager on this list, so
   * the caller must do so before items can appear.
   */
  @NonNull
  public final RecyclerView rvStoreAssistive;

  @NonNull
  public final Spinner spArrivalTime;

  @NonNull
  public final Spinner spExpTime;

  @NonNull
  public final TextView textView129;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView130;

  @NonNull
  public final TextView textView131;

  @NonNull
  public final TextView textView132;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvExpDate;

  @NonNull
  public final TextView tvStore;

  /**
   * Called solely from bind once every child is found, which is what makes the non-null field
   * annotations hold.
   */
  private FragmentFindStoreBinding(@NonNull ConstraintLayout rootView, @NonNull Button btNext,
      @NonNull NestedScrollView nestedScrollView5, @NonNull RecyclerView rvStoreAssistive,
      @NonNull Spinner spArrivalTime, @NonNull Spinner spExpTime, @NonNull TextView textView129,
      @NonNull TextView textView13, @NonNull TextView textView130, @NonNull TextView textView131,
      @NonNull TextView textView132, @NonNull TextView textView8, @NonNull TextView tvExpDate,
      @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.nestedScrollView5 = nestedScrollView5;
    this.rvStoreAssistive = rvStoreAssistive;
    this.spArrivalTime = spArrivalTime;
    this.spExpTime = spExpTime;
    this.textView129 = textView129;
    this.textView13 = textView13;
    this.textView130 = textView130;
    this.textView131 = textView131;
    this.textView132 = textView132;
    this.textView8 = textView8;
    this.tvExpDate = tvExpDate;
    this.tvStore = tvStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, no attach, so the returned root is detached and lacks
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching is decided only by the attachToParent
    // check below, while parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.fragment_find_store, parent, false);
    // Requires a non-null parent when true; a null parent would make addView throw before any
    // binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id set to that lookup's id, bypassing the
    // return. Example: a layout missing only rv_store_assistive passes bt_next and
    // nestedScrollView5, then leaves with id equal to R.id.rv_store_assistive.
    missingId: {
      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.nestedScrollView5;
      NestedScrollView nestedScrollView5 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView5 == null) {
        break missingId;
      }

      id = R.id.rv_store_assistive;
      RecyclerView rvStoreAssistive = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreAssistive == null) {
        break missingId;
      }

      id = R.id.sp_arrival_time;
      Spinner spArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (spArrivalTime == null) {
        break missingId;
      }

      id = R.id.sp_exp_time;
      Spinner spExpTime = ViewBindings.findChildViewById(rootView, id);
      if (spExpTime == null) {
        break missingId;
      }

      id = R.id.textView129;
      TextView textView129 = ViewBindings.findChildViewById(rootView, id);
      if (textView129 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView130;
      TextView textView130 = ViewBindings.findChildViewById(rootView, id);
      if (textView130 == null) {
        break missingId;
      }

      id = R.id.textView131;
      TextView textView131 = ViewBindings.findChildViewById(rootView, id);
      if (textView131 == null) {
        break missingId;
      }

      id = R.id.textView132;
      TextView textView132 = ViewBindings.findChildViewById(rootView, id);
      if (textView132 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_exp_date;
      TextView tvExpDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpDate == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups succeeded.
      return new FragmentFindStoreBinding((ConstraintLayout) rootView, btNext, nestedScrollView5,
          rvStoreAssistive, spArrivalTime, spExpTime, textView129, textView13, textView130,
          textView131, textView132, textView8, tvExpDate, tvStore);
    }
    // Reached only through a break, so id is always the first child that was not found, converted
    // here to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

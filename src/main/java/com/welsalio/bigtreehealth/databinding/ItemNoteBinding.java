/*
 * Gives typed access to the views of the item_note layout: two LinearLayout sections, three
 * RecyclerViews and a plain View under a LinearLayout root. Callers either inflate, which creates
 * the layout and then binds it, or call bind on a view they already hold. bind resolves all six
 * IDs in a fixed order and returns a holder only when every one is found; otherwise it throws.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

/**
 * A view binding implementation for item_note.xml.
 * This class provides a typed reference to a layout's views and IDs.
 */
public final class ItemNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMyNote;

  @NonNull
  public final LinearLayout llTakeCareNote;

  @NonNull
  public final RecyclerView rvNoteMy;

  @NonNull
  public final RecyclerView rvTakeCare;

  @NonNull
  public final RecyclerView rvTakeCareCommon;

  @NonNull
  public final View view;

  private ItemNoteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMyNote,
      @NonNull LinearLayout llTakeCareNote, @NonNull RecyclerView rvNoteMy,
      @NonNull RecyclerView rvTakeCare, @NonNull RecyclerView rvTakeCareCommon,
      @NonNull View view) {
    this.rootView = rootView;
    this.llMyNote = llMyNote;
    this.llTakeCareNote = llTakeCareNote;
    this.rvNoteMy = rvNoteMy;
    this.rvTakeCare = rvTakeCare;
    this.rvTakeCareCommon = rvTakeCareCommon;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build the root's layout parameters from, so
    // this form suits callers that attach and size the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the optional addView step keeps bind working on the item
    // root rather than on the parent that attachment would return.
    View root = inflater.inflate(R.layout.item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives the break and can name the
    // missing view.
    int id;
    missingId: {
      // Lookups follow field order: ll_my_note, ll_take_care_note, rv_note_my, rv_take_care,
      // rv_take_care_common, then view. If rv_take_care and view are both absent, only
      // rv_take_care is reported.
      id = R.id.ll_my_note;
      LinearLayout llMyNote = ViewBindings.findChildViewById(rootView, id);
      if (llMyNote == null) {
        break missingId;
      }

      id = R.id.ll_take_care_note;
      LinearLayout llTakeCareNote = ViewBindings.findChildViewById(rootView, id);
      if (llTakeCareNote == null) {
        break missingId;
      }

      id = R.id.rv_note_my;
      RecyclerView rvNoteMy = ViewBindings.findChildViewById(rootView, id);
      if (rvNoteMy == null) {
        break missingId;
      }

      id = R.id.rv_take_care;
      RecyclerView rvTakeCare = ViewBindings.findChildViewById(rootView, id);
      if (rvTakeCare == null) {
        break missingId;
      }

      id = R.id.rv_take_care_common;
      RecyclerView rvTakeCareCommon = ViewBindings.findChildViewById(rootView, id);
      if (rvTakeCareCommon == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException when bind is handed a root of another
      // type, even if all six children were found.
      return new ItemNoteBinding((LinearLayout) rootView, llMyNote, llTakeCareNote, rvNoteMy,
          rvTakeCare, rvTakeCareCommon, view);
    }
    // getResourceName turns the int ID into the "package:id/name" form, e.g. ending in
    // id/rv_take_care for the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

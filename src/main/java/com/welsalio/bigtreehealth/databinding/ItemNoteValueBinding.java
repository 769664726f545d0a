/*
 * Gives typed access to the seven views of the item_note_value layout under its ConstraintLayout
 * root. The inflate overloads create the layout and delegate to bind, so both paths apply the same
 * checks. bind fails fast with a NullPointerException naming the first required ID it cannot find,
 * and returns a fully populated holder otherwise. The fields are final and set once in the private
 * constructor, so a binding always refers to the views it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

/**
 * A view binding implementation for item_note_value.xml.
 * This class provides a typed reference to a layout's views and IDs.
 */
public final class ItemNoteValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout llAddNote;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvRecordName;

  @NonNull
  public final TextView tvRecordValue;

  private ItemNoteValueBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView5,
      @NonNull LinearLayout llAddNote, @NonNull LinearLayout llNote, @NonNull LinearLayout llRecord,
      @NonNull TextView tvNote, @NonNull TextView tvRecordName, @NonNull TextView tvRecordValue) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.llAddNote = llAddNote;
    this.llNote = llNote;
    this.llRecord = llRecord;
    this.tvNote = tvNote;
    this.tvRecordName = tvRecordName;
    this.tvRecordValue = tvRecordValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller is then responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-wired to false so the inflater returns the item root; when
    // attachToParent is true, parent must be non-null before addView runs.
    View root = inflater.inflate(R.layout.item_note_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteValueBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, which the code after the labelled block uses to
    // build the error message.
    int id;
    missingId: {
      // Lookup order is imageView5, ll_add_note, ll_note, ll_record, tv_note, tv_record_name,
      // tv_record_value. The first miss stops the search, so later IDs are never checked.
      id = R.id.imageView5;
      // The typed local means a view found under this ID that is not an ImageView fails the cast
      // here with ClassCastException rather than returning null.
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.ll_add_note;
      LinearLayout llAddNote = ViewBindings.findChildViewById(rootView, id);
      if (llAddNote == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_record_name;
      TextView tvRecordName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordName == null) {
        break missingId;
      }

      id = R.id.tv_record_value;
      TextView tvRecordValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordValue == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a ConstraintLayout for this
      // cast to pass.
      return new ItemNoteValueBinding((ConstraintLayout) rootView, imageView5, llAddNote, llNote,
          llRecord, tvNote, tvRecordName, tvRecordValue);
    }
    // Resolves the int kept in id to its resource name, e.g. ending in id/ll_record when ll_record
    // is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_fubon layout, found once when the binding is
 * built. inflate creates the layout and hands its root to bind. bind looks up thirty-one required
 * descendants in a fixed order and builds the binding only when every one exists, so each public
 * field is non-null afterwards. The first lookup that fails stops the search and is reported as a
 * NullPointerException naming that view's resource id. The class only stores references and sets
 * no text, values or listeners.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class ActivityFubonBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here it is final and set once in the constructor, so a view replaced
   * later in the hierarchy is not reflected.
   */
  @NonNull
  public final Button btConfirmApple;

  @NonNull
  public final Button btMore;

  @NonNull
  public final CardView cardView15;

  @NonNull
  public final CardView cardView16;

  @NonNull
  public final CardView cardView17;

  @NonNull
  public final CardView cardView6;

  @NonNull
  public final ConstraintLayout constraintLayout27;

  @NonNull
  public final ConstraintLayout constraintLayout28;

  @NonNull
  public final ConstraintLayout constraintLayout29;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final EditText edtRecommenCode;

  @NonNull
  public final Guideline guideline45;

  @NonNull
  public final Guideline guideline60;

  @NonNull
  public final Guideline guideline62;

  @NonNull
  public final Guideline guideline63;

  @NonNull
  public final Guideline guideline64;

  @NonNull
  public final Guideline guideline65;

  @NonNull
  public final Guideline guideline66;

  @NonNull
  public final Guideline guideline67;

  @NonNull
  public final Guideline guideline68;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final Spinner spStore;

  @NonNull
  public final TextView textView108;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final TextView textView87;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvRemain;

  /**
   * Private so the only way to obtain an instance is through bind, which guarantees every argument
   * was found.
   */
  private ActivityFubonBinding(@NonNull ConstraintLayout rootView, @NonNull Button btConfirmApple,
      @NonNull Button btMore, @NonNull CardView cardView15, @NonNull CardView cardView16,
      @NonNull CardView cardView17, @NonNull CardView cardView6,
      @NonNull ConstraintLayout constraintLayout27, @NonNull ConstraintLayout constraintLayout28,
      @NonNull ConstraintLayout constraintLayout29, @NonNull ConstraintLayout constraintLayout9,
      @NonNull EditText edtRecommenCode, @NonNull Guideline guideline45,
      @NonNull Guideline guideline60, @NonNull Guideline guideline62,
      @NonNull Guideline guideline63, @NonNull Guideline guideline64,
      @NonNull Guideline guideline65, @NonNull Guideline guideline66,
      @NonNull Guideline guideline67, @NonNull Guideline guideline68,
      @NonNull ImageView imageView28, @NonNull Spinner spStore, @NonNull TextView textView108,
      @NonNull TextView textView109, @NonNull TextView textView37, @NonNull TextView textView70,
      @NonNull TextView textView86, @NonNull TextView textView87, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvRemain) {
    // Plain assignments with no checks; the non-null guarantee rests entirely on the lookups in
    // bind.
    this.rootView = rootView;
    this.btConfirmApple = btConfirmApple;
    this.btMore = btMore;
    this.cardView15 = cardView15;
    this.cardView16 = cardView16;
    this.cardView17 = cardView17;
    this.cardView6 = cardView6;
    this.constraintLayout27 = constraintLayout27;
    this.constraintLayout28 = constraintLayout28;
    this.constraintLayout29 = constraintLayout29;
    this.constraintLayout9 = constraintLayout9;
    this.edtRecommenCode = edtRecommenCode;
    this.guideline45 = guideline45;
    this.guideline60 = guideline60;
    this.guideline62 = guideline62;
    this.guideline63 = guideline63;
    this.guideline64 = guideline64;
    this.guideline65 = guideline65;
    this.guideline66 = guideline66;
    this.guideline67 = guideline67;
    this.guideline68 = guideline68;
    this.imageView28 = imageView28;
    this.spStore = spStore;
    this.textView108 = textView108;
    this.textView109 = textView109;
    this.textView37 = textView37;
    this.textView70 = textView70;
    this.textView86 = textView86;
    this.textView87 = textView87;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvRemain = tvRemain;
  }

  /**
   * Returns the same root object that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityFubonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView with a NullPointerException, so a
   * parent is required whenever attaching is asked for.
   */
  @NonNull
  public static ActivityFubonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters but attachment is forced off here; attaching to
    // the parent then would return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_fubon, parent, false);
    // Adding the view manually keeps root pointing at the layout itself, which bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path, so an inflated layout is checked the same way as a view
    // bound directly.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since the final constructor call casts it; a root of
   * another type throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ActivityFubonBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    // The labeled block acts as a shared exit: any failed lookup breaks out with id still holding
    // the id that was just searched for.
    missingId: {
      // id is assigned before each lookup, so at a break it names the view that was missing, not
      // the previous one.
      id = R.id.bt_confirm_apple;
      // findChildViewById searches the descendants of rootView; a view with this id in another
      // hierarchy is not found.
      Button btConfirmApple = ViewBindings.findChildViewById(rootView, id);
      if (btConfirmApple == null) {
        break missingId;
      }

      id = R.id.bt_more;
      Button btMore = ViewBindings.findChildViewById(rootView, id);
      if (btMore == null) {
        break missingId;
      }

      id = R.id.cardView15;
      CardView cardView15 = ViewBindings.findChildViewById(rootView, id);
      if (cardView15 == null) {
        break missingId;
      }

      id = R.id.cardView16;
      CardView cardView16 = ViewBindings.findChildViewById(rootView, id);
      if (cardView16 == null) {
        break missingId;
      }

      id = R.id.cardView17;
      CardView cardView17 = ViewBindings.findChildViewById(rootView, id);
      if (cardView17 == null) {
        break missingId;
      }

      id = R.id.cardView6;
      CardView cardView6 = ViewBindings.findChildViewById(rootView, id);
      if (cardView6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout27;
      ConstraintLayout constraintLayout27 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout27 == null) {
        break missingId;
      }

      id = R.id.constraintLayout28;
      ConstraintLayout constraintLayout28 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout28 == null) {
        break missingId;
      }

      id = R.id.constraintLayout29;
      ConstraintLayout constraintLayout29 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout29 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      // The lookup order follows the constructor's argument order. If several views are missing,
      // only the first in this sequence is reported.
      id = R.id.edt_recommen_code;
      EditText edtRecommenCode = ViewBindings.findChildViewById(rootView, id);
      if (edtRecommenCode == null) {
        break missingId;
      }

      id = R.id.guideline45;
      Guideline guideline45 = ViewBindings.findChildViewById(rootView, id);
      if (guideline45 == null) {
        break missingId;
      }

      id = R.id.guideline60;
      Guideline guideline60 = ViewBindings.findChildViewById(rootView, id);
      if (guideline60 == null) {
        break missingId;
      }

      id = R.id.guideline62;
      Guideline guideline62 = ViewBindings.findChildViewById(rootView, id);
      if (guideline62 == null) {
        break missingId;
      }

      id = R.id.guideline63;
      Guideline guideline63 = ViewBindings.findChildViewById(rootView, id);
      if (guideline63 == null) {
        break missingId;
      }

      id = R.id.guideline64;
      Guideline guideline64 = ViewBindings.findChildViewById(rootView, id);
      if (guideline64 == null) {
        break missingId;
      }

      id = R.id.guideline65;
      Guideline guideline65 = ViewBindings.findChildViewById(rootView, id);
      if (guideline65 == null) {
        break missingId;
      }

      id = R.id.guideline66;
      Guideline guideline66 = ViewBindings.findChildViewById(rootView, id);
      if (guideline66 == null) {
        break missingId;
      }

      id = R.id.guideline67;
      Guideline guideline67 = ViewBindings.findChildViewById(rootView, id);
      if (guideline67 == null) {
        break missingId;
      }

      id = R.id.guideline68;
      Guideline guideline68 = ViewBindings.findChildViewById(rootView, id);
      if (guideline68 == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = ViewBindings.findChildViewById(rootView, id);
      if (imageView28 == null) {
        break missingId;
      }

      // The lookup is by id only; the assignment to Spinner fails with ClassCastException if the
      // view with this id is of another type.
      id = R.id.sp_store;
      Spinner spStore = ViewBindings.findChildViewById(rootView, id);
      if (spStore == null) {
        break missingId;
      }

      id = R.id.textView108;
      TextView textView108 = ViewBindings.findChildViewById(rootView, id);
      if (textView108 == null) {
        break missingId;
      }

      id = R.id.textView109;
      TextView textView109 = ViewBindings.findChildViewById(rootView, id);
      if (textView109 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = ViewBindings.findChildViewById(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      id = R.id.textView86;
      TextView textView86 = ViewBindings.findChildViewById(rootView, id);
      if (textView86 == null) {
        break missingId;
      }

      id = R.id.textView87;
      TextView textView87 = ViewBindings.findChildViewById(rootView, id);
      if (textView87 == null) {
        break missingId;
      }

      // The toolbar ids belong to the picture library's R class, so the layout must reuse those
      // exact ids for these two lookups to succeed.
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

      // The last required view; passing this check means all thirty-one lookups found a view.
      id = R.id.tv_remain;
      TextView tvRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvRemain == null) {
        break missingId;
      }

      // Reached only when no break happened, so every argument is non-null here.
      return new ActivityFubonBinding((ConstraintLayout) rootView, btConfirmApple, btMore,
          cardView15, cardView16, cardView17, cardView6, constraintLayout27, constraintLayout28,
          constraintLayout29, constraintLayout9, edtRecommenCode, guideline45, guideline60,
          guideline62, guideline63, guideline64, guideline65, guideline66, guideline67, guideline68,
          imageView28, spStore, textView108, textView109, textView37, textView70, textView86,
          textView87, toolbar, toolbarTitle, tvRemain);
    }
    // Turns the numeric id into its full resource name for the message, e.g. a missing tv_remain
    // is reported by its resource name, not as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so callers see the failure at bind time rather than on first
    // use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

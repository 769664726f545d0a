/*
 * Binds the add-pregnant-diary layout without data binding: inflate builds the view tree, and bind
 * looks up each required child by id and hands all of them to the private constructor. A lookup
 * that finds nothing stops the whole bind and raises an exception naming the missing id, so a
 * successful binding always has every field non-null. The included toolbar is wrapped in its own
 * ToolbarBinding rather than kept as a plain view. getRoot returns the ConstraintLayout passed to
 * bind.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welsalio.bigtreehealth.R;
import com.welsalio.bigtreehealth.util.component.AsteriskTextView;

public final class ActivityAddPregnantDiaryBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;
	@NonNull
	public final TextView btChangeSymptom;
	@NonNull
	public final Button btConfirm;
	@NonNull
	public final CardView cardView20;
	@NonNull
	public final EditText edtDiary;
	@NonNull
	public final EditText edtWeight;
	@NonNull
	public final Guideline guideline116;
	@NonNull
	public final ImageView imageView52;
	/**
	 * Nested binding built by ToolbarBinding.bind from the included view, giving access to the
	 * toolbar's own children.
	 */
	@NonNull
	public final ToolbarBinding include3;
	@NonNull
	public final ImageView ivDrop;
	@NonNull
	public final ConstraintLayout llExpert;
	@NonNull
	public final ConstraintLayout llSymptom;
	@NonNull
	public final MaterialCardView materialCardView;
	@NonNull
	public final MaterialCardView materialCardView2;
	@NonNull
	public final RecyclerView rvExport;
	@NonNull
	public final AsteriskTextView textView124;
	@NonNull
	public final TextView textView196;
	@NonNull
	public final AsteriskTextView textView198;
	@NonNull
	public final TextView textView203;
	@NonNull
	public final TextView textView205;
	@NonNull
	public final TextView tvDate;
	@NonNull
	public final TextView tvDiaryLength;
	@NonNull
	public final TextView tvSymptom;
	/**
	 * Private, so instances come only from bind, which has already checked every argument for
	 * null.
	 */
	private ActivityAddPregnantDiaryBinding(@NonNull ConstraintLayout rootView,
			@NonNull TextView btChangeSymptom, @NonNull Button btConfirm,
			@NonNull CardView cardView20, @NonNull EditText edtDiary, @NonNull EditText edtWeight,
			@NonNull Guideline guideline116, @NonNull ImageView imageView52,
			@NonNull ToolbarBinding include3, @NonNull ImageView ivDrop,
			@NonNull ConstraintLayout llExpert, @NonNull ConstraintLayout llSymptom,
			@NonNull MaterialCardView materialCardView,
			@NonNull MaterialCardView materialCardView2, @NonNull RecyclerView rvExport,
			@NonNull AsteriskTextView textView124, @NonNull TextView textView196,
			@NonNull AsteriskTextView textView198, @NonNull TextView textView203,
			@NonNull TextView textView205, @NonNull TextView tvDate, @NonNull TextView tvDiaryLength,
			@NonNull TextView tvSymptom) {
		this.rootView = rootView;
		this.btChangeSymptom = btChangeSymptom;
		this.btConfirm = btConfirm;
		this.cardView20 = cardView20;
		this.edtDiary = edtDiary;
		this.edtWeight = edtWeight;
		this.guideline116 = guideline116;
		this.imageView52 = imageView52;
		this.include3 = include3;
		this.ivDrop = ivDrop;
		this.llExpert = llExpert;
		this.llSymptom = llSymptom;
		this.materialCardView = materialCardView;
		this.materialCardView2 = materialCardView2;
		this.rvExport = rvExport;
		this.textView124 = textView124;
		this.textView196 = textView196;
		this.textView198 = textView198;
		this.textView203 = textView203;
		this.textView205 = textView205;
		this.tvDate = tvDate;
		this.tvDiaryLength = tvDiaryLength;
		this.tvSymptom = tvSymptom;
	}
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		// Returns the same view given to bind, cast to ConstraintLayout.
		return rootView;
	}
	@NonNull
	public static ActivityAddPregnantDiaryBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and no attachment; the caller places the root view.
		return inflate(inflater, null, false);
	}
	@NonNull
	public static ActivityAddPregnantDiaryBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The third argument is false even when attaching, so inflate returns the layout root
		// itself rather than the parent; the root is then added by hand. When attachToParent is
		// true, parent must be non-null, since addView is called on it.
		View root = inflater.inflate(R.layout.activity_add_pregnant_diary, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// bind runs in the detached case too, so a missing view fails at inflation time.
		return bind(root);
	}
	@NonNull
	public static ActivityAddPregnantDiaryBinding bind(@NonNull View rootView) {
		
		// Holds the id being looked up, so that after a failed lookup the code below the block can
		// name that id.
		int id;
		// A labeled block: each lookup breaks out on null, skipping the return and reaching the
		// exception. Lookups run in the order written, so the first missing id is the one
		// reported.
		missingId: {
			id = R.id.bt_change_symptom;
			// findChildViewById searches the children of rootView and returns null when no view
			// has the id.
			TextView btChangeSymptom = ViewBindings.findChildViewById(rootView, id);
			if (btChangeSymptom == null) {
				break missingId;
			}
			id = R.id.bt_confirm;
			Button btConfirm = ViewBindings.findChildViewById(rootView, id);
			if (btConfirm == null) {
				break missingId;
			}
			id = R.id.cardView20;
			CardView cardView20 = ViewBindings.findChildViewById(rootView, id);
			if (cardView20 == null) {
				break missingId;
			}
			id = R.id.edt_diary;
			EditText edtDiary = ViewBindings.findChildViewById(rootView, id);
			if (edtDiary == null) {
				break missingId;
			}
			id = R.id.edt_weight;
			EditText edtWeight = ViewBindings.findChildViewById(rootView, id);
			if (edtWeight == null) {
				break missingId;
			}
			id = R.id.guideline116;
			Guideline guideline116 = ViewBindings.findChildViewById(rootView, id);
			if (guideline116 == null) {
				break missingId;
			}
			id = R.id.imageView52;
			ImageView imageView52 = ViewBindings.findChildViewById(rootView, id);
			if (imageView52 == null) {
				break missingId;
			}
			id = R.id.include3;
			// Kept as a plain View because the include's root is wrapped below instead of used
			// directly.
			View include3 = ViewBindings.findChildViewById(rootView, id);
			if (include3 == null) {
				break missingId;
			}
			// Bound right after its lookup succeeds, before the remaining ids are checked.
			ToolbarBinding binding_include3 = ToolbarBinding.bind(include3);
			id = R.id.iv_drop;
			ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
			if (ivDrop == null) {
				break missingId;
			}
			id = R.id.ll_expert;
			ConstraintLayout llExpert = ViewBindings.findChildViewById(rootView, id);
			if (llExpert == null) {
				break missingId;
			}
			id = R.id.ll_symptom;
			ConstraintLayout llSymptom = ViewBindings.findChildViewById(rootView, id);
			if (llSymptom == null) {
				break missingId;
			}
			id = R.id.materialCardView;
			MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
			if (materialCardView == null) {
				break missingId;
			}
			id = R.id.materialCardView2;
			MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
			if (materialCardView2 == null) {
				break missingId;
			}
			id = R.id.rv_export;
			RecyclerView rvExport = ViewBindings.findChildViewById(rootView, id);
			if (rvExport == null) {
				break missingId;
			}
			id = R.id.textView124;
			AsteriskTextView textView124 = ViewBindings.findChildViewById(rootView, id);
			if (textView124 == null) {
				break missingId;
			}
			id = R.id.textView196;
			TextView textView196 = ViewBindings.findChildViewById(rootView, id);
			if (textView196 == null) {
				break missingId;
			}
			id = R.id.textView198;
			AsteriskTextView textView198 = ViewBindings.findChildViewById(rootView, id);
			if (textView198 == null) {
				break missingId;
			}
			id = R.id.textView203;
			TextView textView203 = ViewBindings.findChildViewById(rootView, id);
			if (textView203 == null) {
				break missingId;
			}
			id = R.id.textView205;
			TextView textView205 = ViewBindings.findChildViewById(rootView, id);
			if (textView205 == null) {
				break missingId;
			}
			id = R.id.tvDate;
			TextView tvDate = ViewBindings.findChildViewById(rootView, id);
			if (tvDate == null) {
				break missingId;
			}
			id = R.id.tv_diary_length;
			TextView tvDiaryLength = ViewBindings.findChildViewById(rootView, id);
			if (tvDiaryLength == null) {
				break missingId;
			}
			id = R.id.tv_symptom;
			TextView tvSymptom = ViewBindings.findChildViewById(rootView, id);
			if (tvSymptom == null) {
				break missingId;
			}
			// The cast requires the root of the bound view to be a ConstraintLayout; any other
			// root type throws ClassCastException here.
			return new ActivityAddPregnantDiaryBinding((ConstraintLayout) rootView, btChangeSymptom,
					btConfirm, cardView20, edtDiary, edtWeight, guideline116, imageView52,
					binding_include3, ivDrop, llExpert, llSymptom, materialCardView, materialCardView2,
					rvExport, textView124, textView196, textView198, textView203, textView205, tvDate,
					tvDiaryLength, tvSymptom);
		}
		// getResourceName turns the numeric id into its full resource name. For example, a missing
		// edt_weight leaves id at R.id.edt_weight, and the message ends with that id's name in the
		// form package:id/edt_weight.
		String missingId = rootView.getResources().getResourceName(id);
		// NullPointerException is thrown instead of returning a partial binding, so callers never
		// receive null fields.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

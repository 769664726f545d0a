/*
 * Declares the typed views of the item_baby_base_measure data-binding layout and the static entry
 * points for obtaining a binding. The views are an image, two ConstraintLayouts, seven TextViews
 * and a plain View. The non-deprecated bind and inflate pass DataBindingUtil's default component
 * to the deprecated overloads. Those call ViewDataBinding.bind or inflateInternal with this layout
 * id and cast the result to this type, so the concrete instance is whatever ViewDataBinding
 * returns for that layout.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.welsalio.bigtreehealth.R;

public abstract class ItemBabyBaseMeasureBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView ivImg;
    @NonNull
    public final ConstraintLayout llActivity;
    @NonNull
    public final ConstraintLayout llBabyRecord;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvFoodName;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvValue;
    @NonNull
    public final View view47;

    /**
     * The seven TextView parameters are assigned in order to tvDate, tvDelete, tvDesc, tvEdit,
     * tvFoodName, tvTitle and tvValue; because they share a type, passing them in another order
     * would still compile and silently bind the wrong text views.
     */
    protected ItemBabyBaseMeasureBinding(Object obj, View view, int i, ShapeableImageView shapeableImageView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, View view2) {
        super(obj, view, i);
        this.ivImg = shapeableImageView;
        this.llActivity = constraintLayout;
        this.llBabyRecord = constraintLayout2;
        this.tvDate = textView;
        this.tvDelete = textView2;
        this.tvDesc = textView3;
        this.tvEdit = textView4;
        this.tvFoodName = textView5;
        this.tvTitle = textView6;
        this.tvValue = textView7;
        this.view47 = view2;
    }

    public static ItemBabyBaseMeasureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBabyBaseMeasureBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses the two-argument overload, so the layout is inflated with no parent and is not
        // attached.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBabyBaseMeasureBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBabyBaseMeasureBinding bind(@NonNull View view, @Nullable Object obj) {
        // view must have been laid out from item_baby_base_measure for the cast to this type to
        // succeed.
        return (ItemBabyBaseMeasureBinding) ViewDataBinding.bind(obj, view, R.layout.item_baby_base_measure);
    }

    @Deprecated
    @NonNull
    public static ItemBabyBaseMeasureBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemBabyBaseMeasureBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_baby_base_measure, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ItemBabyBaseMeasureBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ItemBabyBaseMeasureBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_baby_base_measure, null, false, obj);
    }
}

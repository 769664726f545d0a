/*
 * Binds the fragment_pregnant_diary layout to four typed child views plus its ConstraintLayout
 * root: the add-record button, the RecyclerView, the shimmer layout and the no-data text. inflate
 * creates the view tree and delegates to bind. bind looks each child up by id in a fixed order and
 * either builds the holder or throws, naming the first id it could not find. Once built, the
 * fields never change, and getRoot supplies the view to show.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welsalio.bigtreehealth.R;

public final class FragmentPregnantDiaryBinding implements ViewBinding {
    @NonNull
    public final Button btAddRecord;
    @NonNull
    public final RecyclerView rvPregnant;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvNoData;

    private FragmentPregnantDiaryBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button button, @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.btAddRecord = button;
        this.rvPregnant = recyclerView;
        this.shimmerLayout = shimmerFrameLayout;
        this.tvNoData = textView;
    }

    @NonNull
    public static FragmentPregnantDiaryBinding bind(@NonNull View view) {
        // i is updated before each lookup, so a layout lacking only shimmer_layout, for example,
        // produces a message naming shimmer_layout rather than an earlier id.
        int i = R.id.bt_add_record;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.bt_add_record);
        if (button != null) {
            i = R.id.rv_pregnant;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_pregnant);
            if (recyclerView != null) {
                i = R.id.shimmer_layout;
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.shimmer_layout);
                if (shimmerFrameLayout != null) {
                    i = R.id.tv_no_data;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_no_data);
                    if (textView != null) {
                        // Casting the root requires the layout's top-level element to be a
                        // ConstraintLayout.
                        return new FragmentPregnantDiaryBinding((ConstraintLayout) view, button, recyclerView, shimmerFrameLayout, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentPregnantDiaryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentPregnantDiaryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so the inflated view itself comes back for binding; viewGroup
        // only supplies layout params unless z asks for the view to be added, in which case
        // viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.fragment_pregnant_diary, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

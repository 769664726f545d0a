/*
 * Binds the fragment_mhb layout: inflate builds the view from that layout and passes it to bind,
 * which finds the RecyclerView rv_mhb and the TextView tv_no_data under the ConstraintLayout root
 * and wraps all three in a holder of final fields, with getRoot returning the root for use as the
 * fragment's content.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class FragmentMhbBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rvMhb;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvNoData;

    private FragmentMhbBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.rvMhb = recyclerView;
        this.tvNoData = textView;
    }

    @NonNull
    public static FragmentMhbBinding bind(@NonNull View view) {
        // i tracks the id currently sought, so the exception names whichever of the two views was
        // missing first.
        int i = R.id.rv_mhb;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_mhb);
        if (recyclerView != null) {
            i = R.id.tv_no_data;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_no_data);
            if (textView != null) {
                // The root must be a ConstraintLayout or this cast fails.
                return new FragmentMhbBinding((ConstraintLayout) view, recyclerView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentMhbBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentMhbBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated detached so the new view, not viewGroup, is returned and bound; attaching
        // happens only when z is true, which then requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_mhb, viewGroup, false);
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

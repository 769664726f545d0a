/*
 * Inflates or binds the sub-main screen layout and keeps typed references to its toolbar include
 * and its RecyclerView. Both inflate overloads inflate the layout without attaching it, add the
 * root to the parent themselves when asked, and then pass the root to bind. bind looks up each
 * required child in turn, and either builds the binding or throws an exception that names the
 * first missing id. bind casts the root to ConstraintLayout, so the layout's root must be one.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class ActivitySubMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ToolbarBinding include;

    @NonNull
    public final RecyclerView rvSubMain;

    private ActivitySubMainBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ToolbarBinding include, @NonNull RecyclerView rvSubMain) {
        this.rootView = rootView;
        this.include = include;
        this.rvSubMain = rvSubMain;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubMainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is returned detached and nothing is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubMainBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that inflate returns the layout's own root rather than
        // the parent, and bind receives the right view.
        View root = inflater.inflate(R.layout.activity_sub_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubMainBinding bind(@NonNull View rootView) {
        // Throws with the resource name of the first required child view that is missing.
        int id;
        // Any break out of this labelled block skips the return and falls through to the throw,
        // with id still holding the last id looked up. For example, if include is found but
        // rv_sub_main is not, the message names rv_sub_main.
        missingId: {
            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include != null) {
                // The included toolbar is bound by its own binding class, which checks that
                // layout's children separately.
                ToolbarBinding binding_include = ToolbarBinding.bind(include);
                id = R.id.rv_sub_main;
                RecyclerView rvSubMain = ViewBindings.findChildViewById(rootView, id);
                if (rvSubMain != null) {
                    return new ActivitySubMainBinding((ConstraintLayout) rootView, binding_include,
                            rvSubMain);
                }
            }
            // Reached only when one of the two lookups returned null.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

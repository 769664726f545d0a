/*
 * Binds the measure-record screen's layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_measure_record, can add it to a parent, then hands it to bind. bind looks up
 * each of the eighteen child views by id and passes them, with the root, to the private
 * constructor. The resulting object holds only final references: callers reach the buttons, chart,
 * sugar-time radio group, list, scroll view, shimmer layout and empty-state text through it, and
 * getRoot returns the ConstraintLayout to install as the fragment's content. A missing child view
 * stops construction with an exception naming its id.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.welsalio.bigtreehealth.R;
import com.welsalio.bigtreehealth.util.nestedScrollView.CustomNestedScrollView;

/**
 * Instances come only from bind, since the constructor is private; once bind returns, every field
 * is final and refers to a view found in the layout.
 */
public final class FragmentMeasureRecordBinding implements ViewBinding {
    @NonNull
    public final Button btAdd;
    @NonNull
    public final Button btAddOnly;
    @NonNull
    public final Button btBlu;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final Guideline guideline73;
    @NonNull
    public final LineChart lineChart;
    @NonNull
    public final ConstraintLayout llBt;
    @NonNull
    public final ConstraintLayout llMeasure;
    @NonNull
    public final LinearLayout lyTop;
    @NonNull
    public final RadioButton rbSugar0;
    @NonNull
    public final RadioButton rbSugar1;
    @NonNull
    public final RadioButton rbSugar2;
    @NonNull
    public final RadioButton rbSugarAll;
    @NonNull
    public final RadioGroup rgSugarTime;
    @NonNull
    public final RecyclerView rvSugar;
    @NonNull
    public final CustomNestedScrollView scrollView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * The root is kept private and exposed only through getRoot, as the ViewBinding interface
     * requires.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvEmpty;

    /**
     * Argument order must match the call in bind: the first ConstraintLayout is the root, the
     * second becomes llBt and the third llMeasure, and the four RadioButtons go to rbSugar0,
     * rbSugar1, rbSugar2 and rbSugarAll in that order; because several parameters share a type, a
     * swapped argument would still compile and silently bind the wrong view.
     */
    private FragmentMeasureRecordBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button button, @NonNull Button button2, @NonNull Button button3, @NonNull FrameLayout frameLayout, @NonNull Guideline guideline, @NonNull LineChart lineChart, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull LinearLayout linearLayout, @NonNull RadioButton radioButton, @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3, @NonNull RadioButton radioButton4, @NonNull RadioGroup radioGroup, @NonNull RecyclerView recyclerView, @NonNull CustomNestedScrollView customNestedScrollView, @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.btAdd = button;
        this.btAddOnly = button2;
        this.btBlu = button3;
        this.flContainer = frameLayout;
        this.guideline73 = guideline;
        this.lineChart = lineChart;
        this.llBt = constraintLayout2;
        this.llMeasure = constraintLayout3;
        this.lyTop = linearLayout;
        this.rbSugar0 = radioButton;
        this.rbSugar1 = radioButton2;
        this.rbSugar2 = radioButton3;
        this.rbSugarAll = radioButton4;
        this.rgSugarTime = radioGroup;
        this.rvSugar = recyclerView;
        this.scrollView = customNestedScrollView;
        this.shimmerLayout = shimmerFrameLayout;
        this.tvEmpty = textView;
    }

    @NonNull
    public static FragmentMeasureRecordBinding bind(@NonNull View view) {
        // i always holds the id being looked up, so when a lookup returns null the throw at the
        // end can name exactly that view; lookups run in a fixed order and only the first missing
        // id is reported, so if bt_add is found but bt_add_only is not, i is bt_add_only when the
        // exception is built.
        int i = R.id.bt_add;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.bt_add);
        if (button != null) {
            i = R.id.bt_add_only;
            Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.bt_add_only);
            if (button2 != null) {
                i = R.id.bt_blu;
                Button button3 = (Button) ViewBindings.findChildViewById(view, R.id.bt_blu);
                if (button3 != null) {
                    i = R.id.fl_container;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_container);
                    if (frameLayout != null) {
                        i = R.id.guideline73;
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline73);
                        if (guideline != null) {
                            i = R.id.line_chart;
                            LineChart lineChart = (LineChart) ViewBindings.findChildViewById(view, R.id.line_chart);
                            if (lineChart != null) {
                                i = R.id.ll_bt;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ll_bt);
                                if (constraintLayout != null) {
                                    i = R.id.ll_measure;
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ll_measure);
                                    if (constraintLayout2 != null) {
                                        i = R.id.ly_top;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ly_top);
                                        if (linearLayout != null) {
                                            i = R.id.rb_sugar_0;
                                            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_sugar_0);
                                            if (radioButton != null) {
                                                i = R.id.rb_sugar_1;
                                                RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_sugar_1);
                                                if (radioButton2 != null) {
                                                    i = R.id.rb_sugar_2;
                                                    RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_sugar_2);
                                                    if (radioButton3 != null) {
                                                        i = R.id.rb_sugar_all;
                                                        RadioButton radioButton4 = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_sugar_all);
                                                        if (radioButton4 != null) {
                                                            i = R.id.rg_sugar_time;
                                                            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.rg_sugar_time);
                                                            if (radioGroup != null) {
                                                                i = R.id.rv_sugar;
                                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_sugar);
                                                                if (recyclerView != null) {
                                                                    // Unlike the other ids, the scroll view's id is read
                                                                    // from the ir.mahdi.mzip R class; the lookup
                                                                    // succeeds as long as that constant equals the id
                                                                    // the layout gives the scroll view.
                                                                    i = ir.mahdi.mzip.R.id.scrollView;
                                                                    CustomNestedScrollView customNestedScrollView = (CustomNestedScrollView) ViewBindings.findChildViewById(view, ir.mahdi.mzip.R.id.scrollView);
                                                                    if (customNestedScrollView != null) {
                                                                        i = R.id.shimmer_layout;
                                                                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.shimmer_layout);
                                                                        if (shimmerFrameLayout != null) {
                                                                            i = R.id.tv_empty;
                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_empty);
                                                                            if (textView != null) {
                                                                                // The root itself is cast to ConstraintLayout, so
                                                                                // bind also requires the layout's top-level view to
                                                                                // be of that type, or a ClassCastException is thrown
                                                                                // instead of the NullPointerException below.
                                                                                return new FragmentMeasureRecordBinding((ConstraintLayout) view, button, button2, button3, frameLayout, guideline, lineChart, constraintLayout, constraintLayout2, linearLayout, radioButton, radioButton2, radioButton3, radioButton4, radioGroup, recyclerView, customNestedScrollView, shimmerFrameLayout, textView);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentMeasureRecordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the returned root gets no layout
        // params from a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentMeasureRecordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here so inflate returns the new view rather than the
        // parent; the parent, if given, still supplies layout params, and attaching is done
        // separately below.
        View inflate = layoutInflater.inflate(R.layout.fragment_measure_record, viewGroup, false);
        // When z is true, viewGroup must be non-null, because addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind receives the inflated view, not the parent, so the id lookups are limited to this
        // layout's own tree.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

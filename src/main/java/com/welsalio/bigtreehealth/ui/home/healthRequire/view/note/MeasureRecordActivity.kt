/*
 * Shows measurement records as a tabbed pager, with a collapsible panel above it that lists the
 * same measurement projects in a three-column grid. Both the grid and the tabs are built from the
 * view model's measureList, so they show the same projects in the same order. The arrow icon
 * switches between two modes: the expanded grid with the tabs hidden, or the collapsed grid with
 * the tabs shown. Pages are kept in mFragmentList, which the pager adapter and the tab mediator
 * both read by position, so the list has to be filled before the adapter is notified.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.note

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure.MeasureRecordFragment
import com.welsalio.bigtreehealth.viewModel.MeasureRecordVM
import com.welsalio.bigtreehealth.viewModel.MeasureRecordViewModelFactory
import kotlinx.android.synthetic.main.activity_my.*

class MeasureRecordActivity : AppCompatActivity() {

    // Taken from the provider with an application-based factory, so a recreated activity gets the
    // same instance back.
    private lateinit var vm: MeasureRecordVM
    // The single source for both the pager pages and the tab titles, indexed by position; it
    // starts empty and is filled at the end of onCreate.
    private val mFragmentList = arrayListOf<FragmentData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my)

        val factory = MeasureRecordViewModelFactory(application)
        vm = ViewModelProvider(this, factory)[MeasureRecordVM::class.java]
        iv_text.setOnClickListener {
            // Toggles the panel. Collapsing clears the header text and shows the tabs again;
            // expanding sets the header label and hides the tabs, so only one of the two is
            // visible at a time.
            if (expandable.isExpanded) {
                iv_text.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.number_arrow_down_icon_size))
                tab_text.visibility = View.VISIBLE
                expandable.collapse()
                expandable.parentLayout.findViewById<TextView>(R.id.tv_parent).text = ""
            } else {
                expandable.parentLayout.findViewById<TextView>(R.id.tv_parent).text = "類別"
                iv_text.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.number_arrow_up_icon_size))
                tab_text.visibility = View.GONE
                expandable.expand()
            }
        }
        expandable.secondLayout.findViewById<RecyclerView>(R.id.rv_text)
            .layoutManager = GridLayoutManager(this, 3)

        expandable.secondLayout.findViewById<RecyclerView>(R.id.rv_text)
            .setHasFixedSize(false)
        // measureList must already hold a value here, because the !! throws if it is null.
        expandable.secondLayout.findViewById<RecyclerView>(R.id.rv_text).adapter =
            DataAdapter.Builder<ModelData.MeasureProject>()
                .setLayoutId(R.layout.item_measure_item)
                .setData(vm.measureList.value!!)
                .addBindView { itemView, itemData, _ ->

                    itemView.findViewById<TextView>(R.id.tv_measure_name).text = itemData.name
                    // Every grid cell gets the same grey rounded outline, because no cell is
                    // marked as selected.
                    itemView.findViewById<ConstraintLayout>(R.id.ll_string).background =
                        ContextCompat.getDrawable(this, R.drawable.drawable_corner8_stroke_grey)
                }.create()
        // Reads mFragmentList on each call rather than copying it, so the entries added below
        // become pages once the adapter is notified.
        vp_text.adapter = object : FragmentStateAdapter(this@MeasureRecordActivity) {
            override fun createFragment(position: Int): Fragment {
                return mFragmentList[position].fragment
            }

            override fun getItemCount(): Int {
                return mFragmentList.size
            }
        }
        // Attached while the list is still empty; the mediator rebuilds the tabs when the adapter
        // reports a change, which is how the names end up on them.
        TabLayoutMediator(tab_text, vp_text) { tab, position ->
            tab.text = mFragmentList[position].name
        }.attach()
        vm.measureList.value?.let {
            for (project in it) {
                // Each project gets its own MeasureRecordFragment created without arguments, so
                // the pages differ only by the tab name paired with them.
                mFragmentList.add(FragmentData(project.name, MeasureRecordFragment()))

            }
        }
        // Without this call the pager and the tabs would stay empty, because the list was filled
        // after the adapter and mediator were set up.
        vp_text.adapter?.notifyDataSetChanged()

    }
    // Pairs a tab label with its page so that both can be looked up by the same position.
    data class FragmentData(
        val name: String,
        val fragment: MeasureRecordFragment
    )

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }
}

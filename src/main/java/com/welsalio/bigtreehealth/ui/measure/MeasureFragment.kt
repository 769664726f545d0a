/*
 * Builds a tabbed screen of measurement records whose pages come from the view model rather than
 * from a fixed list. The measureType argument picks the toolbar title and also picks which
 * LiveData, pressure or sugar, supplies the pages. Each item becomes a MeasureRecordFragment keyed
 * by its type and is stored in mFragmentList, which the pager adapter and the tab titles both
 * index by position. A day-range picker saves the chosen range to preferences and asks the current
 * page to reload. A fragment result from the activity can turn pager swiping on or off.
 * onViewCreated must run initView before initData, because initView creates the view model.
 */
package com.welsalio.bigtreehealth.ui.measure

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseFragment
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure.MeasureRecordFragment
import com.welsalio.bigtreehealth.viewModel.MeasureRecordVM
import com.welsalio.bigtreehealth.viewModel.MeasureRecordViewModelFactory

import app.common.PrefsManager
import app.dialog.AlertDialogHelper
import app.dialog.SingleChoiceListener

import kotlinx.android.synthetic.main.activity_measure_record.*

class MeasureFragment: BaseFragment()  {
    // Shared by position: entry i is both pager page i and tab i, in the order the LiveData
    // delivered the items. onDestroyView empties it.
    var mFragmentList: ArrayList<ModelData.FragmentData> = arrayListOf()
    private lateinit var vm: MeasureRecordVM

    private fun initData() {
        tab_measure_record.visibility = View.VISIBLE
        // Only the two known measure types load pages; any other value, or a missing argument,
        // leaves the pager empty.
        arguments?.getString(getString(R.string.measureType))?.let { measureType ->
            if (measureType == getString(R.string.measure_pressure)) {
                vm.measurePressure.observe(viewLifecycleOwner, { response ->
                    response.forEach {
                        val fragment = MeasureRecordFragment()
                        val args = Bundle()
                        // Each page gets only its item's type, stored under the same measureType
                        // key this fragment was opened with.
                        args.putInt(getString(R.string.measureType), it.type)
                        fragment.arguments = args
                        this.mFragmentList.add(ModelData.FragmentData(it.name, it.type, fragment))
                    }
                    // Emissions come once the view has started, after initListener has set the
                    // adapter, which is then told the list changed.
                    vp_measure_record.adapter?.notifyDataSetChanged()
                })
            } else if (measureType == getString(R.string.measure_sugar)) {
                vm.measureSugar.observe(viewLifecycleOwner, { response ->
                    response.forEach {
                        val fragment = MeasureRecordFragment()
                        val args = Bundle()
                        args.putInt(getString(R.string.measureType), it.type)
                        fragment.arguments = args
                        this.mFragmentList.add(ModelData.FragmentData(it.name, it.type, fragment))
                    }
                    vp_measure_record.adapter?.notifyDataSetChanged()
                })
            }
        }
    }

    private fun initListener() {
        vp_measure_record.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Returns the instance already built in initData instead of constructing a new
                // one, so the day-range handler can reach the same page through the list.
                return mFragmentList[position].fragment
            }

            override fun getItemCount(): Int {
                return mFragmentList.size
            }
        }
        TabLayoutMediator(tab_measure_record, vp_measure_record) { tab, position ->
            tab.text = mFragmentList[position].name
        }.attach()

        val rangeDate = resources.getStringArray(R.array.range_date)
        select_day_range.setOnClickListener {
            // indexOf gives -1 when the current label matches no entry, and that index is passed
            // to the dialog as its preselection.
            var selectedIndex = rangeDate.indexOf(select_day.text)
            AlertDialogHelper(requireActivity()).show(
                rangeDate, selectedIndex,
                object : SingleChoiceListener {
                    override fun singleChoice(dialog: DialogInterface, which: Int) {
                        select_day.text = rangeDate[which]
                        // Saved under range_date_health so that initView can restore this label
                        // the next time the view is built.
                        PrefsManager.instance.putString(getString(R.string.range_date_health), rangeDate[which])
                        dialog.dismiss()
                        // Only the page of the selected tab is asked to reload; the other pages
                        // are not called.
                        mFragmentList[tab_measure_record.selectedTabPosition].fragment
                            .getMeasureRecord()
                    }
                })
        }
        // Registered on the activity's fragment manager for the lifetime of this view. A bundle
        // without bundleKey reads as false, which disables swiping.
        requireActivity().supportFragmentManager.setFragmentResultListener("requestKey", viewLifecycleOwner)
        { requestKey, bundle ->
            setViewPagerScroll(bundle.getBoolean("bundleKey"))
        }
    }

    private fun initView() {
        val vmFactory = MeasureRecordViewModelFactory(mActivity.application)
        // Scoped to this fragment, so it outlives a destroyed view; it must exist before initData
        // observes it.
        vm = ViewModelProvider(this, vmFactory).get(MeasureRecordVM::class.java)
        arguments?.getString(getString(R.string.measureType))?.let { measureType ->
            if (measureType == getString(R.string.measure_pressure)) {
                toolbar_title.text = getString(R.string.pressure_record)
            } else if (measureType == getString(R.string.measure_sugar)) {
                toolbar_title.text = getString(R.string.sugar_record)
            }
        }
        toolbar.setNavigationIcon(R.drawable.transparent)
        val rangeDate = PrefsManager.instance.getString(getString(R.string.range_date_health))
        if (!TextUtils.isEmpty(rangeDate)) {
            select_day.text = rangeDate
        }
    }

    private fun setViewPagerScroll(canScroll: Boolean) {
        // Skipped when the synthetic view lookup returns null.
        vp_measure_record?.let {
            vp_measure_record.isUserInputEnabled = canScroll
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_measure_record, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // When the view is rebuilt, initData adds fresh pages, so clearing here stops the list
        // from keeping the old view's pages.
        mFragmentList.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }
}

/*
 * Shows measurement records as swipeable tabs, one fragment per measure type delivered by the view
 * model. onCreate reads the opening tab hint, then initView sets the title and the saved day
 * range. Next, initListener attaches the pager adapter and tab mediator to the still-empty
 * mFragmentList, and initObserver chooses which view model list to watch from the title extra.
 * When that list arrives, titleModel fills mFragmentList, refreshes the adapter and jumps to a
 * tab. Changing the day range saves it and reloads the visible tab's fragment.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.viewModel.MeasureRecordVM
import com.welsalio.bigtreehealth.viewModel.MeasureRecordViewModelFactory

import app.common.PrefsManager

import app.dialog.AlertDialogHelper
import app.dialog.SingleChoiceListener

class MeasureRecordActivity : BaseActivity() {
    private lateinit var vm: MeasureRecordVM
    /**
     * Raw extra from the starting intent, defaulting to 0; titleModel maps it to a tab index.
     */
    private var position: Int = 0
    private var title: String? = null
    /**
     * Single source for both the pager pages and the tab labels. It is empty until titleModel
     * runs, so the adapter reports zero items at first.
     */
    var mFragmentList: ArrayList<ModelData.FragmentData> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_measure_record)

        val factory = MeasureRecordViewModelFactory(this.application)
        vm = ViewModelProvider(this, factory).get(MeasureRecordVM::class.java)
        position = intent.getIntExtra("position", 0)
        // initView must run before initObserver, because titleModel copies title into every
        // fragment's arguments.
        initView()
        initListener()
        initObserver()

    }

    private fun initListener() {
        findViewById<ViewPager2>(R.id.vp_measure_record).adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Returns the instance stored in the list rather than building a new one, so the
                // page shown is the same object whose getMeasureRecord the range dialog calls.
                return mFragmentList[position].fragment
            }

            override fun getItemCount(): Int {
                return mFragmentList.size
            }
        }
        TabLayoutMediator(findViewById<TabLayout>(R.id.tab_measure_record), findViewById<ViewPager2>(R.id.vp_measure_record)) { tab, position ->
            tab.text = mFragmentList[position].name
        }.attach()
        val rangeDate = resources.getStringArray(R.array.range_date)
        findViewById<ConstraintLayout>(R.id.select_day_range).setOnClickListener {
            // Index of the shown range in the array, or -1 if the text matches none of its
            // entries; this becomes the dialog's preselection.
            val currentItem  = rangeDate.indexOf(findViewById<TextView>(R.id.select_day).text)
            AlertDialogHelper(this).showSingleChoice(
                rangeDate,
                currentItem,
                object : SingleChoiceListener {
                    override fun singleChoice(dialogInterface: DialogInterface, which: Int) {
                        findViewById<TextView>(R.id.select_day).text = rangeDate[which]
                        // Saved under the same key that initView reads, so the choice is restored
                        // when the screen is opened again.
                        PrefsManager.instance.putString(getString(R.string.range_date_health), rangeDate[which])
                        dialogInterface.dismiss()
                        // Only the fragment of the currently selected tab is asked to reload;
                        // other tabs are not called here.
                        mFragmentList[findViewById<TabLayout>(R.id.tab_measure_record).selectedTabPosition].fragment.getMeasureRecord()
                    }
                }
            )
        }
    }

    private fun initObserver() {
        // The title extra picks which view model list to observe. An unmatched or missing title
        // observes nothing, leaving the pager empty.
        when(intent.getStringExtra(getString(R.string.type_title))){
            getString(R.string.sugar_record) ->{
                findViewById<TabLayout>(R.id.tab_measure_record).visibility = View.VISIBLE
                titleModel(vm.measureSugar)
            }
            getString(R.string.pressure_record) ->{
                findViewById<TabLayout>(R.id.tab_measure_record).visibility = View.VISIBLE
                titleModel(vm.measurePressure)
            }
            getString(R.string.temperature_record) ->{
                findViewById<TabLayout>(R.id.tab_measure_record).visibility = View.VISIBLE
                titleModel(vm.measureTemperature)
            }
            getString(R.string.body_record) ->{
                findViewById<TabLayout>(R.id.tab_measure_record).visibility = View.VISIBLE
                titleModel(vm.measurePosture)
            }
            // Unlike the other branches, this one leaves the tab strip's visibility unchanged.
            getString(R.string.oxygen_record) ->{
                titleModel(vm.measureOxygen)
            }
        }

    }

    private fun initView() {
        toolbarModel(findViewById<Toolbar>(R.id.toolbar))
        if (intent.hasExtra(getString(R.string.type_title))) {
            title = intent.getStringExtra(getString(R.string.type_title))
        }
        findViewById<TextView>(R.id.toolbar_title).text = title
        // Restores the last range chosen in the dialog; an empty saved value keeps the layout's
        // own text.
        val rangeDate = PrefsManager.instance.getString(getString(R.string.range_date_health))
        if (!TextUtils.isEmpty(rangeDate)) {
            findViewById<TextView>(R.id.select_day).text = rangeDate
        }
    }

    /**
     * Each emission appends one fragment per item, with arguments carrying its type, mMemberID and
     * the title; the list is not cleared first.
     */
    private fun titleModel(data: MutableLiveData<ArrayList<ModelData.MeasureType>>) {
        data.observe(this) {
            for (item in it) {
                val fragment = MeasureRecordFragment()
                val bundle = Bundle()
                bundle.putInt(getString(R.string.measureType), item.type)
                bundle.putString(getString(R.string.MemberID), mMemberID)
                bundle.putString(getString(R.string.type_title), title)
                fragment.arguments = bundle
                mFragmentList.add(ModelData.FragmentData(item.name, item.type, fragment))
            }
            findViewById<ViewPager2>(R.id.vp_measure_record).adapter?.notifyDataSetChanged()
            // A position of 0 or less keeps the pager on its first page.
            if (position <= 0) return@observe
            // Maps position to a tab index: 2, 6 and 11 open index 1; 3 and 12 open index 2; 4
            // opens index 3; 7 opens index 4; any other positive value opens index 0. For example,
            // position 6 animates to the second tab.
            when (position) {
                2, 6, 11 -> findViewById<ViewPager2>(R.id.vp_measure_record).setCurrentItem(1, true)
                3, 12 -> findViewById<ViewPager2>(R.id.vp_measure_record).setCurrentItem(2, true)
                4 -> findViewById<ViewPager2>(R.id.vp_measure_record).setCurrentItem(3, true)
                7 -> findViewById<ViewPager2>(R.id.vp_measure_record).setCurrentItem(4, true)
                else -> findViewById<ViewPager2>(R.id.vp_measure_record).setCurrentItem(0, true)
            }
        }
    }

    /**
     * Public switch that turns swipe paging on or off; the safe call skips it if the pager view is
     * not found.
     */
    fun setViewPagerScroll(canScroll: Boolean) {
        findViewById<ViewPager2>(R.id.vp_measure_record)?.let {
            it.isUserInputEnabled = canScroll
        }
    }

}

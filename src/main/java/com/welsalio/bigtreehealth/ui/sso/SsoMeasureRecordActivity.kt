/*
 * Shows measurement records as tabs in a ViewPager2, one SsoMeasureRecordFragment per measure
 * type, with a date-range picker shared by all tabs. onCreate reads the "position" extra and then
 * runs three steps in order. initView sets the title and the saved range, initListener wires the
 * pager, the tabs and the picker, and initObserver chooses which MeasureRecordVM LiveData to
 * observe from the type_title extra. When that LiveData emits, titleModel fills mFragmentList,
 * refreshes the adapter and jumps to a tab derived from position. A new range choice is saved in
 * PrefsManager, and the selected tab's fragment is asked to fetch again.
 */
package com.welsalio.bigtreehealth.ui.sso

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

class SsoMeasureRecordActivity : BaseActivity() {

    private lateinit var vm: MeasureRecordVM

    /**
     * Stays null when the type_title extra is absent, and is passed on to every fragment.
     */
    private var title: String? = null

    /**
     * Taken from the "position" intent extra, defaulting to 0, and translated into a starting tab
     * in titleModel.
     */
    private var position = 0

    /**
     * Backs both the pager adapter and the tab labels, so one index gives both a tab's name and
     * its fragment.
     */
    var mFragmentList = ArrayList<ModelData.SsoFragmentData>()


    private fun initListener() {
        // The adapter reads mFragmentList on demand, so it starts with zero pages and only shows
        // fragments after titleModel calls notifyDataSetChanged.
        findViewById<ViewPager2>(R.id.vp_measure_record).adapter =
            object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return mFragmentList.size
                }

                override fun createFragment(position: Int): Fragment {
                    return mFragmentList[position].fragment
                }
            }

        // Each tab's label is the name of the mFragmentList entry at the same index.
        TabLayoutMediator(
            findViewById<TabLayout>(R.id.tab_measure_record),
            findViewById<ViewPager2>(R.id.vp_measure_record)
        ) { tab: TabLayout.Tab, position: Int ->
            tab.apply {
                text = mFragmentList[position].name
            }
        }.attach()

        val dateRange = resources.getStringArray(R.array.range_date)

        findViewById<ConstraintLayout>(R.id.select_day_range).setOnClickListener{

            // indexOf returns -1 when the label currently shown is not one of the range_date
            // entries.
            val itemChecked: Int = dateRange.indexOf(findViewById<TextView>(R.id.select_day).text)

            AlertDialogHelper(this).showSingleChoiceDialog(dateRange, itemChecked, object : SingleChoiceListener{
                override fun singleChoice(dialog: DialogInterface, which: Int) {
                    findViewById<TextView>(R.id.select_day).text = dateRange[which]
                    // Saved under range_date_health so that initView restores the choice the next
                    // time the screen opens.
                    PrefsManager.instance
                        .putString(getString(R.string.range_date_health), dateRange[which])
                    dialog.dismiss()
                    // Only the fragment of the currently selected tab is asked to fetch its
                    // records again.
                    mFragmentList[findViewById<TabLayout>(R.id.tab_measure_record).selectedTabPosition].fragment
                        .getMeasureRecord()
                }

            })

        }

    }

    private fun initObserver() {

        // A type matching none of the resource strings, or a missing extra, observes nothing, and
        // the pager stays empty.
        val type = intent.getStringExtra(getString(R.string.type_title))

        when {
            type == getString(R.string.sugar_record) -> {
                findViewById<TabLayout>(R.id.tab_measure_record).visibility = View.VISIBLE
                titleModel(vm.measureSugar)
            }
            type == getString(R.string.pressure_record) -> {
                findViewById<TabLayout>(R.id.tab_measure_record).visibility = View.VISIBLE
                titleModel(vm.measurePressure)
            }
            type == getString(R.string.temperature_record) -> {
                findViewById<TabLayout>(R.id.tab_measure_record).visibility = View.VISIBLE
                titleModel(vm.measureTemperature)
            }
            type == getString(R.string.body_record) -> {
                findViewById<TabLayout>(R.id.tab_measure_record).visibility = View.VISIBLE
                titleModel(vm.measurePosture)
            }
            // Unlike the other branches, the oxygen branch leaves the tab layout's visibility as
            // the layout defines it.
            type == getString(R.string.oxygen_record) -> {
                titleModel(vm.measureOxygen)
            }
        }
    }

    private fun initView() {

        toolbarModel(findViewById<Toolbar>(R.id.toolbar))

        if (intent.hasExtra(getString(R.string.type_title))) {
            title = intent.getStringExtra(getString(R.string.type_title))
        }

        // When title is null the toolbar title shows empty text.
        findViewById<TextView>(R.id.toolbar_title).text = title

        val dateRange = PrefsManager.instance.getString(getString(R.string.range_date_health))
        // If nothing is stored or the stored value is empty, the label keeps the layout's default
        // text.
        if (!TextUtils.isEmpty(dateRange)) {
            findViewById<TextView>(R.id.select_day).text = dateRange
        }
    }

    /**
     * Each emission appends one fragment per MeasureType to mFragmentList without clearing it
     * first. Each fragment gets the type, mMemberID and title as arguments.
     */
    private fun titleModel(mList: MutableLiveData<ArrayList<ModelData.MeasureType>>) {
        mList.observe(this
        ) {

            for (i in it) {
                val fragment = SsoMeasureRecordFragment()
                fragment.arguments = Bundle().also {
                    it.putInt(getString(R.string.measureType), i.type)
                    it.putString(getString(R.string.MemberID), mMemberID)
                    it.putString(getString(R.string.type_title),title)
                }
                mFragmentList.add(ModelData.SsoFragmentData(
                    i.name,
                    i.type,
                    fragment
                ))
            }

            findViewById<ViewPager2>(R.id.vp_measure_record).adapter?.notifyDataSetChanged()

            // position is mapped to a tab index. For example, 2, 6 or 11 gives tab 1, 3 or 12
            // gives tab 2, 4 gives tab 3 and 7 gives tab 4. Any other positive value, such as 5,
            // gives tab 0, and 0 skips the jump.
            if (position >0){
                var targetPosition  = 0
                when(position){
                    2,6,11 -> {
                        targetPosition  = 1
                    }
                    3,12 -> {
                        targetPosition  = 2
                    }
                    4 -> {
                        targetPosition  = 3
                    }
                    7 -> {
                        targetPosition  = 4
                    }
                }
                findViewById<ViewPager2>(R.id.vp_measure_record).setCurrentItem(targetPosition, true)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_measure_record)

        // The ViewModel comes from the factory built with the application and is scoped to this
        // activity.
        vm = MeasureRecordViewModelFactory(application).let {
            ViewModelProvider(this, it)[MeasureRecordVM::class.java]
        }

        position = intent.getIntExtra("position", 0)

        // initView runs first so that title is set before fragments are built. initListener runs
        // before initObserver so that the adapter exists when titleModel calls
        // notifyDataSetChanged.
        initView()
        initListener()
        initObserver()
    }

    /**
     * Turns user swiping between pages on or off. The safe call does nothing if the pager view is
     * not found.
     */
    fun setViewPagerScroll(canScroll: Boolean){
        findViewById<ViewPager2>(R.id.vp_measure_record)?.let {
            it.isUserInputEnabled = canScroll
        }
    }
}

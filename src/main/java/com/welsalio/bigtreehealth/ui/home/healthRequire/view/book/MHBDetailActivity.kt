/*
 * Shows one health booklet as swipeable tabs, one MHBFragment per measure type. The intent's
 * type_title extra chooses which LiveData list in MhbVM to observe. Each emitted list is turned
 * into fragments carrying the type and the toolbar title, and these are appended to mFragmentList.
 * The ViewPager2 adapter and the tab labels both read that same list by position. onCreate must
 * set the title before observing, because the fragments copy it from the toolbar, and must attach
 * the adapter before the observer asks it to refresh.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.book

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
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
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.note.book.MHBFragment
import com.welsalio.bigtreehealth.viewModel.MhbVM
import com.welsalio.bigtreehealth.viewModel.MhbViewModelFactory

class MHBDetailActivity : BaseActivity() {
    /**
     * Pairs a tab label and measure type with the fragment already built for that page.
     */
    data class FragmentData(val name: String, val type: Int, val fragment: MHBFragment)

    private lateinit var vm: MhbVM
    private var mFragmentList: ArrayList<FragmentData> = ArrayList()

    private fun initObserver() {
        // If the extra is absent or matches neither string, no observer is registered and the
        // pager stays empty.
        when (intent.getStringExtra(this.getString(R.string.type_title))) {
            this.getString(R.string.outpatient_information) -> {
                titleModel(vm.outpatientData)
            }
            this.getString(R.string.adult_health_check) -> {
                titleModel(vm.healthData)
            }
        }
    }

    private fun titleModel(data: MutableLiveData<ArrayList<ModelData.MeasureType>>) {
        data.observe(this) { it ->
            it.forEach {
                val fragment = MHBFragment()
                val bundle = Bundle()
                bundle.putInt(this.getString(R.string.type), it.type)
                // Reads the title back from the toolbar view, so it holds whatever initView wrote
                // there.
                bundle.putString(this.getString(R.string.type_title), findViewById<View>(R.id.include).findViewById<TextView>(R.id.toolbar_title).text.toString())
                fragment.arguments = bundle
                mFragmentList.add(FragmentData(it.name, it.type, fragment))
            }
            // The adapter is set in initListener, which onCreate runs before initObserver, so this
            // refresh reaches the pager.
            findViewById<ViewPager2>(R.id.vp_mhb).adapter?.notifyDataSetChanged()
        }
    }

    fun initListener() {
        // Pages and tabs are sized from mFragmentList at call time, so they only fill in once the
        // observer has populated the list.
        findViewById<ViewPager2>(R.id.vp_mhb).adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                //Return the fragment at the given position
                return mFragmentList[position].fragment
            }

            override fun getItemCount(): Int {
                //Return the number of pages
                return mFragmentList.size
            }
        }
        // Tab labels come from the measure type names, matched to pages by position.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tab_mhb), findViewById<ViewPager2>(R.id.vp_mhb)) { tab, position ->
            tab.text = mFragmentList[position].name
        }.attach()
    }

    fun initView() {
        toolbarModel(findViewById<View>(R.id.include).findViewById<Toolbar>(R.id.toolbar))
        // Without the extra, the layout's own title text is kept.
        if (intent.hasExtra(this.getString(R.string.type_title))){
            findViewById<View>(R.id.include).findViewById<TextView>(R.id.toolbar_title).text = intent.getStringExtra(this.getString(R.string.type_title))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mhb_detail)
        vm = ViewModelProvider(this, MhbViewModelFactory(application))[MhbVM::class.java]
        initView()
        initListener()
        initObserver()
    }
}

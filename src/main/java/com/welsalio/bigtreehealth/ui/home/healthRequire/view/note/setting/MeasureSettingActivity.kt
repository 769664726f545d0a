/*
 * Hosts a tabbed ViewPager2 of MeasureItemFragment pages, one tab per entry in
 * MeasureRecordVM.myNoteList, and opens SortActivity from the toolbar's setting menu item.
 * onCreate calls initView first because it creates the view model that initData reads. initData
 * then fills mFragmentList before initListener builds the pager adapter and tab mediator, since
 * both take their page count and tab titles from that list.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.note.setting

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.viewModel.MeasureRecordVM
import com.welsalio.bigtreehealth.viewModel.MeasureRecordViewModelFactory

class MeasureSettingActivity:AppCompatActivity() {
    private lateinit var vm:MeasureRecordVM
    /**
     * Filled once by initData. Its size is the page count, and each entry's name becomes the tab
     * text.
     */
    private val mFragmentList = ArrayList<FragmentData>()
    /**
     * Pairs a tab label with a fragment instance; type holds the entry's index in myNoteList.
     */
    data class FragmentData(
        val name:String,
        val type:Int,
        val fragment:MeasureItemFragment
    )
    private fun initData(){
        // With no value in myNoteList, mFragmentList stays empty and the pager shows no pages. A
        // list of three names yields entries with types 0, 1 and 2.
        vm.myNoteList.value?.let { list ->
            list.forEachIndexed { index, name -> mFragmentList.add(FragmentData(name,index,
                MeasureItemFragment()
            )) }
        }
    }
    private fun initListener(){
        findViewById<ViewPager2>(R.id.vp_measure_item).adapter = object :FragmentStateAdapter(this){
            override fun getItemCount(): Int {
                return mFragmentList.size
            }

            // Creates a new MeasureItemFragment for each requested position instead of returning
            // the instance stored in mFragmentList.
            override fun createFragment(position: Int): MeasureItemFragment {
                return MeasureItemFragment()
            }
        }
        // attach() links tab selection to page swipes, and this lambda indexes mFragmentList by
        // position, so tab titles line up with getItemCount.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tab_measure_item),findViewById<ViewPager2>(R.id.vp_measure_item)){ tab,position ->
            tab.text = mFragmentList[position].name
        }.attach()
        findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener {item->
            when(item.itemId){
                R.id.menu_setting->{
                    startActivity(Intent(this,SortActivity::class.java))
                }
            }
            // Returns false, reporting the menu click as not consumed, after any SortActivity
            // launch has already been started.
            false
        }
    }
    private fun initView(){
        val viewModelFactory = MeasureRecordViewModelFactory(application)
        vm = ViewModelProvider(this, viewModelFactory)[MeasureRecordVM::class.java]

        BaseActivity.getInstance().statusBarModel(this,findViewById<Toolbar>(R.id.toolbar))
        findViewById<TextView>(R.id.toolbar_title).text = "量測項目"
        findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.health_setting)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_measure_setting)
        initView()
        initData()
        initListener()
    }
}

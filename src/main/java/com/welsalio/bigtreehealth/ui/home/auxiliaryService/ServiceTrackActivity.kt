/*
 * Shows service-tracking pages in a ViewPager2 with one tab per page, plus a floating button that
 * opens QaGroupActivity. The pager adapter and the tab mediator both read mFragmentList. That list
 * starts empty and grows when vm.serviceTrack emits, and the observer then calls
 * notifyDataSetChanged so pages and tabs appear.
 */
package com.welsalio.bigtreehealth.ui.home.auxiliaryService

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.ui.home.qa.view.QaGroupActivity
import com.welsalio.bigtreehealth.util.component.DragFloatActionButton
import com.welsalio.bigtreehealth.viewModel.ServiceVM
import com.welsalio.bigtreehealth.viewModel.ServiceViewModelFactory

class ServiceTrackActivity : BaseActivity() {
    private lateinit var vm: ServiceVM
    /**
     * Shared by the pager adapter and the tab mediator; one entry per page, holding the tab title
     * and its fragment.
     */
    private var mFragmentList: ArrayList<FragmentData> =
        ArrayList()

    data class FragmentData(val name: String, val fragment: ServiceTrackFragment)

    private fun initListener() {
        findViewById<ViewPager2>(R.id.vp_service_track).adapter =
            object : FragmentStateAdapter(this) {
                // Returns the prebuilt fragment for that position instead of creating a new one.
                override fun createFragment(position: Int): Fragment {
                    return mFragmentList[position].fragment
                }

                override fun getItemCount(): Int {
                    return mFragmentList.size
                }

            }
        TabLayoutMediator(
            findViewById(R.id.tab_service_track),
            findViewById(R.id.vp_service_track)
        ) { tab, position ->
            tab.text = mFragmentList[position].name

        }.attach()
        findViewById<DragFloatActionButton>(R.id.ll_cs).setOnClickListener {
            startActivity(Intent(this, QaGroupActivity::class.java))
        }
    }

    private fun initObserver() {
        // Each emitted string becomes both a tab title and the fragment's argument under the key
        // from R.string.type; new entries are appended after the existing ones.
        vm.serviceTrack.observe(this, { list ->
            list.forEach {
                val fragment = ServiceTrackFragment()
                Bundle().apply {
                    putString(getString(R.string.type), it)
                    fragment.arguments = this
                }
                mFragmentList.add(FragmentData(it, fragment))
            }
            // Tells the pager its pages changed; the attached TabLayoutMediator follows adapter
            // changes and rebuilds the tabs.
            findViewById<ViewPager2>(R.id.vp_service_track).adapter?.notifyDataSetChanged()
        })
    }

    private fun initView() {
        toolbarModel(findViewById<Toolbar>(R.id.toolbar))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_track)
        vm = ViewModelProvider(this, ServiceViewModelFactory(application)).get(ServiceVM::class.java)
        initView()
        initListener()
        initObserver()
    }
}

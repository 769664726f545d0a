/*
 * Shows three tabs in a ViewPager2 linked to a TabLayout, with one fragment per tab. onCreate sets
 * the layout, registers the activity with SysApplication and sets up the toolbar, then initial
 * builds the pager adapter and tab titles. If the launching intent carries the type extra, the
 * third tab is selected. ExperienceConfirmActivity opens this activity that way after a successful
 * submit.
 */
package com.welsalio.bigtreehealth.ui.home.experience.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.ui.home.experience.fragment.AssistiveListFragment
import com.welsalio.bigtreehealth.ui.home.experience.fragment.FindAssistiveFragment
import com.welsalio.bigtreehealth.ui.home.experience.fragment.FindStoreFragment

class ExperienceActivity : BaseActivity() {
    /**
     * Maps each tab position to a factory, so each call from the adapter builds a new fragment.
     * The map's size also sets the page count.
     */
    private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
            0 to { FindAssistiveFragment() },
            1 to { FindStoreFragment() },
            2 to { AssistiveListFragment() })

    fun initial() {
        findViewById<ViewPager2>(R.id.vp_exp).adapter = object : FragmentStateAdapter(this) {
            // With three entries, positions 0 to 2 always hit a key. Any other position throws.
            override fun createFragment(position: Int) = tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
            override fun getItemCount(): Int = tabFragmentsCreators.size
        }
        TabLayoutMediator(findViewById<TabLayout>(R.id.tab_exp), findViewById<ViewPager2>(R.id.vp_exp)) { tab, position ->
            run {
                // Titles are matched by position, so they must stay in step with the keys of
                // tabFragmentsCreators. Any other position gets a null, unlabeled title.
                tab.text = when (position) {
                    0 -> getString(R.string.find_assistive)
                    1 -> getString(R.string.find_store)
                    2 -> getString(R.string.booked)
                    else -> null
                }
            }
        }.attach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_experience)
        SysApplication.instance?.addActivity(this)
        toolbarModel(findViewById<Toolbar>(R.id.toolbar))
        // This must run before getTabAt below, because tabs exist only after the mediator is
        // attached.
        initial()

        // Only the extra's presence is checked, not its value.
        if (intent.hasExtra(getString(R.string.type))) {
            findViewById<TabLayout>(R.id.tab_exp).getTabAt(2)?.select()
        }
    }
}

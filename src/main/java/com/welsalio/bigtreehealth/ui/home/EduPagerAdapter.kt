/*
 * Supplies ViewPager pages, one for each entry in the fragment's mEduArrayList. Each page is a
 * two-column staggered RecyclerView whose adapter comes from the fragment's mArticleItemAdapter
 * factory. Creating a page also resizes the fragment's vp_com pager to fit the screen.
 */
package com.welsalio.bigtreehealth.ui.home

import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.PagerAdapter

import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.util.component.WrapContentHeightViewPager

 class EduPagerAdapter(private val homeFragment: NewHomeFragment) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return homeFragment.mEduArrayList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val layout = inflater.inflate(R.layout.page_hospital, container, false)
        // The page view is added to the container and also returned as the key object, which
        // destroyItem's cast and isViewFromObject's identity check both rely on.
        container.addView(layout)
        layout.findViewById<RecyclerView>(R.id.rv_hospital).apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = homeFragment.mArticleItemAdapter!!.create()

        }

        val params = homeFragment.mView.findViewById<WrapContentHeightViewPager>(R.id.vp_com).layoutParams
        val dm: DisplayMetrics = container.resources.displayMetrics
        // For example, a 1920px-tall screen with a 168px toolbar gives 1920 - 168 - 168 + 1 =
        // 1585px; a toolbar that has not been laid out yet reports a height of 0.
        params.height =  dm.heightPixels - homeFragment.mView.findViewById<Toolbar>(R.id.toolbar).height - homeFragment.mView.findViewById<Toolbar>(R.id.toolbar).height + 1

        homeFragment.mView.findViewById<WrapContentHeightViewPager>(R.id.vp_com).layoutParams = params

        return layout


    }


    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return obj === view
    }

}

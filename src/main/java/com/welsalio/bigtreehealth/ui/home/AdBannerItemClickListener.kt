/*
 * Forwards a tapped banner item's linkUrl to the home fragment's adLinkUrlModel, and ignores items
 * whose item or link is null or empty.
 */
package com.welsalio.bigtreehealth.ui.home

import android.text.TextUtils

import banner.ImageBannerAdapter
import com.welsalio.bigtreehealth.data.ModelData

class AdBannerItemClickListener (private val homeFragment: NewHomeFragment) :
    ImageBannerAdapter.ImageItemClickListener {
    override fun OnItemClick(data: ModelData.CarouseContentData?) {
        if (!TextUtils.isEmpty(data?.linkUrl)) {
            homeFragment.adLinkUrlModel(data?.linkUrl!!)

        }
    }
}

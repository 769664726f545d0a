/*
 * Forwards a tapped banner item's link to the fragment's adLinkUrlModel; items with null data or a
 * null or empty linkUrl are ignored.
 */
package com.welsalio.bigtreehealth.ui.home

import android.text.TextUtils

import com.welsalio.bigtreehealth.data.ModelData

import banner.ImageBannerAdapter

class AdItemClickListenerOne(private val fragment: NewHomeFragment) :
    ImageBannerAdapter.ImageItemClickListener {
    override fun OnItemClick(data: ModelData.CarouseContentData?) {
        if (!TextUtils.isEmpty(data?.linkUrl))
            fragment.adLinkUrlModel(data?.linkUrl!!)
    }
}

/*
 * On a banner tap, passes a non-empty linkUrl to the fragment's adLinkUrlModel; null data and null
 * or empty links are skipped.
 */
package com.welsalio.bigtreehealth.ui.home

import android.text.TextUtils

import com.welsalio.bigtreehealth.data.ModelData

import banner.ImageBannerAdapter

class AdItemClickListenerTwo(private val fragment: NewHomeFragment) : ImageBannerAdapter.ImageItemClickListener {
    override fun OnItemClick(data: ModelData.CarouseContentData?) {
        if (!TextUtils.isEmpty(data?.linkUrl))
            fragment.adLinkUrlModel(data?.linkUrl!!)
    }
}

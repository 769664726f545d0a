package com.welsalio.bigtreehealth.ui.home

import android.content.Intent

import app.common.CityPickerDialog
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.webservice.ApiCallback

class BuyUrlCallback(
    private val homeFragment: NewHomeFragment,
    private val itemData: ModelData.ControlData
) : ApiCallback<BaseResponse<ModelData.BuyUrl>>() {

    override fun onResponse(response: BaseResponse<ModelData.BuyUrl>) {
        // Only an outSideOpen value of exactly 1 opens the external flow with the login and buy
        // URLs. Any other value opens the in-app BuyActivity while the fragment is attached.
        if (response.data.outSideOpen == 1) {
            CityPickerDialog().openWebWithToken(homeFragment.mContext, response.data.loginUrl, response.data.buyUrl)
        } else if (homeFragment.isAdded) {
            Intent(homeFragment.requireContext(), BuyActivity::class.java).apply {
                // BuyActivity receives the VIP flag and the item's name under resource-string
                // keys.
                putExtra(homeFragment.getString(R.string.VIP), homeFragment.isVip)
                putExtra(homeFragment.getString(R.string.type_title), itemData.name)
            }.also {
                homeFragment.startActivity(it)
            }
        }
    }
}

/*
 * Handles the shopping-link API reply for a tapped control item: it records a Firebase click event
 * for shopping, then opens the shop either through openWebWithToken or by starting BuyActivity.
 * itemData only supplies the title passed to BuyActivity.
 */
package com.welsalio.bigtreehealth.ui.home

import android.content.Intent
import android.os.Bundle

import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.webservice.ApiCallback

import app.common.CityPickerDialog

class ShoppingUrlCallback (private val fragment: NewHomeFragment,
                                private val itemData: ModelData.ControlData) : ApiCallback<BaseResponse<ModelData.BuyUrl>>() {
    override fun onResponse(response: BaseResponse<ModelData.BuyUrl>) {
        // getString needs an attached fragment, so a detached fragment skips tracking but still
        // reaches the opening step below.
        if (fragment.isAdded) {
            val bundle = Bundle()
            bundle.putString(
                fragment.getString(R.string.firebase_event_click_param_item_name),
                fragment.getString(R.string.shopping)
            )
            fragment.fireBaseTrack(fragment.getString(R.string.firebase_event_click), bundle)
        }
        // Open the shop outside the app, or in-app otherwise
        if (response.data.outSideOpen == 1) {
            // Only outSideOpen == 1 opens loginUrl and buyUrl through openWebWithToken; any other
            // value, including 0, opens BuyActivity while the fragment is attached.
            val cityPicker = CityPickerDialog()
            cityPicker.openWebWithToken(fragment.mContext, response.data.loginUrl, response.data.buyUrl)
        } else if (fragment.isAdded) {
            val intent = Intent(fragment.requireContext(), BuyActivity::class.java)
            // Extras are keyed by string resources, so BuyActivity must read the same keys; the
            // VIP flag comes from the fragment.
            intent.putExtra(fragment.getString(R.string.VIP), fragment.isVip)
            intent.putExtra(fragment.getString(R.string.type_title), itemData.name)
            fragment.startActivity(intent)
        }
    }

}

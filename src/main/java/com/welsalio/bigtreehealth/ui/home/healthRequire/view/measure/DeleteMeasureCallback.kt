/*
 * After a delete succeeds, lowers the paired device's record count, pushes it to the connect
 * helper and view model, then refetches records.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure

import android.util.Log
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.webservice.ApiCallback

class DeleteMeasureCallback(private val fragment: MeasureRecordFragment) : ApiCallback<ModelData.Response>() {

    override fun onResponse(response: ModelData.Response) {
        // Count update and HUD dismissal need both view model and pair data; e.g. sum 5 becomes 4.
        // The refetch below runs either way.
        fragment.bluVm?.let { vm ->
            fragment.mBluPairData?.let { pair ->
                pair.sum--
                Log.e(MeasureRecordFragment.TAG, "deleted  sum : ${pair.sum}")
                fragment.mBleConnectHelper?.setOldTotal(pair.sum)
                vm.insertUpdateBluPair(pair)
                fragment.mKProgressHUD?.dismiss()
            }
        }
        fragment.mCanGetRecord = false
        fragment.getMeasureRecord()
    }
}

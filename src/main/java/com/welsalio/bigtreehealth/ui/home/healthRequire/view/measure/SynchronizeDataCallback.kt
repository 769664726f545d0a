/*
 * After a sync upload succeeds, refetches records of the first pending item's type, stores the
 * total and last date, then empties the pending list.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure

import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.webservice.ApiCallback

class SynchronizeDataCallback(private val fragment: MeasureRecordFragment, private val total: Int, private val lastDate: String) : ApiCallback<ModelData.Response>() {

    override fun onResponse(response: ModelData.Response) {
        // Needs a non-empty list; index 0 must be read before the clear below.
        fragment.getMeasureRecord(fragment.mMeasureArrayList[0].itemType)
        fragment.updateBluPair(total, lastDate)
        fragment.mMeasureArrayList.clear()
    }
}

/*
 * Sorts measure records by ascending date with compareValues, so null dates sort first.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure

import com.welsalio.bigtreehealth.data.ModelData

class MeasureRecordDateComparator : Comparator<ModelData.MeasureRecord> {

    override fun compare(a: ModelData.MeasureRecord, b: ModelData.MeasureRecord): Int = compareValues(a.date, b.date)
}

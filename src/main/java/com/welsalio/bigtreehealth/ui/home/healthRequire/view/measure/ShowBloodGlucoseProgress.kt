/*
 * Calling an instance shows the fragment's progress indicator using the fragment's context.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure

class ShowBloodGlucoseProgress(private val fragment: MeasureRecordFragment) {

    operator fun invoke() {
        fragment.showProgress(fragment.mContext)
    }
}

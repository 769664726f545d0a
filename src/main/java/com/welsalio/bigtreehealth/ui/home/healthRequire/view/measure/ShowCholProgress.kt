/*
 * Calling this shows the fragment's progress indicator with the fragment's context.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure

class ShowCholProgress(private val fragment: MeasureRecordFragment) {

    operator fun invoke() {
        fragment.showProgress(fragment.mContext)
    }
}

/*
 * Each call builds and starts a new SynchronizeDataTimer for the fragment.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure

class StartSynchronizeDataTimer(private val fragment: MeasureRecordFragment) {

    operator fun invoke() {
        SynchronizeDataTimer(fragment).start()
    }
}

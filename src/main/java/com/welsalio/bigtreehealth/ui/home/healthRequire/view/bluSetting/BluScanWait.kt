/*
 * Suspends through thirty one-second delays. Then it turns the scan off and hides the row's
 * progress bar. If mBluetoothDevice is still null, it shows a not-found dialog.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.bluSetting

import android.view.View
import android.widget.ProgressBar
import app.dialog.AlertDialogHelper
import com.welsalio.bigtreehealth.R
import kotlinx.coroutines.delay

// Lets the scan run for 30 seconds, then stops it and reports when no device was found.
suspend fun waitForScan(activity: BluDeviceDetailActivity, itemView: View) {
    for (i in 30 downTo 1) {
        delay(1000)
    }
    // If mBleUtils is null, the scan is not stopped and the progress bar stays visible.
    activity.mBleUtils?.apply {
        scanLeDevice(false)
        itemView.findViewById<ProgressBar>(R.id.pb_blu).visibility = View.GONE
        if (activity.mBluetoothDevice == null) {
            AlertDialogHelper(activity).show(
                    activity.getString(R.string.small_reminder),
                    activity.getString(R.string.blu_not_find),
                    true,
                    NotFoundDismissListener())
        }
    }
}

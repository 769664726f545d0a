/*
 * Pressing the dialog's positive button brings up the system prompt for coarse location permission
 * over the given activity.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.bluSetting

import android.Manifest
import android.content.DialogInterface
import androidx.core.app.ActivityCompat
import app.dialog.PositiveListener
import com.welsalio.bigtreehealth.base.BaseActivity

/**
 * Keeps the detail activity so the permission request and its result callback go to that screen,
 * not to the dialog.
 */
class LocationPermissionListener(private val activity: BluDeviceDetailActivity) : PositiveListener {
    override fun positive(dialogInterface: DialogInterface) {
        // The outcome reaches the activity's onRequestPermissionsResult under request code
        // PERMISSION_ACCESS_COARSE_LOCATION.
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), BaseActivity.PERMISSION_ACCESS_COARSE_LOCATION)
    }
}

package com.welsalio.bigtreehealth.ui.home.healthRequire.view.bluSetting

import android.Manifest
import android.content.DialogInterface
import androidx.core.app.ActivityCompat
import app.dialog.PositiveListener

class LocationPermissionListener(private val activity: BluDeviceDetailActivity) : PositiveListener {
    override fun positive(dialogInterface: DialogInterface) {
        // The outcome reaches the activity's onRequestPermissionsResult under request code 666.
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), 666)
    }
}

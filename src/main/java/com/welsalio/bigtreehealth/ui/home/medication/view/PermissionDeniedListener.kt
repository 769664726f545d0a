package com.welsalio.bigtreehealth.ui.home.medication.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import app.dialog.PositiveListener

/**
 * Positive button after the photo permission was refused: opens this app's details page in the
 * system settings, where the permission can be turned on, and closes the dialog.
 */
class PermissionDeniedListener(private val activity: Activity) : PositiveListener {
    override fun positive(dialog: DialogInterface) {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", activity.packageName, null)
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            dialog.dismiss()
        }
    }
}

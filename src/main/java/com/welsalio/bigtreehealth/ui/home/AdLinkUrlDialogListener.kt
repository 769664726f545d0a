/*
 * On the dialog's positive button, hands the fragment's activity to CityPickerDialog's
 * openNotificationSettings and then dismisses the dialog.
 */
package com.welsalio.bigtreehealth.ui.home

import android.content.DialogInterface

import app.common.CityPickerDialog
import app.dialog.PositiveListener

class AdLinkUrlDialogListener(private val homeFragment: NewHomeFragment) : PositiveListener {
    override fun positive(dialogInterface: DialogInterface) {
        CityPickerDialog().openNotificationSettings(homeFragment.requireActivity())
        dialogInterface.dismiss()
    }
}

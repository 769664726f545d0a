/*
 * On the dialog's positive button, calls CityPickerDialog's openNotificationSettings with the
 * fragment's activity, then dismisses the dialog.
 */
package com.welsalio.bigtreehealth.ui.home

import android.content.DialogInterface

import app.common.CityPickerDialog
import app.dialog.PositiveListener

class AdLinkUrlPositiveListener(private val fragment: NewHomeFragment) : PositiveListener {
    override fun positive(dialogInterface: DialogInterface) {
        val cityPicker = CityPickerDialog()
        cityPicker.openNotificationSettings(fragment.requireActivity())
        dialogInterface.dismiss()
    }
}

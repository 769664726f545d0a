package com.welsalio.bigtreehealth.ui.home

import android.content.DialogInterface

import app.common.CityPickerDialog
import app.dialog.PositiveListener

class AdLinkUrlDialogListener(private val homeFragment: HomeFragment) : PositiveListener {
    override fun positive(dialogInterface: DialogInterface) {
        // Pressing the positive button opens the city picker over the host activity, then closes
        // this dialog.
        CityPickerDialog().launchFrom(homeFragment.requireActivity())
        dialogInterface.dismiss()
    }
}

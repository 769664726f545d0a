/*
 * On the dialog's positive button, starts MemberEditActivity from the home fragment; unlike
 * AdLinkUrlDialogListener, this handler does not dismiss the dialog itself.
 */
package com.welsalio.bigtreehealth.ui.home

import android.content.DialogInterface
import android.content.Intent

import app.dialog.PositiveListener
import com.welsalio.bigtreehealth.ui.home.member.MemberEditActivity

class AlertPayDialogListener(private val homeFragment: NewHomeFragment) : PositiveListener {

    override fun positive(dialogInterface: DialogInterface) {
        homeFragment.startActivity(Intent(homeFragment.requireContext(), MemberEditActivity::class.java))
    }
}

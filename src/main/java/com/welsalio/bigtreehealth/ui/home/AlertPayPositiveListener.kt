/*
 * On the dialog's positive button, starts MemberEditActivity from the fragment; the dialog is not
 * dismissed here, and requireContext throws if the fragment is detached.
 */
package com.welsalio.bigtreehealth.ui.home

import android.content.DialogInterface
import android.content.Intent

import com.welsalio.bigtreehealth.ui.home.member.MemberEditActivity

import app.dialog.PositiveListener

class AlertPayPositiveListener(private val fragment: NewHomeFragment) : PositiveListener {
    override fun positive(dialogInterface: DialogInterface) {
        val intent = Intent(fragment.requireContext(), MemberEditActivity::class.java)
        fragment.startActivity(intent)
    }
}

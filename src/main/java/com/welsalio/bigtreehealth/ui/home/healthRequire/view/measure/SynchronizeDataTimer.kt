/*
 * Timer of about one second that, on finishing, hides the progress HUD when no records remain
 * pending.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure

import android.os.CountDownTimer

/**
 * 同步排程器
 */
class SynchronizeDataTimer(private val fragment: MeasureRecordFragment) : CountDownTimer(1000, 3000) {

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        if (fragment.mMeasureArrayList.isEmpty()) fragment.mKProgressHUD?.dismiss()
    }
}

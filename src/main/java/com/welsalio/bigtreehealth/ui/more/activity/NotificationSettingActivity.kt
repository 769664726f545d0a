/*
 * Shows three on/off notification settings as checkboxes and opens separate screens for
 * medication, measurement and pregnancy reminders. getPushStatus fetches the current PushStatus,
 * and updateUI keeps it in currentPushStatusResData and sets the boxes from its 1/0 flags. A box
 * click changes one flag in that shared object and sends all five flags to modPushStatus,
 * including measure and eggInspection, which this screen does not edit. A successful reply
 * re-fetches the status; a non-200 reply shows an error dialog and flips the box back.
 */
package com.welsalio.bigtreehealth.ui.more.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityNotificationSettingBinding
import app.common.CityPickerDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationSettingActivity : BaseActivity() {
    var binding: ActivityNotificationSettingBinding? = null

    var currentPushStatusResData: ModelData.PushStatus? = null

    //取得目前通知狀態
    private fun getPushStatus() {
        showProgress(this)
        getApiInterface().getPushStatus()
            .enqueue(object : Callback<ModelData.PushStatusRes> {
                override fun onFailure(call: Call<ModelData.PushStatusRes>, t: Throwable) {
                    dismissProgress()
                    showToast(t.message)
                }

                override fun onResponse(
                    call: Call<ModelData.PushStatusRes>,
                    response: Response<ModelData.PushStatusRes>
                ) {
                    dismissProgress()
                    // There are two levels of check: an HTTP success with a body, then the body's
                    // own statusCode. A non-200 body is shown as raw JSON in an error dialog, and
                    // an HTTP error shows the response message as a toast.
                    if (response.isSuccessful && response.body() != null) {
                        if (response.body()!!.statusCode == 200) {
                            updateUI(response.body()!!.data)
                        } else {
                            CityPickerDialog().showErrorDialog(
                                this@NotificationSettingActivity,
                                Gson().toJson(response.body()),null
                            )
                        }
                    } else {
                        showToast(response.message())
                    }
                }
            })
    }

    private fun setListener() {
        binding!!.ivBack.setOnClickListener {
            finish()
        }
        binding!!.llMedRemind.setOnClickListener {
            startActivity(Intent(this, MedRemindActivity::class.java))
        }
        binding!!.llMeasureRemind.setOnClickListener {
            startActivity(Intent(this, MeasureRemindActivity::class.java))
        }
        binding!!.llPregRemind.setOnClickListener {
            startActivity(Intent(this, PregRemindActivity::class.java))
        }
        binding!!.cbVaccineRemind.setOnClickListener {
            updatePushStatus(it)
        }
        binding!!.cbAbnormal.setOnClickListener {
            updatePushStatus(it)
        }
        binding!!.cbOtherRemind.setOnClickListener {
            updatePushStatus(it)
        }
    }

    private fun updatePushStatus(v: View) {
        // Until updateUI has stored the status, a click changes only the box itself and nothing is
        // sent.
        if (currentPushStatusResData != null) {
            when (v.id) {
                // The CheckBox has already toggled when its click listener runs, so isChecked is
                // the new state, stored as 1 or 0.
                R.id.cb_vaccine_remind -> currentPushStatusResData!!.vaccineRemind = if (binding!!.cbVaccineRemind.isChecked) 1 else 0
                R.id.cb_abnormal -> currentPushStatusResData!!.abnormal = if (binding!!.cbAbnormal.isChecked) 1 else 0
                R.id.cb_other_remind -> currentPushStatusResData!!.otherRemind = if (binding!!.cbOtherRemind.isChecked) 1 else 0
            }
            getApiInterface().modPushStatus(
                currentPushStatusResData!!.vaccineRemind,
                currentPushStatusResData!!.otherRemind,
                currentPushStatusResData!!.abnormal,
                currentPushStatusResData!!.measure,
                currentPushStatusResData!!.eggInspection
            ).enqueue(object : Callback<ModelData.Response> {
                // On a network failure only a toast appears; the box and the stored flag keep the
                // new value.
                override fun onFailure(call: Call<ModelData.Response>, t: Throwable) {
                    showToast(t.message)
                }
                override fun onResponse(call: Call<ModelData.Response>, response: Response<ModelData.Response>) {
                    if (response.isSuccessful && response.body() != null) {
                        if (response.body()!!.statusCode == 200) {
                            // Re-fetching resets every box from the server's saved state.
                            getPushStatus()
                        } else {
                            CityPickerDialog().showErrorDialog(this@NotificationSettingActivity, Gson().toJson(response.body()),null)
                            (v as CheckBox).isChecked = !v.isChecked
                            setFlagFromBox(v)
                        }
                    }
                }
            })
        }
    }

    /**
     * Maps a box to its flag as 1 or 0; the safe calls make this a no-op while no status is
     * loaded.
     */
    private fun setFlagFromBox(v: View) {
        val value = if ((v as CheckBox).isChecked) 1 else 0
        when (v.id) {
            R.id.cb_vaccine_remind -> currentPushStatusResData?.vaccineRemind = value
            R.id.cb_abnormal -> currentPushStatusResData?.abnormal = value
            R.id.cb_other_remind -> currentPushStatusResData?.otherRemind = value
        }
    }

    /**
     * Only a flag equal to 1 ticks a box, so any other value shows unchecked.
     */
    private fun updateUI(data: ModelData.PushStatus) {
        currentPushStatusResData = data
        binding!!.cbAbnormal.isChecked = data.abnormal == 1
        binding!!.cbVaccineRemind.isChecked = data.vaccineRemind == 1
        binding!!.cbOtherRemind.isChecked = data.otherRemind == 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_setting)
        // Listeners are wired before the status arrives; updatePushStatus's null check covers
        // clicks made in that gap.
        setListener()
        getPushStatus()
    }
}

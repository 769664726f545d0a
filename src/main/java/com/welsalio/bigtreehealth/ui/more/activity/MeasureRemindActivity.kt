/*
 * Shows up to eight measurement reminders loaded from the server and lets the user switch each one
 * on or off. onCreate binds the layout, wires the listeners, then calls getPushList, which caches
 * the reply in currentMeasureRemindDataList and fills the matching title and checkbox rows through
 * refreshUI. A checkbox click sets that key's enable flag in the cached items and sends the whole
 * list back. A success reloads the list, and an error status flips the checkbox back. Returning
 * RESULT_OK from the edit screen also reloads the list.
 */
package com.welsalio.bigtreehealth.ui.more.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import app.common.CityPickerDialog
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityMeasureRemindBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MeasureRemindActivity : BaseActivity() {

    /**
     * Set in onCreate before any listener or request runs, which the many non-null assertions
     * below depend on.
     */
    var binding: ActivityMeasureRemindBinding? = null


    /**
     * Stays null until the first successful load, and updatePushStatus ignores clicks while it is
     * null.
     */
    var currentMeasureRemindDataList: List<ModelData.Push>? = null


    /**
     * Shows a progress dialog, fetches the list with argument 2 (the same value sent when saving),
     * and hands the items to refreshUI.
     */
    private fun getPushList() {
        showProgress(this)
        val callStatus = getApiInterface().getPushList(2)
        callStatus.enqueue(object : Callback<ModelData.PushRes> {
            override fun onFailure(call: Call<ModelData.PushRes>, t: Throwable) {
                dismissProgress()
                showToast(t.message)
            }

            override fun onResponse(
                call: Call<ModelData.PushRes>,
                response: Response<ModelData.PushRes>
            ) {
                dismissProgress()
                // A non-success HTTP reply or an empty body only dismisses the progress dialog and
                // shows no message. A statusCode other than 200 inside the body shows the
                // serialized body in an error dialog.
                if (response.isSuccessful && response.body() != null) {
                    if (response.body()!!.statusCode == 200) {
                        refreshUI(response.body()!!.data)
                    } else
                        CityPickerDialog().showErrorDialog(
                            this@MeasureRemindActivity,
                            Gson().toJson(response.body()),
                            null
                        )
                }


            }
        })
    }

    /**
     * Maps item key 1 through 8 to the row with the same number. Other keys are ignored, and a row
     * with no item keeps its layout text. For title "Blood pressure" and remindTime "08:00", the
     * row reads "Blood pressure 08:00".
     */
    private fun refreshUI(data: List<ModelData.Push>) {
        currentMeasureRemindDataList = data
        data.forEach {
            when (it.key) {
                1 -> {
                    binding!!.tvRemindTitle1.text = it.title + " " + it.remindTime
                    // Checked only when enable is exactly "1"; "0", any other string or null
                    // unchecks the box.
                    binding!!.cbEnable1.isChecked = it.enable == "1"
                }
                2 -> {
                    binding!!.tvRemindTitle2.text = it.title + " " + it.remindTime
                    binding!!.cbEnable2.isChecked = it.enable == "1"
                }
                3 -> {
                    binding!!.tvRemindTitle3.text = it.title + " " + it.remindTime
                    binding!!.cbEnable3.isChecked = it.enable == "1"
                }
                4 -> {
                    binding!!.tvRemindTitle4.text = it.title + " " + it.remindTime
                    binding!!.cbEnable4.isChecked = it.enable == "1"
                }
                5 -> {
                    binding!!.tvRemindTitle5.text = it.title + " " + it.remindTime
                    binding!!.cbEnable5.isChecked = it.enable == "1"
                }
                6 -> {
                    binding!!.tvRemindTitle6.text = it.title + " " + it.remindTime
                    binding!!.cbEnable6.isChecked = it.enable == "1"
                }
                7 -> {
                    binding!!.tvRemindTitle7.text = it.title + " " + it.remindTime
                    binding!!.cbEnable7.isChecked = it.enable == "1"
                }
                8 -> {
                    binding!!.tvRemindTitle8.text = it.title + " " + it.remindTime
                    binding!!.cbEnable8.isChecked = it.enable == "1"
                }
            }
        }
    }


    private fun setListener() {
        binding!!.ivBack.setOnClickListener { finish() }
        binding!!.tvEdit.setOnClickListener {
            // Request code RESULT_PUSH_EDIT must match the check in onActivityResult, so the list
            // is reloaded after the edit screen returns RESULT_OK.
            startActivityForResult(
                Intent(this, MeasureRemindEditActivity::class.java),
                RESULT_PUSH_EDIT
            )
        }

        // Click listeners fire only on user taps, so setting isChecked in refreshUI or in the
        // revert below does not start another save.
        binding!!.cbEnable1.setOnClickListener { updatePushStatus(binding!!.cbEnable1) }
        binding!!.cbEnable2.setOnClickListener { updatePushStatus(binding!!.cbEnable2) }
        binding!!.cbEnable3.setOnClickListener { updatePushStatus(binding!!.cbEnable3) }
        binding!!.cbEnable4.setOnClickListener { updatePushStatus(binding!!.cbEnable4) }
        binding!!.cbEnable5.setOnClickListener { updatePushStatus(binding!!.cbEnable5) }
        binding!!.cbEnable6.setOnClickListener { updatePushStatus(binding!!.cbEnable6) }
        binding!!.cbEnable7.setOnClickListener { updatePushStatus(binding!!.cbEnable7) }
        binding!!.cbEnable8.setOnClickListener { updatePushStatus(binding!!.cbEnable8) }
    }

    /**
     * Sends the full reminder list with the tapped box's new state, then reloads or reverts
     * depending on the reply.
     */
    private fun updatePushStatus(view: View) {
        // Before the first load the tap is not saved, but the box still shows its new state.
        if (currentMeasureRemindDataList == null)
            return

        // The copy holds the same Push objects as the cache, so changing enable below also changes
        // currentMeasureRemindDataList.
        val data = ArrayList<ModelData.Push>()
        data.addAll(currentMeasureRemindDataList!!)

        var enable = false
        var key = 0
        // Compares the view against each checkbox. A view that matches none leaves key at 0, which
        // matches no item, so the list is sent unchanged.
        when (view) {
            binding!!.cbEnable1 -> {
                enable = binding!!.cbEnable1.isChecked
                key = 1
            }
            binding!!.cbEnable2 -> {
                enable = binding!!.cbEnable2.isChecked
                key = 2
            }
            binding!!.cbEnable3 -> {
                enable = binding!!.cbEnable3.isChecked
                key = 3
            }
            binding!!.cbEnable4 -> {
                enable = binding!!.cbEnable4.isChecked
                key = 4
            }
            binding!!.cbEnable5 -> {
                enable = binding!!.cbEnable5.isChecked
                key = 5
            }
            binding!!.cbEnable6 -> {
                enable = binding!!.cbEnable6.isChecked
                key = 6
            }
            binding!!.cbEnable7 -> {
                enable = binding!!.cbEnable7.isChecked
                key = 7
            }
            binding!!.cbEnable8 -> {
                enable = binding!!.cbEnable8.isChecked
                key = 8
            }
        }


        // Saved before the change so a rejected save can restore it. It is null when no item has
        // this key, and then no restore happens.
        val oldEnable = data.firstOrNull { it.key == key }?.enable
        data.forEach { if (it.key == key) it.enable = if (enable) "1" else "0" }
        // The whole list goes as JSON, not just the changed item, and the other two arguments are
        // empty strings.
        val callStatus = getApiInterface().modelPushList(
            2,
            "", Gson().toJson(data), ""
        )
        // No progress dialog here, and a transport failure only shows a toast, leaving the box as
        // the user set it.
        callStatus.enqueue(object : Callback<ModelData.PushRes> {
            override fun onFailure(call: Call<ModelData.PushRes>, t: Throwable) {
                showToast(t.message)
            }

            override fun onResponse(
                call: Call<ModelData.PushRes>,
                response: Response<ModelData.PushRes>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    if (response.body()!!.statusCode == 200) {
                        // Reloads so the rows show what the server now stores.
                        getPushList()
                    } else {
                        CityPickerDialog().showErrorDialog(
                            this@MeasureRemindActivity,
                            Gson().toJson(response.body()),
                            null
                        )
                        // undo the toggle since the server rejected it
                        oldEnable?.let { old -> data.forEach { if (it.key == key) it.enable = old } }
                        (view as CheckBox).isChecked = !(view.isChecked)
                    }
                }


            }
        })


    }


    /**
     * Reloads only for the edit screen's request code with RESULT_OK; a cancelled edit keeps the
     * current rows.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_PUSH_EDIT && resultCode == Activity.RESULT_OK) {
            getPushList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enter transition is set before setContentView so it applies when the window first
        // appears.
        val slide = Slide()
        slide.slideEdge = Gravity.END
        window.enterTransition = slide
        binding = DataBindingUtil.setContentView(this, R.layout.activity_measure_remind)
        // Must run after the binding is created, since both calls dereference binding.
        setListener()
        getPushList()


    }
}

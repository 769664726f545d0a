/*
 * Loads up to four reminder slots from the push-list endpoint and shows each slot's title and time
 * in the row that matches its key, 1 to 4. The user can pick a new 24-hour time for any row, then
 * post the edited list back. onCreate binds the layout, starts the fetch and wires the listeners.
 * refreshUI keeps the fetched list in currentMedicineRemindResDataList, and saveMedRemind needs
 * that list before it does anything. The time picker writes only to the row TextViews.
 * saveMedRemind copies those texts back into each entry's remindTime, sends the list as JSON and,
 * once a response arrives, returns RESULT_OK and closes.
 */
package com.welsalio.bigtreehealth.ui.more.activity

import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.codetroopers.betterpickers.radialtimepicker.RadialTimePickerDialogFragment
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityMedRemindEditBinding
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil

class MedRemindEditActivity : BaseActivity() {
    var binding: ActivityMedRemindEditBinding? = null

    //取得目前用藥提醒狀態
    private fun getPushList() {
        showProgress(this)
        RetrofitUtil(this, kProgressHUD).enqueue(
            getApiInterface().getPushList(1),
            object : ApiCallback<ModelData.PushRes>() {
                override fun onResponse(response: ModelData.PushRes) {
                    dismissProgress()
                    response?.let {
                        refreshUI(it.data)
                    }
                }
            })
    }

    /**
     * Keeps the list for saveMedRemind, then fills the row whose key matches each entry; entries
     * with keys other than 1 to 4 are stored but not shown.
     */
    private fun refreshUI(data: List<ModelData.Push>) {
        currentMedicineRemindResDataList = data
        data.forEach {
            // Destructuring is by position: title, time and key come from the first, second and
            // fourth components of Push, so reordering Push's properties changes what lands here.
            val (title, time, _, key) = it
            when (key) {
                1 -> {
                    binding!!.tvTitle1.text = title
                    binding!!.tvMorningRemind.text = time
                }
                2 -> {
                    binding!!.tvTitle2.text = title
                    binding!!.tvNoonRemind.text = time
                }
                3 -> {
                    binding!!.tvTitle3.text = title
                    binding!!.tvEveningRemind.text = time
                }
                4 -> {
                    binding!!.tvTitle4.text = title
                    binding!!.tvNightRemind.text = time
                }
            }
        }
    }

    //更新用藥提醒狀態
    private fun saveMedRemind() {
        // Until the fetch has filled the list, a tap on save does nothing.
        if (currentMedicineRemindResDataList != null) {
            // The ArrayList copy is shallow, so setting remindTime below also changes the same
            // Push objects held in currentMedicineRemindResDataList.
            val data = ArrayList(currentMedicineRemindResDataList)
            data.forEach {
                when (it.key) {
                    1 -> it.remindTime = binding!!.tvMorningRemind.text.toString()
                    2 -> it.remindTime = binding!!.tvNoonRemind.text.toString()
                    3 -> it.remindTime = binding!!.tvEveningRemind.text.toString()
                    4 -> it.remindTime = binding!!.tvNightRemind.text.toString()
                }
            }
            // The whole list, with every entry's updated remindTime, goes to the endpoint as one
            // JSON string argument.
            val jsonObject = Gson().toJson(data)
            // No progress HUD is passed here, so no spinner shows while saving.
            RetrofitUtil(this, null).enqueue(
                getApiInterface().modelPushList(1, jsonObject, "",""),
                object : ApiCallback<ModelData.PushRes>() {
                    override fun onResponse(response: ModelData.PushRes) {
                        setResult(RESULT_OK)
                        finish()
                    }
                })
        }
    }

    /**
     * One listener serves all four rows; the clicked view's id, captured as it, picks which
     * TextView the chosen time goes to.
     */
    var remindClickListener = View.OnClickListener {
        val timePickerDialog = RadialTimePickerDialogFragment()
            .setOnTimeSetListener { _, hourOfDay, minute ->
                when (it.id) {
                    R.id.ll_morning_remind -> {
                        // Zero-padding keeps the HH:mm shape; for example, 7 and 5 become "07:05".
                        val hour = String.format("%02d", hourOfDay);
                        val minute = String.format("%02d", minute);
                        binding!!.tvMorningRemind.text = "${hour}:${minute}"
                    }
                    R.id.ll_noon_remind -> {
                        val hour = String.format("%02d", hourOfDay);
                        val minute = String.format("%02d", minute);
                        binding!!.tvNoonRemind.text = "${hour}:${minute}"
                    }
                    R.id.ll_evening_remind -> {
                        val hour = String.format("%02d", hourOfDay);
                        val minute = String.format("%02d", minute);
                        binding!!.tvEveningRemind.text = "${hour}:${minute}"
                    }
                    R.id.ll_night_remind -> {
                        val hour = String.format("%02d", hourOfDay);
                        val minute = String.format("%02d", minute);
                        binding!!.tvNightRemind.text = "${hour}:${minute}"
                    }
                }
            }
            .setDoneText("確定")
            .setForced24hFormat()
            .setCancelText("取消")
        timePickerDialog.show(supportFragmentManager, "Pick Time")
    }

    var currentMedicineRemindResDataList: List<ModelData.Push>? = null
    private fun setListener() {
        binding!!.ivCancel.setOnClickListener {
            finishAfterTransition()
        }
        binding!!.tvSave.setOnClickListener {
            saveMedRemind()
        }
        binding!!.llMorningRemind.setOnClickListener(remindClickListener)
        binding!!.llNoonRemind.setOnClickListener(remindClickListener)
        binding!!.llEveningRemind.setOnClickListener(remindClickListener)
        binding!!.llNightRemind.setOnClickListener(remindClickListener)
    }

    /**
     * The enter transition is set before setContentView so the screen slides in from the end edge.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.enterTransition = Slide(Gravity.END)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_med_remind_edit)
        getPushList()
        setListener()
    }

    /**
     * Back sets RESULT_OK and finishes even without saving, giving the caller the same result as a
     * save; other keys return false and are left unhandled.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK)
            finish()
            return super.onKeyDown(keyCode, event)
        }
        return false;
    }


}

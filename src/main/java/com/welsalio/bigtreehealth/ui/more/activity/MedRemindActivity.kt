/*
 * Shows up to four medicine reminders loaded from the server as a list of Push items, and puts
 * each item into one of four title and checkbox slots chosen by its key. Tapping a checkbox flips
 * the enable flag of that key's item to "1" or "0" and posts the whole list back as JSON. A
 * successful post reloads the list, and a failed post turns the checkbox back. The list cached by
 * refreshUI is the state that updatePushStatus works from. Returning OK from the edit screen also
 * reloads the list.
 */
package com.welsalio.bigtreehealth.ui.more.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityMedRemindBinding
import com.welsalio.bigtreehealth.webservice.ApiInterface
import app.common.CityPickerDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MedRemindActivity : BaseActivity() {

    /**
     * Set in onCreate before setListener and getPushList run, since both use it with !!.
     */
    var binding : ActivityMedRemindBinding? = null

    // 当前用药提醒列表
    var currentMedicineRemindResDataList : MutableList<ModelData.Push>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_med_remind)

        // Must come after setContentView, because the listeners read binding.
        setListener()
        getPushList()
    }

    // 获取用药提醒
    private fun getPushList() {
        // The progress indicator is dismissed in both callbacks, so every finished call clears it.
        showProgress(this)
        var apiInterface: ApiInterface = getApiInterface()
        var call: Call<ModelData.PushRes> = apiInterface.getPushList(1)
        call.enqueue(object : Callback<ModelData.PushRes> {
            override fun onFailure(call: Call<ModelData.PushRes>, t: Throwable) {
                dismissProgress()
                showToast(t.message)
            }

            override fun onResponse(call: Call<ModelData.PushRes>, response: Response<ModelData.PushRes>) {
                dismissProgress()
                // Unsuccessful HTTP replies and empty bodies leave the slots as they were, with no
                // dialog.
                if (response.isSuccessful && response.body() != null) {
                    // This is the status code inside the body, separate from the HTTP status
                    // checked above.
                    if (response.body()!!.statusCode == 200) {
                        refreshUI(response.body()!!.data)
                    } else {
                        // 刷新失败处理
                        CityPickerDialog().showErrorDialog(this@MedRemindActivity, Gson().toJson(response.body()), null)
                    }
                }
            }
        })
    }

    // 刷新用药提醒
    private fun refreshUI(pushDataList: MutableList<ModelData.Push>) {
        // Cached so that later checkbox taps can send the full list, not only the changed item.
        this.currentMedicineRemindResDataList = pushDataList
        for (pushData in pushDataList) {
            // Destructuring follows the component order of ModelData.Push, so reordering its
            // properties would mix up these four values.
            val (time, name, enable, key) = pushData
            // Keys outside 1 to 4 are skipped, and a slot with no matching item keeps its earlier
            // text and state.
            when (key) {
                1 -> {
                    // For example, time "8:00" and name "Aspirin" show as "8:00 Aspirin".
                    binding!!.tvRemindTitle1.text = time + " " + name
                    // Only "1" checks the box; any other value, including null, leaves it
                    // unchecked.
                    binding!!.cbEnable1.isChecked = enable == "1"
                }
                2 -> {
                    binding!!.tvRemindTitle2.text = time  + " " + name
                    binding!!.cbEnable2.isChecked = enable == "1"
                }
                3 -> {
                    binding!!.tvRemindTitle3.text = time  + " " + name
                    binding!!.cbEnable3.isChecked = enable == "1"
                }
                4 -> {
                    binding!!.tvRemindTitle4.text = time + " " + name
                    binding!!.cbEnable4.isChecked = enable == "1"
                }
            }
        }
    }

    private fun setListener() {
        val activity = this
        // 返回按钮
        binding!!.ivBack.setOnClickListener {
            activity.finish()
        }
        // 编辑按钮
        binding!!.tvEdit.setOnClickListener {
            val intent = Intent(activity, MedRemindEditActivity::class.java)
            activity.startActivityForResult(intent, RESULT_PUSH_EDIT)
        }
        // 1号提醒
        binding!!.cbEnable1.setOnClickListener {
            // A CheckBox toggles before its click listener runs, so updatePushStatus reads the new
            // state.
            updatePushStatus(binding!!.cbEnable1)
        }
        // 2号提醒
        binding!!.cbEnable2.setOnClickListener {
            updatePushStatus(binding!!.cbEnable2)
        }
        // 3号提醒
        binding!!.cbEnable3.setOnClickListener {
            updatePushStatus(binding!!.cbEnable3)
        }
        // 4号提醒
        binding!!.cbEnable4.setOnClickListener {
            updatePushStatus(binding!!.cbEnable4)
        }
    }

    // 修改提醒状态
    private fun updatePushStatus(v: View) {
        // Before the first successful load, a tap only toggles the box and sends nothing.
        if (currentMedicineRemindResDataList == null) {
           return
        }
        var pushDatas = mutableListOf<ModelData.Push>()
        // The copy is a new list holding the same Push objects, so the change below also updates
        // the cached items.
        pushDatas.addAll(currentMedicineRemindResDataList!!)
        var key = 0
        var isChecked = false
        // Views are matched by identity; any other view leaves key at 0, so no item changes.
        if (v == binding!!.cbEnable1) {
            key = 1
            isChecked = binding!!.cbEnable1.isChecked
        } else if (v == binding!!.cbEnable2) {
            key = 2
            isChecked = binding!!.cbEnable2.isChecked
        } else if (v == binding!!.cbEnable3) {
            key = 3
            isChecked = binding!!.cbEnable3.isChecked
        } else if (v == binding!!.cbEnable4) {
            key = 4
            isChecked = binding!!.cbEnable4.isChecked
        }

        for (pushData in pushDatas) {
            if (pushData.key == key) {
                // Duplicate keys all get the same flag.
                pushData.enable = if (isChecked) "1" else "0"
            }
        }

        var apiInterface: ApiInterface = getApiInterface()
        var call: Call<ModelData.PushRes> = apiInterface.modelPushList(1, Gson().toJson(pushDatas), "", "")
        call.enqueue(object : Callback<ModelData.PushRes> {
            override fun onFailure(call: Call<ModelData.PushRes>, t: Throwable) {
                showToast(t.message)
                revertPushStatus(v, pushDatas, key)
            }

            override fun onResponse(call: Call<ModelData.PushRes>, response: Response<ModelData.PushRes>) {
                if (response.isSuccessful && response.body() != null) {
                    if (response.body()!!.statusCode == 200) {
                        // Reloads from the server so the slots show the stored state.
                        getPushList()
                    } else {
                        // 更新失败处理
                        CityPickerDialog().showErrorDialog(this@MedRemindActivity, Gson().toJson(response.body()), null)
                        revertPushStatus(v, pushDatas, key)
                    }
                }
            }
        })
    }

    /**
     * Toggles the box back and sets the matching items' flag to agree with it. For example, a box
     * ticked to "1" that fails to save returns to unchecked and "0". The shared objects mean this
     * also restores the cache.
     */
    private fun revertPushStatus(v: View, pushDatas: List<ModelData.Push>, key: Int) {
        val cb = v as CheckBox
        cb.isChecked = !cb.isChecked
        for (pushData in pushDatas) {
            if (pushData.key == key) {
                pushData.enable = if (cb.isChecked) "1" else "0"
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_PUSH_EDIT must match the request code used when opening MedRemindEditActivity, or
        // edits would not trigger a reload.
        if (requestCode == RESULT_PUSH_EDIT && resultCode == Activity.RESULT_OK) {
            // Other result codes, such as a cancel, keep the current slots.
            getPushList()
        }
    }
}

/*
 * Loads the user's measurement reminders from the server with getPushList(2) and shows each one's
 * title and time in one of eight fixed rows, picked by the entry's key. The user can change a
 * row's time with a 24-hour radial time picker, and saving sends the list back through
 * modelPushList. The list kept in currentMeasureRemindEditActivityList connects the two calls:
 * refreshUI stores it, and saveMeasureRemind copies each row's text back into it by key. Saving
 * does nothing until a fetch has succeeded. Cancel, the back key and a successful save all return
 * RESULT_OK and finish.
 */
package com.welsalio.bigtreehealth.ui.more.activity

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.common.CityPickerDialog
import com.codetroopers.betterpickers.radialtimepicker.RadialTimePickerDialogFragment
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityMeasureRemindEditBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MeasureRemindEditActivity : BaseActivity() {
    /**
     * Assigned in onCreate and read everywhere with !!, so no member that touches it may run
     * before onCreate.
     */
    var binding: ActivityMeasureRemindEditBinding? = null
    /**
     * Stays null until a fetch returns statusCode 200. While it is null, saveMeasureRemind sends
     * nothing.
     */
    var currentMeasureRemindEditActivityList: List<ModelData.Push>? = null

    /**
     * One listener serves all eight rows. The time callback checks the id of the row that was
     * clicked and writes the chosen time to that row's text view, zero-padded, so hour 7 and
     * minute 5 become "07:05". A click from a view with any other id changes nothing.
     */
    var remindClickListener = View.OnClickListener { view ->
        RadialTimePickerDialogFragment()
            .setOnTimeSetListener { radialTimePickerDialogFragment, hour, minute ->
                when (view.id) {
                    R.id.ll_wakeup_remind -> binding!!.tvWakeupRemind.text =
                        String.format("%02d", hour) + ":" + String.format("%02d", minute)
                    R.id.ll_before_breakfast_remind -> binding!!.tvBeforeBreakfastRemind.text =
                        String.format("%02d", hour) + ":" + String.format("%02d", minute)
                    R.id.ll_after_breakfast_remind -> binding!!.tvAfterBreakfastRemind.text =
                        String.format("%02d", hour) + ":" + String.format("%02d",minute)
                    R.id.ll_before_lunch_remind -> binding!!.tvBeforeLunchRemind.text =
                        String.format("%02d", hour) + ":" + String.format("%02d", minute)
                    R.id.ll_after_lunch_remind -> binding!!.tvAfterLunchRemind.text =
                        String.format("%02d", hour) + ":" + String.format("%02d", minute)
                    R.id.ll_before_dinner_remind -> binding!!.tvBeforeDinnerRemind.text =
                        String.format("%02d", hour) + ":" + String.format("%02d", minute)
                    R.id.ll_after_dinner_remind -> binding!!.tvAfterDinnerRemind.text =
                        String.format("%02d", hour) + ":" + String.format("%02d", minute)
                    R.id.ll_before_sleep_remind -> binding!!.tvBeforeSleepRemind.text =
                        String.format("%02d", hour) + ":" + String.format("%02d", minute)
                }
            }
            .setDoneText("確定")
            .setForced24hFormat()
            .setCancelText("取消")
            .show(supportFragmentManager, "Pick Time")


    }

    /**
     * Shows a toast with the exception message on network failure. On an HTTP success whose body
     * is non-null, statusCode 200 fills the rows and any other code opens an error dialog with the
     * body as JSON. A non-successful HTTP response or a null body is dropped without a message.
     */
    private fun getPushList() {
        apiInterface.getPushList(2).enqueue(object : Callback<ModelData.PushRes> {
            override fun onFailure(call: Call<ModelData.PushRes>, t: Throwable) {
                showToast(t.message)
            }

            override fun onResponse(
                call: Call<ModelData.PushRes>,
                response: Response<ModelData.PushRes>
            ) {
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        if (response.body()!!.statusCode == 200) {
                            refreshUI(response.body()!!.data)
                        } else {
                            CityPickerDialog().showErrorDialog(
                                this@MeasureRemindEditActivity,
                                Gson().toJson(response.body()),
                                null
                            )
                        }
                    }
                }
            }
        })
    }

    private fun refreshUI(data: List<ModelData.Push>) {
        currentMeasureRemindEditActivityList = data
        for (push in data) {
            // Positional destructuring takes Push's first, second and fourth components.
            // Reordering the properties of Push would silently swap which values land in which
            // views.
            val (title, time, _, key) = push
            // Keys 1 to 8 map to the eight rows. Entries with any other key are stored but not
            // shown, and if two entries share a key, the later one overwrites the row.
            when (key) {
                1 -> {
                    binding!!.tvTitle1.text = title
                    binding!!.tvWakeupRemind.text = time
                }
                2 -> {
                    binding!!.tvTitle2.text = title
                    binding!!.tvBeforeBreakfastRemind.text = time
                }
                3 -> {
                    binding!!.tvTitle3.text = title
                    binding!!.tvAfterBreakfastRemind.text = time
                }
                4 -> {
                    binding!!.tvTitle4.text = title
                    binding!!.tvBeforeLunchRemind.text = time
                }
                5 -> {
                    binding!!.tvTitle5.text = title
                    binding!!.tvAfterLunchRemind.text = time
                }
                6 -> {
                    binding!!.tvTitle6.text = title
                    binding!!.tvBeforeDinnerRemind.text = time
                }
                7 -> {
                    binding!!.tvTitle7.text = title
                    binding!!.tvAfterDinnerRemind.text = time
                }
                8 -> {
                    binding!!.tvTitle8.text = title
                    binding!!.tvBeforeSleepRemind.text = time
                }
            }

        }

    }


    private fun saveMeasureRemind() {
        if (currentMeasureRemindEditActivityList != null) {
            // The ArrayList copy constructor copies references only. Setting remindTime below
            // therefore also changes the Push objects held in
            // currentMeasureRemindEditActivityList.
            val list = ArrayList<ModelData.Push>(currentMeasureRemindEditActivityList!!)

            for (push in list) {
                // Entries with keys outside 1 to 8 are sent back with their remindTime unchanged.
                // A row's text is sent exactly as displayed, whether it came from the server or
                // from the picker.
                when (push.key) {
                    1 -> {
                        push.remindTime = binding!!.tvWakeupRemind.text.toString()
                    }
                    2 -> push.remindTime = binding!!.tvBeforeBreakfastRemind.text.toString()
                    3 -> push.remindTime = binding!!.tvAfterBreakfastRemind.text.toString()
                    4 -> push.remindTime = binding!!.tvBeforeLunchRemind.text.toString()
                    5 -> push.remindTime = binding!!.tvAfterLunchRemind.text.toString()
                    6 -> push.remindTime = binding!!.tvBeforeDinnerRemind.text.toString()
                    7 -> push.remindTime = binding!!.tvAfterDinnerRemind.text.toString()
                    8 -> push.remindTime = binding!!.tvBeforeSleepRemind.text.toString()
                }
            }

            // The whole list is posted as one JSON string with type 2, the same value used by the
            // fetch. The other two arguments are passed as empty strings.
            apiInterface.modelPushList(2, "", Gson().toJson(list), "")
                .enqueue(object : Callback<ModelData.PushRes> {
                    override fun onFailure(call: Call<ModelData.PushRes>, t: Throwable) {
                        showToast(t.message)
                    }

                    override fun onResponse(
                        call: Call<ModelData.PushRes>,
                        response: Response<ModelData.PushRes>
                    ) {
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                if (response.body()!!.statusCode == 200) {
                                    // The activity closes only after the server confirms with
                                    // statusCode 200. On any other outcome it stays open.
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                } else {
                                    CityPickerDialog().showErrorDialog(
                                        this@MeasureRemindEditActivity,
                                        Gson().toJson(response.body()),
                                        null
                                    )
                                }
                            }
                        }
                    }

                })

        }
    }

    private fun setListener() {
        // Cancel sets the same RESULT_OK as a successful save, so the caller cannot tell a save
        // from a cancel by the result code.
        binding!!.ivCancel.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        binding!!.tvSave.setOnClickListener {
            saveMeasureRemind()
        }

        binding!!.llWakeupRemind.setOnClickListener(remindClickListener)
        binding!!.llBeforeBreakfastRemind.setOnClickListener(remindClickListener)
        binding!!.llAfterBreakfastRemind.setOnClickListener(remindClickListener)
        binding!!.llBeforeLunchRemind.setOnClickListener(remindClickListener)
        binding!!.llAfterLunchRemind.setOnClickListener(remindClickListener)
        binding!!.llBeforeDinnerRemind.setOnClickListener(remindClickListener)
        binding!!.llAfterDinnerRemind.setOnClickListener(remindClickListener)
        binding!!.llBeforeSleepRemind.setOnClickListener(remindClickListener)

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_measure_remind_edit
        ) as ActivityMeasureRemindEditBinding
        // The fetch is asynchronous, so the rows can be clicked before data arrives. A time picked
        // before the response comes in is overwritten when refreshUI runs.
        getPushList()
        setListener()
    }

    /**
     * Back sets RESULT_OK and finishes before passing the event to the default handling. Every
     * other key returns false without calling super, so the base class never sees it.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                setResult(Activity.RESULT_OK)
                finish()
                return super.onKeyDown(keyCode, event)
            }
        }
        return false
    }


}

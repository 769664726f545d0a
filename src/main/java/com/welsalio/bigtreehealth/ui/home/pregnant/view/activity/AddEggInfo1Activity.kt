/*
 * Collects a name and a due date, checks that both are filled in, and passes them as JSON to
 * AddEggInfo2Activity, which it starts for a result. When that screen returns RESULT_OK, this one
 * also sets RESULT_OK and finishes, so saving on the second screen closes both. Cancel and back
 * also report RESULT_OK.
 */
package com.welsalio.bigtreehealth.ui.home.pregnant.view.activity

import android.content.Intent
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.KeyEvent
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.databinding.ActivityAddEggInfo1Binding
import com.welsalio.bigtreehealth.ui.home.pregnant.data.EggAddData

class AddEggInfo1Activity : BaseActivity() {

    private var binding: ActivityAddEggInfo1Binding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.enterTransition = Slide(Gravity.BOTTOM)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_egg_info1)

        initListener()
    }

    /**
     * The checks run in order, name first and then due date. The first empty field shows its toast
     * and stops, so each tap shows at most one message.
     */
    private fun gotoAddEggInfo2() {
        if (binding!!.etName.text.toString().isEmpty()) {
            showToast(getString(R.string.please_input_name))
            return
        }

        if (binding!!.tvBirthday.text.toString().isEmpty()) {
            showToast(getString(R.string.please_input_due_date))
            return
        }

        val data = EggAddData(
            binding!!.etName.text.toString(),
            binding!!.tvBirthday.text.toString()
        )

        val intent = Intent(this, AddEggInfo2Activity::class.java)
        // The extra key is the value of a string resource. AddEggInfo2Activity reads the extra
        // with the same resource, so both screens must keep using R.string.add_baby.
        intent.putExtra(getString(R.string.add_baby), Gson().toJson(data))
        startActivityForResult(intent, RESULT_ADD_EGG)
    }

    private fun initListener() {
        binding!!.apply {
            ivCancel.setOnClickListener {
                setResult(RESULT_OK)
                finish()
            }
            tvBirthday.setOnClickListener {
                // The due date is picked as a date (no upper limit, it lies ahead); updateTime
                // fills the field.
                initialTimePicker(this@AddEggInfo1Activity, getString(R.string.please_input_due_date), getString(R.string.format_day))
            }
            btNext.setOnClickListener {
                gotoAddEggInfo2()
            }
        }
    }

    override fun updateTime(time: String) {
        super.updateTime(time)
        binding!!.tvBirthday.text = time
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK closes this screen. Leaving the second screen by its back icon sets no
        // result, so this form stays open with its entries.
        if (requestCode == RESULT_ADD_EGG && resultCode == RESULT_OK) {
            setResult(RESULT_OK) // 這抓前頁 ResultCode
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back reports the same RESULT_OK as cancel, so the caller cannot tell a dismissal apart
        // by result code. Any other key returns false unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK)
            finish()
            return super.onKeyDown(keyCode, event)
        }
        return false
    }

    companion object {
        /**
         * This request code is matched only in onActivityResult.
         */
        private const val RESULT_ADD_EGG = 88
    }
}

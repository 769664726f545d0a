/*
 * Runs the first step of adding a baby: it checks name, gender, birthday and hospital, packs them
 * into a BabyAddData serialized with Gson, and starts AddBabyInfo2Activity for a result. When that
 * screen returns RESULT_OK, this one also reports RESULT_OK and closes, so the add flow unwinds
 * together. Cancel and the back key report RESULT_OK as well. The birthday text is filled by the
 * base picker through updateTime, and the gender spinner carries a hidden hint entry meaning
 * nothing has been chosen yet.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.baby

import android.content.Intent
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.databinding.ActivityAddBabyInfo1Binding
import com.welsalio.bigtreehealth.ui.home.data.BabyAddData

class AddBabyInfo1Activity : BaseActivity() {
    var binding: ActivityAddBabyInfo1Binding? = null


    var genderAdapter: ArrayAdapter<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enter transition is set on the window before setContentView, so the screen slides in
        // from the bottom.
        val slide: Slide = Slide(Gravity.BOTTOM)

        window.enterTransition = slide
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_baby_info1)
        initListener()
    }

    /**
     * Back reports RESULT_OK and finishes; any other key returns false without calling super, so
     * this screen does not handle it.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK)
            finish()
            return super.onKeyDown(keyCode, event)
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {

            // Only a RESULT_OK from the second step closes this screen; any other result leaves
            // the user here with the entered data intact.
            RESULT_ADD_BABY -> if (resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    private fun initListener() {

        binding!!.apply {
            ivCancel.setOnClickListener {
                setResult(RESULT_OK)
                finish()
            }


            btNext.setOnClickListener {
                gotoAddBabyInfo2()
            }

            // The adapter holds three entries, but getCount reports one fewer, so the dropdown
            // lists only boy and girl while the last entry stays reachable by index as the hint.
            genderAdapter = object :
                ArrayAdapter<String>(this@AddBabyInfo1Activity, R.layout.my_spinner_style) {
                override fun getCount(): Int { // hide last item
                    return super.getCount() - 1
                }

                override fun getView(
                    position: Int,
                    convertView: View?,
                    parent: ViewGroup
                ): View {
                    val view: View = super.getView(position, convertView, parent)
                    // count is 2 here, so only position 2, the hint, is drawn in grey; the closed
                    // spinner shows it that way while selection is 2.
                    if (position == count) {
                        val textView_sample = view.findViewById<View>(R.id.textView_sample) as TextView
                        textView_sample.setTextColor(resources.getColor(R.color.greenishGrey))
                    }
                    return view;
                }
            }.apply {
                add(getString(R.string.boy))
                add(getString(R.string.girl))
                add(getString(R.string.gender))// this is Hint
            }
            spGender.adapter = genderAdapter
            // Selecting index count, which is 2, shows the hidden hint by default.
            genderAdapter?.count?.let {
                spGender.setSelection(
                    it
                )
            } // select the hidden hint item by default

            tvBirthday.setOnClickListener {
                initialTimePicker_new(this@AddBabyInfo1Activity,getString(R.string.please_select_birthday),getString(R.string.format_time),binding!!.tvBirthday)
            }
        }
    }


    private fun gotoAddBabyInfo2() {

        if (binding!!.etBabyName.text.toString().isEmpty()) {
            Toast.makeText(this, getString(R.string.please_input_name), Toast.LENGTH_SHORT).show()
            return
        } else if (binding!!.spGender.selectedItem.toString() == getString(R.string.gender)) {
            Toast.makeText(this, getString(R.string.please_select_gender), Toast.LENGTH_SHORT)
                .show()
            return
        } else if (binding!!.tvBirthday.text.toString().isEmpty()) {
            Toast.makeText(this, getString(R.string.please_select_birthday), Toast.LENGTH_SHORT)
                .show()
            return
        } else if (binding!!.etHospital.text.toString().isEmpty()) {

            Toast.makeText(this, getString(R.string.please_input_hospital), Toast.LENGTH_SHORT)
                .show()
            return
        }



        var data = BabyAddData().apply {
            babyName = binding!!.etBabyName.text.toString()
            // Position 0 (boy) maps to 1 and anything else to 2; the hint was already rejected
            // above, so the else branch means girl.
            gender = if (binding!!.spGender.selectedItemPosition == 0) {
                1
            } else {
                2
            }

            babyBirthday = binding!!.tvBirthday.text.toString()
            hospital = binding!!.etHospital.text.toString()

        }
        val intent: Intent = Intent(
            this,
            AddBabyInfo2Activity::class.java
        )


        // The second step must read this JSON back under the same add_baby string key.
        intent.putExtra(
            getString(R.string.add_baby),
            Gson().toJson(data)
        )
        startActivityForResult(
            intent, RESULT_ADD_BABY
        )
    }

    /**
     * The picker started from the birthday click returns its value here.
     */
    override fun updateTime(time: String) {
        super.updateTime(time)
        binding!!.tvBirthday.text = time
    }

    companion object {

        /**
         * This request code is shared by startActivityForResult and onActivityResult, so both must
         * keep using it.
         */
        private const val RESULT_ADD_BABY = 110
    }
}

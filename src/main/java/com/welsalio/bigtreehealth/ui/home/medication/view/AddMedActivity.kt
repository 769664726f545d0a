/*
 * Form for adding or editing a person's name, ID number, birthday and, optionally, a phone number.
 * initial sets the mode and prefills the fields, initListener validates input on confirm, and
 * add(type) sends modMedUserList. In create mode with the checkbox ticked, confirm calls add(2),
 * and its success handler calls add(1) with the same form values, so two requests run in sequence.
 * Otherwise only add(1) runs. The screen returns RESULT_OK after the last request succeeds.
 */
package com.welsalio.bigtreehealth.ui.home.medication.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import app.common.AesCipher
import app.common.CityPickerDialog
import app.common.PrefsManager
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData.Response
import com.welsalio.bigtreehealth.ui.home.data.MedUserData
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import retrofit2.Call
import java.util.Locale

class AddMedActivity : BaseActivity() {
    private var mMedUserData: MedUserData? = null
    private var edit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_res_med)
        SysApplication.instance?.addActivity(this)
        initial()
        initListener()
    }

    /**
     * Back finishes the activity and then defers to super. Every other key returns false without
     * calling super, which reports the key as not handled.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return super.onKeyDown(keyCode, event)
        } else {
            return false
        }
    }
    @SuppressLint("DefaultLocale")
    private fun add(type: Int) {
        showProgress(this)
        // Edit mode sends the stored userID with an empty phone, and create mode sends an empty ID
        // with the phone text. The ID is uppercased here because a TransformationMethod changes
        // only the displayed text, not what getText returns.
        val call: Call<Response>? =
            if (edit) {
                mMedUserData?.let {
                   getApiInterface().modMedUserList(
                       type,
                       it.userID!!,
                       findViewById<EditText>(R.id.medName).text.toString(),
                       findViewById<TextView>(R.id.birthday).text.toString(),
                       findViewById<EditText>(R.id.idc).text.toString().uppercase(Locale.getDefault()),
               ""
                   )
                }
            } else {
                getApiInterface().modMedUserList(
                    type,
                    "",
                    findViewById<EditText>(R.id.medName).text.toString(),
                    findViewById<TextView>(R.id.birthday).text.toString(),
                    findViewById<EditText>(R.id.idc).text.toString()
                        .uppercase(Locale.getDefault()),
                    findViewById<EditText>(R.id.phone).text.toString(),
                )
            }

        // Each success dismisses the progress indicator. For type 2, add(1) then shows it again
        // and resubmits the current form, so the screen closes only after the second call
        // succeeds.
        RetrofitUtil(this,kProgressHUD).enqueue(call, object : ApiCallback<Response>() {
            override fun onResponse(data: Response) {
                this@AddMedActivity.dismissProgress()
                if(type ==2){
                    add(1)
                }else{
                    setResult(RESULT_OK)
                    finish()
                }
            }
        })
    }

    /**
     * Writes the time string it receives into the birthday field, after the base class has handled
     * it.
     */
    override fun updateTime(time: String) {
        super.updateTime(time)
        findViewById<TextView>(R.id.birthday).text = time
    }
    @SuppressLint("SetTextI18n")
    private fun initListener() {
        // Changing the selection only swaps the hint. The confirm handler reads the checked button
        // again at click time to choose the validation mode.
        findViewById<RadioGroup>(R.id.rg_idc).setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_idc -> {
                    findViewById<EditText>(R.id.idc).hint =
                        getString(R.string.please_input_medication_id)
                }
                R.id.rb_resident -> {
                    findViewById<EditText>(R.id.idc).hint =
                        getString(R.string.please_input_medication_resident)
                }
            }
        }
        findViewById<FrameLayout>(R.id.back).setOnClickListener {
            finish()
        }
        // The field is filled through the date picker rather than by typing, using the format_day
        // pattern.
        findViewById<TextView>(R.id.birthday).setOnClickListener {
            initialDatePicker_new(
                this@AddMedActivity, getString(R.string.please_select_birthday),
                getString(R.string.format_day),
                findViewById(R.id.birthday)
            )
        }
        findViewById<Button>(R.id.confirm).setOnClickListener { view ->
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.medName).text.toString())) {
                Toast.makeText(
                    this,
                    getString(R.string.please_input_name),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }else{
                // If neither radio button is checked, no branch matches and the ID is not checked
                // here, so flow goes straight on to the birthday check.
                when (findViewById<RadioGroup>(R.id.rg_idc).checkedRadioButtonId) {
                    R.id.rb_idc -> {
                        if (TextUtils.isEmpty(findViewById<EditText>(R.id.idc).text.toString())) {
                            Toast.makeText(
                                this,
                                getString(R.string.please_input_medication_id),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                        // Mode 1 pairs with rb_idc and mode 2 with rb_resident, the same pairing
                        // initial uses to restore the selection.
                        if (!CityPickerDialog().isValidTaiwanId(
                                1,
                                findViewById<EditText>(R.id.idc).text.toString()
                            )
                        ) {
                            Toast.makeText(
                                this,
                                getString(R.string.error_idc),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                    }
                    R.id.rb_resident -> {
                        if (TextUtils.isEmpty(findViewById<EditText>(R.id.idc).text.toString())) {
                            Toast.makeText(
                                this,
                                getString(R.string.please_input_medication_id),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                        if (!CityPickerDialog().isValidTaiwanId(
                                2,
                                findViewById<EditText>(R.id.idc).text.toString()
                            )
                        ) {
                            Toast.makeText(
                                this,
                                getString(R.string.error_resident),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                    }
                }
            }
            // The birthday is required in both modes. An empty field stops submission.
            if (TextUtils.isEmpty(findViewById<TextView>(R.id.birthday).text.toString())) {
                Toast.makeText(
                    this,
                    getString(R.string.please_select_birthday),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            // The phone number is validated and sent as type 2 only when the checkbox is ticked.
            // When it is not ticked, confirm goes straight to add(1).
            if (findViewById<CheckBox>(R.id.checkBoxDrugTaking).isChecked) {
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.phone).text.toString())) {
                    Toast.makeText(
                        this,
                        getString(R.string.please_input_phone),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                // The number must start with "09" and be exactly 10 characters. For example,
                // "0912345678" passes, while "091234567" (9 characters) and "0812345678" fail.
                if (!findViewById<EditText>(R.id.phone).text.toString()
                        .startsWith("09") ||
                    findViewById<EditText>(R.id.phone).text.toString().length != 10
                ) {
                    Toast.makeText(
                        this,
                        getString(R.string.error_phone),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                add(type = 2)
            } else {
                add(type = 1)
            }
        }

        // Ticking the box fills the phone field with the decrypted value stored in preferences
        // under the act key. Unticking it clears the field.
        findViewById<CheckBox>(R.id.checkBoxDrugTaking).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                val act =
                    PrefsManager.instance.getString(this.getString(R.string.act))
                findViewById<EditText>(R.id.phone).setText(AesCipher(this).decrypt(act))
            } else {
                findViewById<EditText>(R.id.phone).setText("")
            }
        }
    }
    private fun initial() {
        // The transformation is set before any setText, so prefilled IDs are also shown in
        // uppercase.
        findViewById<EditText>(R.id.idc).transformationMethod =
            CityPickerDialog.UpperCaseTransformation()

        if(this.intent.hasExtra(getString(R.string.edit))){
            edit = this.intent.getBooleanExtra(getString(R.string.edit),false)
        }
        if (edit) {
            // The !! operator throws if the extra exists but holds null.
            if (intent.hasExtra(getString(R.string.commonDate))) {
                mMedUserData =
                    this.intent.getParcelableExtra<MedUserData>(getString(R.string.commonDate))!!
                findViewById<TextView>(R.id.medTitle).text =
                    (getString(R.string.reservation_edit_medication))
                findViewById<EditText>(R.id.medName).setText(mMedUserData!!.name)
                findViewById<EditText>(R.id.idc).setText(mMedUserData!!.idc)
                findViewById<TextView>(R.id.birthday).setText(mMedUserData!!.birthday)
                // The checkbox is hidden in edit mode, so the user cannot tick it and confirm
                // takes the add(1) path.
                findViewById<TextView>(R.id.drugTakingTitle).visibility = View.GONE
                findViewById<CheckBox>(R.id.checkBoxDrugTaking).visibility = View.GONE
                findViewById<Button>(R.id.confirm).text = (getString(R.string.edit))
            }
            // The radio selection is inferred by testing the loaded ID against each mode. If both
            // tests pass, rb_resident is checked last and wins. If neither passes, the group keeps
            // its layout default.
            if (CityPickerDialog().isValidTaiwanId(
                    1, findViewById<EditText>(
                        R.id.idc
                    ).text.toString()
                )
            ) {
                findViewById<RadioButton>(
                    R.id.rb_idc
                ).isChecked = true
            }
            if (CityPickerDialog().isValidTaiwanId(
                    2, findViewById<EditText>(
                        R.id.idc
                    ).text.toString()
                )
            ) {
                findViewById<RadioButton>(
                    R.id.rb_resident
                ).isChecked = true
            }
        } else {
            // Create mode clears every field and shows the checkbox, so the optional type 2
            // request is available.
            findViewById<TextView>(R.id.medTitle).text =
                (getString(R.string.reservation_add_medication))
            findViewById<EditText>(R.id.medName).setText("")
            findViewById<EditText>(R.id.idc).setText("")
            findViewById<TextView>(R.id.birthday).setText("")
            findViewById<TextView>(R.id.drugTakingTitle).visibility = View.VISIBLE
            findViewById<CheckBox>(R.id.checkBoxDrugTaking).visibility = View.VISIBLE
            findViewById<Button>(R.id.confirm).text = (getString(R.string.add))
        }
    }
}

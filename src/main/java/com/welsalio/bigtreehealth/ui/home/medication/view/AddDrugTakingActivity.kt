/*
 * Lets the user create or edit an entry made of a name and a phone number, sent to the server
 * through modMedUserList with type 2. onCreate registers the activity with SysApplication, then
 * initial picks create or edit mode from the intent and fills the fields, and only after that does
 * listener attach the button handlers. The confirm handler validates the input and then calls add.
 * add closes the screen with RESULT_OK only when the response carries status code 200. Any other
 * outcome keeps the screen open and shows a toast or an error dialog.
 */
package com.welsalio.bigtreehealth.ui.home.medication.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import app.common.CityPickerDialog
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData.Response
import com.welsalio.bigtreehealth.ui.home.data.AddResData
import com.welsalio.bigtreehealth.ui.home.data.MedUserData
import retrofit2.Call
import retrofit2.Callback

class AddDrugTakingActivity : BaseActivity() {
    private var mAddResData:AddResData?=null
    private  var mMedUserData:MedUserData?=null
     /**
      * True only when the intent carries the edit extra set to true. It decides whether add sends
      * the stored userID (update) or an empty ID (create).
      */
     private var edit = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_res_drug)
        SysApplication.instance?.addActivity(this)
        initial()
        listener()
    }

    private fun add() {
        // Both branches pass empty strings for the two middle arguments, because this screen
        // collects only a name and a phone number. In edit mode, if mMedUserData is null, let
        // yields null and nothing is enqueued. A null userID throws at the !! operator.
        val call: Call<Response>? =
            if (edit) {
                mMedUserData?.let{
                    getApiInterface().modMedUserList(2,it.userID!!,findViewById<EditText>(R.id.drugTakingName).text.toString(),"","",findViewById<EditText>(R.id.phone).text.toString())
                }
            } else {
                getApiInterface().modMedUserList(2,"",findViewById<EditText>(R.id.drugTakingName).text.toString(),"","",findViewById<EditText>(R.id.phone).text.toString())
            }
        showProgress(this)
        call?.enqueue(object : Callback<Response?> {
            override fun onFailure(call: Call<Response?>, t: Throwable) {
                showToast(t.message)
                dismissProgress()
            }

            override fun onResponse(
                call: Call<Response?>,
                response: retrofit2.Response<Response?>
            ) {
                dismissProgress()
                // There are three failure levels: an HTTP error or a null body shows the HTTP
                // message in a toast, while a non-200 statusCode in the body opens an error
                // dialog.
                if (response.isSuccessful) {
                    val addResData = response.body()
                    if (addResData != null) {
                        if (addResData.statusCode == 200) {
                            setResult(RESULT_OK)
                            finish()
                        } else {
                            // The dialog text is the whole response body serialized back to JSON,
                            // not just one message field.
                            val message = Gson().toJson(response.body())
                            CityPickerDialog().showErrorDialog(this@AddDrugTakingActivity, message)
                        }
                    } else {
                        showToast(response.message())
                    }
                } else {
                    showToast(response.message())
                }
            }
        })
    }

    private fun initial() {
        // Without the extra, edit keeps its default of false, so the screen opens in create mode.
        if(this.intent.hasExtra(getString(R.string.edit))){
            edit = this.intent.getBooleanExtra(getString(R.string.edit),false)
        }
      if(edit){
          if(this.intent.hasExtra(getString(R.string.commonDate))){
              // If the commonDate extra is missing or null, the let block is skipped and the
              // title, fields and button keep their layout defaults.
              mMedUserData = this.intent.getParcelableExtra(getString(R.string.commonDate))
              mMedUserData?.let {
                  findViewById<TextView>(R.id.drugTakingTitle).text = getString(R.string.reservation_edit_drug_taking)
                  findViewById<EditText>(R.id.drugTakingName).setText(it.name)
                  findViewById<EditText>(R.id.phone).setText(it.mobile)
                  findViewById<Button>(R.id.confirm).text = getString(R.string.edit)
              }
          }
      }else{
          // The safe cast gives null when the extra is absent or of another type, instead of
          // throwing.
          mAddResData = this.intent.getSerializableExtra(getString(R.string.addResData)) as? AddResData
          findViewById<Button>(R.id.confirm).text= getString(R.string.add)
          findViewById<EditText>(R.id.drugTakingName).setText("")
          findViewById<EditText>(R.id.phone).setText("")
      }
    }
    private fun listener() {
        findViewById<FrameLayout>(R.id.back).setOnClickListener {
            finishAfterTransition()
        }
        findViewById<Button>(R.id.confirm).setOnClickListener ( View.OnClickListener {
            // The checks run in order: name, phone present, then phone format. The first failure
            // shows a toast and returns from the lambda, so add runs only when all three pass.
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.drugTakingName).text.toString())) {
                Toast.makeText(
                    this,
                    getString(R.string.please_input_name),
                    Toast.LENGTH_SHORT
                ).show()
                return@OnClickListener
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.phone).text.toString())) {
                Toast.makeText(
                    this,
                    getString(R.string.please_input_phone),
                    Toast.LENGTH_SHORT
                ).show()
                return@OnClickListener
            }
            if (!CityPickerDialog().isMobileNumber(findViewById<EditText>(R.id.phone).text.toString()) ) {
                Toast.makeText(this, getString(R.string.error_phone), Toast.LENGTH_SHORT)
                    .show()
                return@OnClickListener
            }
            add()
        })
    }
}

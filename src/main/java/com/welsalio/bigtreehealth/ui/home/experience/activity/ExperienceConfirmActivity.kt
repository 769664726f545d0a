/*
 * Shows an assistive request passed in as a JSON intent extra and lets the user submit it. The
 * request is decoded, bound to the layout, and its image loaded. The confirm button is enabled
 * only while the checkbox is ticked, and it opens a dialog whose confirm action calls add. add
 * posts the request through addAssistive. On success it calls exit on SysApplication and opens
 * ExperienceActivity on its third tab. onCreate must assign mBinding before initial, which writes
 * to it.
 */
package com.welsalio.bigtreehealth.ui.home.experience.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData.V2AddAssistiveReq
import com.welsalio.bigtreehealth.data.ModelData.V2AddAssistiveRes
import com.welsalio.bigtreehealth.databinding.ActivityExperienceConfirmBinding
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import app.common.CityPickerDialog
import app.dialog.AlertDialogHelper

class ExperienceConfirmActivity : BaseActivity() {
    /**
     * Assigned in onCreate before initial reads it, so any earlier access would throw.
     */
    lateinit var mBinding: ActivityExperienceConfirmBinding
    /**
     * Closes the confirm dialog before the call starts, then shows the progress indicator held in
     * kProgressHUD. kProgressHUD is handed to RetrofitUtil along with the call. Only onResponse is
     * overridden here.
     */
    private fun add(data: V2AddAssistiveReq, dialog: AlertDialog) {
        dialog.dismiss()
        showProgress(this)
        RetrofitUtil(this@ExperienceConfirmActivity, kProgressHUD).enqueue(apiInterface.addAssistive(data),
                object : ApiCallback<V2AddAssistiveRes>() {
                    override fun onResponse(response: V2AddAssistiveRes) {
                        dismissProgress()
                        // The type extra set below is read by ExperienceActivity only for its
                        // presence, which selects its third tab. The value 2 is never read.
                        SysApplication.instance?.exit()
                        val intent = Intent(this@ExperienceConfirmActivity, ExperienceActivity::class.java)
                        intent.putExtra(getString(R.string.type), 2)
                        startActivity(intent)
                    }
                })
    }

    fun initListener() {
        // Sets the button's enabled state to follow the checkbox on every change. Its state before
        // the first change comes from the layout.
        findViewById<CheckBox>(R.id.cb_exp).setOnCheckedChangeListener { _, isChecked ->
            findViewById<Button>(R.id.bt_exp).isEnabled = isChecked
        }
    }

    fun initial() {
        // Without this extra, nothing is bound and the button gets no click listener.
        if (intent.hasExtra(getString(R.string.AssistiveData))) {
            val data = Gson().fromJson(intent.getStringExtra(getString(R.string.AssistiveData)), V2AddAssistiveReq::class.java)
            mBinding.data = data
            // Glide loads the image only if the activity has not been destroyed, as judged by
            // CityPickerDialog's check.
            if (!CityPickerDialog().isActivityDestroyed(this)) {
                Glide.with(this).load(data.img).into(mBinding.ivExpImg)
            }

            findViewById<Button>(R.id.bt_exp).setOnClickListener {
                // Each click inflates a new view and builds a new dialog. It shows the confirm
                // panel and hides the cancel panel.
                val view = LayoutInflater.from(this).inflate(R.layout.dialog_app2, null)
                val dialog = AlertDialogHelper(this).createDialog()
                view.findViewById<ConstraintLayout>(R.id.ll_confirm).visibility = View.VISIBLE
                view.findViewById<ConstraintLayout>(R.id.ll_cancel).visibility = View.GONE
                // Captures this click's data and dialog, so add dismisses the same dialog it was
                // started from.
                view.findViewById<Button>(R.id.bt_confirm).setOnClickListener { add(data, dialog) }
                // Back and outside taps don't close it; it is dismissed when add submits the request.
                dialog.setCancelable(false)
                dialog.setContentView(view)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_experience_confirm)
        SysApplication.instance?.addActivity(this)
        toolbarModel(findViewById<Toolbar>(R.id.toolbar))
        initial()
        // Runs after initial, so the button has two listeners: a click listener from initial and
        // an enabled toggle set here.
        initListener()
    }
}

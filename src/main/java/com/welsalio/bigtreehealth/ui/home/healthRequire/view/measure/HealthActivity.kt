/*
 * Shows the health screen for the member whose id arrives in the intent, binding an EventHandler
 * to the layout. A settings menu that opens BluSettingActivity is added only when the app-wide
 * home view model reports bluetooth enabled.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure

import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.databinding.ActivityHealthBinding
import com.welsalio.bigtreehealth.handler.EventHandler
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.bluSetting.BluSettingActivity

class HealthActivity : BaseActivity() {

    var binding : ActivityHealthBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,
            R.layout.activity_health
        )

        // getStringExtra returns null when the extra is missing, so mMemberID and the EventHandler
        // may get null.
        mMemberID = intent.getStringExtra(getString(R.string.MemberID))
        initial()
        initListener()
    }

    private fun initListener() {
        binding!!.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.menu_setting) {
                this@HealthActivity.startActivity(
                    Intent(this@HealthActivity, BluSettingActivity::class.java)
                )
            }
            // Every item, including settings, returns false, so no click is reported as consumed.
            false
        }
    }

    private fun initial() {
        binding!!.handlers = EventHandler(this@HealthActivity,mMemberID)
        toolbarModel(binding!!.toolbar)

        // Show the settings menu only when the bluetooth function is enabled
        SysApplication.instance!!.homeVm?.let {
            // The flag is read once at creation; a later change to functionData does not add or
            // remove the menu.
            if (it.functionData.value != null){
                if (it.functionData.value!!.bluetooth.component4()) {
                    binding!!.toolbar.inflateMenu(R.menu.health_setting)
                }
            }
        }
    }

}

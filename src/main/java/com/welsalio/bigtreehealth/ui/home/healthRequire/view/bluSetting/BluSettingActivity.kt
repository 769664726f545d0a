/*
 * Shows a vertical list of setting labels taken from the shared home view model and opens another
 * settings screen when a row is tapped. onCreate calls initial, initAdapter and initListener in
 * that order. The order matters because initListener attaches and fills mBleSettingAdapter, which
 * initAdapter must have built first. Whether the intent carries an extra keyed by the type_title
 * string decides which view-model list supplies the rows.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.bluSetting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.note.setting.CoManageActivity
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.note.setting.MeasureSettingActivity

class BluSettingActivity : BaseActivity() {
    private lateinit var mBleSettingAdapter: DataAdapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blu_setting)
        initial()
        initAdapter()
        initListener()
        // Uses a safe call, so the activity is not registered when SysApplication.instance is
        // null.
        SysApplication.instance?.addActivity(this)
    }

    private fun initAdapter() {
        // Each row hides its content text and switch, leaving only the label in tv_more_name.
        mBleSettingAdapter = DataAdapter.Builder<String>()
            .setLayoutId(R.layout.item_home_more)
            .addBindView { itemView, itemData, _ ->
                with(itemView) {
                    findViewById<TextView>(R.id.tv_more_content).visibility = View.GONE
                    findViewById<Switch>(R.id.sh_push).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_more_name).text = itemData
                    findViewById<ConstraintLayout>(R.id.ll_more).setOnClickListener {
                        // Routing matches the label text itself. A label that equals none of these
                        // three literals gives a row whose tap does nothing, so renaming a label
                        // in the source list silently breaks its navigation.
                        when (itemData) {
                            "紀錄項目調整" -> {
                                startActivity(Intent(this@BluSettingActivity,MeasureSettingActivity::class.java))
                            }
                            "共同管理設定" -> {
                                startActivity(Intent(this@BluSettingActivity,CoManageActivity::class.java))
                            }
                            "藍牙設定" -> {
                                startActivity(Intent(this@BluSettingActivity,BluDeviceActivity::class.java))
                            }
                        }
                    }
                }
            }.create()

    }

    private fun initListener() {
        findViewById<RecyclerView>(R.id.rv_blu_setting).adapter = mBleSettingAdapter
        // Only the extra's presence is checked, not its value. A null LiveData value skips update
        // and leaves the list empty.
        if (intent.hasExtra(getString(R.string.type_title))) {
            homeVm.mNoteSetting.value?.let {
                mBleSettingAdapter.update(it)
            }
        } else {
            homeVm.mBluSetting.value?.let {
                mBleSettingAdapter.update(it)
            }
        }


    }

    private fun initial() {
        toolbarModel(findViewById<Toolbar>(R.id.toolbar))
        // Row count changes will not resize the RecyclerView itself.
        findViewById<RecyclerView>(R.id.rv_blu_setting).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_blu_setting).layoutManager = LinearLayoutManager(this)

    }


}

/*
 * Lists Bluetooth device slots by type, one row per slot. The observer on homeVm.bluPairList uses
 * the stored pairs. When there are none, it uses a default set built from a raw JSON resource. It
 * then rebuilds the adapter on every emission. Each row shows a sugar or pressure label and either
 * the chosen device name or a select prompt, and a tap opens the detail screen for that type.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.bluSetting

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.base.room.BluPair
import org.json.JSONArray

class BluDeviceActivity : BaseActivity() {
    private var mBleDeviceAdapter: DataAdapter.Builder<BluPair>? = null

    /**
     * Computed on every read: it parses the raw device resource again and makes one placeholder
     * BluPair per array entry, filled from that entry's type.
     */
    private val deviceDefault: ArrayList<BluPair>
        get() {
            val pressureDefault: ArrayList<BluPair> = ArrayList()

            // 裝置型號
            val inputStream = resources.openRawResource(R.raw.device)
            val jsonContent = inputStream.bufferedReader().use { it.readText() }
            // JSON 數組
            val jsonArray = JSONArray(jsonContent)
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val type = jsonObject.getString("type")
                // Only the type comes from the resource; the name is left empty, so the row will
                // show the select prompt.
                pressureDefault.add(BluPair(type, "", 0, "-99", "","", 0, ""))
            }
            return pressureDefault
        }

    @SuppressLint("SetTextI18n")
    private fun initListener() {
        homeVm.bluPairList?.observe(this) { bluPairs ->
            val deviceList = if (bluPairs.isEmpty()) deviceDefault else bluPairs as ArrayList<BluPair>
            // Padding runs only when there are fewer entries than defaults. With an empty observed
            // list the defaults are used as they are, so the sizes match and this step is skipped.
            if (deviceList.size < deviceDefault.size) {
                // Iterate a snapshot, since missing defaults are appended to deviceList
                deviceList.toList().forEach { bluPair ->
                    deviceDefault.filter { it.type != bluPair.type }.forEach { deviceList.add(it) }
                }
            }

            mBleDeviceAdapter = DataAdapter.Builder<BluPair>()
                .setLayoutId(R.layout.item_blu_device)
                .setData(deviceList)
                .addBindView { itemView, itemData, position ->
                    val deviceName =
                        if (itemData.type == "1") {
                            // Type "1" is labelled as sugar; any other type value falls back to
                            // pressure.
                            getString(R.string.sugar)
                        } else {
                            getString(R.string.pressure)
                        }
                    itemView.findViewById<TextView>(R.id.tv_device).text =
                        getString(R.string.ble_device_type, deviceName)
                    // A slot with no name yet shows the select prompt built from the same label.
                    if (TextUtils.isEmpty(itemData.name)) {
                        itemView.findViewById<TextView>(R.id.tv_device_name).text =
                            getString(R.string.ble_select_device, deviceName)
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_device_name).text = itemData.name
                    }

                    itemView.findViewById<ConstraintLayout>(R.id.ll_device).setOnClickListener {
                        val intent = Intent(this, BluDeviceDetailActivity::class.java)
                        intent.putExtra(getString(R.string.type), itemData.type)
                        // The detail screen receives the slot type plus a setting extra whose
                        // value is the same string as its key.
                        intent.putExtra(getString(R.string.setting), getString(R.string.setting))
                        startActivity(intent)
                    }
                }
            mBleDeviceAdapter?.let {
                // A new adapter replaces the previous one on each emission.
                findViewById<RecyclerView>(R.id.rv_blu_device).adapter = it.create()
            }
        }
    }

    private fun initial() {
        toolbarModel(findViewById<Toolbar>(R.id.toolbar))
        //具有固定的大小，來提升RecyclerView的效能
        findViewById<RecyclerView>(R.id.rv_blu_device).setHasFixedSize(true)
        // The layout manager is set here, before the observer first attaches an adapter.
        findViewById<RecyclerView>(R.id.rv_blu_device).layoutManager =
            LinearLayoutManager(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blu_device)
        initial()
        initListener()
        // Registers the activity with the application's activity collection.
        SysApplication.instance?.addActivity(this)
    }
}

/*
 * Shows Bluetooth devices fetched from the server and returns the one the user picks. onCreate
 * reads the type extra, sets the titles and builds the adapter. Each onResume then refetches the
 * list, filters it by type and pushes it into the adapter. Tapping a row records its position,
 * rebinds the list so only that row is highlighted, and sets the confirm button to return that
 * row's device as JSON with RESULT_OK.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.bluSetting

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.CityPickerDialog
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil

class BluDeviceSelectActivity : BaseActivity() {

    /**
     * Position of the selected row in mFilterList; -1 matches no position, so no row gets the
     * highlight colour.
     */
    private var tempIndex: Int = -1
    /**
     * Assigned only when a fetch succeeds; click handlers read it, and no rows exist to click
     * before then.
     */
    private lateinit var mFilterList: List<ModelData.BluDevice>
    private var mDeviceAdapter: DataAdapter.Builder<ModelData.BluDevice>? = null
    private var mDeviceArrayList:ArrayList<ModelData.BluDevice> = arrayListOf()
    private var mType = ""

    private fun getBluDevice() {
        showProgress(this@BluDeviceSelectActivity)
        RetrofitUtil(this, kProgressHUD).enqueue(apiInterface.getBluDevice(), object : ApiCallback<ModelData.BluDeviceRes>() {
            override fun onResponse(response: ModelData.BluDeviceRes) {
                dismissProgress()
                mDeviceArrayList = response.data
                // For types "1" and "5", keeps devices whose type equals mType, so "5" with device
                // types [1, 5, 5] keeps two. Any other value, including the empty default, keeps
                // only devices with one fixed name.
                mFilterList = when (mType) {
                    "1", "5" -> mDeviceArrayList.filter { it.type == mType }
                    else -> mDeviceArrayList.filter { it.name == "FORA 6 CONNECT" }
                }
                // mDeviceAdapter is built in initListener during onCreate, which runs before
                // onResume starts this fetch, so the !! holds.
                mDeviceAdapter!!.update(mFilterList as ArrayList<ModelData.BluDevice>)
            }
        })
    }

    private fun initListener() {
        mDeviceAdapter = DataAdapter.Builder<ModelData.BluDevice>()
                .setLayoutId(R.layout.item_select_device)
                .addBindView { itemView, itemData, i ->
                    itemView.findViewById<TextView>(R.id.tv_device_name).text = itemData.name
                    // Glide is started only while the activity is alive and only when the item has
                    // an image URL; otherwise the image view is left untouched.
                    if (!CityPickerDialog().isActivityDestroyed(this@BluDeviceSelectActivity)) {
                        if (!TextUtils.isEmpty(itemData.image)) {
                            Glide.with(this@BluDeviceSelectActivity)
                                    .load(itemData.image)
                                    .into(itemView.findViewById<ImageView>(R.id.iv_device))
                        }
                    }
                    // A tap enables confirm, records the position and rebinds the whole list so
                    // the old highlight clears and the new one shows. The confirm listener is
                    // replaced on every tap, so only the last tapped device is returned.
                    itemView.findViewById<ConstraintLayout>(R.id.ll_device).setOnClickListener {
                        findViewById<Button>(R.id.bt_select_confirm).isEnabled = true
                        tempIndex = i
                        mDeviceAdapter?.update(mFilterList as ArrayList<ModelData.BluDevice>)
                        findViewById<Button>(R.id.bt_select_confirm).setOnClickListener {
                            // The result goes back in the same intent that started this activity,
                            // with the device serialized as JSON under the deviceInfo key.
                            intent.putExtra(getString(R.string.deviceInfo), Gson().toJson(itemData))
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                    // Both branches set a colour because row views are reused; without the else, a
                    // reused view would keep the green from another position.
                    if (tempIndex == i) {
                        itemView.findViewById<ConstraintLayout>(R.id.ll_device).setBackgroundColor(ContextCompat.getColor(this,R.color.veryLightGreen))
                    } else {
                        itemView.findViewById<ConstraintLayout>(R.id.ll_device).setBackgroundColor(ContextCompat.getColor(this,R.color.white))
                    }
                }
        findViewById<RecyclerView>(R.id.rv_device).adapter = mDeviceAdapter!!.create()
    }

    private fun initial() {
        toolbarModel(findViewById(R.id.toolbar))
        findViewById<RecyclerView>(R.id.rv_device).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_device).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_device).addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        // Without the type extra, mType stays empty, the titles keep their layout text, and the
        // fetch filter falls to the name-match branch.
        if (intent.hasExtra(getString(R.string.type))) {
            mType = intent.getStringExtra(getString(R.string.type))!!
            // Every type other than "5", including "1", gets the sugar label.
            var type = if (mType == "5") getString(R.string.pressure) else  getString(R.string.sugar)
            findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.blu_type_model, type)
            findViewById<TextView>(R.id.tv_select_title).text = getString(R.string.blu_select_model, type)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blu_device_select)
        initial()
        initListener()
        SysApplication.instance?.addActivity(this)
    }

    /**
     * Fetching here refreshes the list each time the screen returns to the foreground, not only on
     * first creation.
     */
    override fun onResume() {
        super.onResume()
        getBluDevice()
    }
}

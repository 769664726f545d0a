/*
 * Drives the screen that pairs a Bluetooth measuring device for blood pressure (type "5") or blood
 * sugar (any other type), reads its records and uploads them. Setup waits on the device catalogue
 * request: its response runs initial() and initListener(), which load the stored pairs into the
 * row list and wire the clicks. A row click or the search row starts a scan or a direct connect;
 * the scan callbacks bind BluetoothLeService and register the GATT receiver, whose broadcasts fill
 * the measurement lists. The sync dialog then runs a countdown that uploads the readings, saves
 * the chosen pair and closes the flow. The row list, mTempIndex and the measurement lists are
 * shared by all of these steps, so each step expects the earlier ones to have set them.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.bluSetting

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.refactor.library.SmoothCheckBox
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.base.room.BluPair
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.service.BluetoothLeService
import com.welsalio.bigtreehealth.service.MealData
import com.welsalio.bigtreehealth.service.RocheData
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure.MeasureRecordActivity
import com.welsalio.bigtreehealth.viewModel.BluVM
import com.welsalio.bigtreehealth.viewModel.BlueViewModelFactory
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import app.common.PrefsManager
import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener
import app.dialog.TwoChoiceListener
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Most of the Bluetooth work reaches this screen through the overridden callbacks getBluDevice,
 * connectRocheDevice, getMaterSerialNumber and synchronizeData, together with the receiver below.
 */
class BluDeviceDetailActivity : BaseActivity() {

    companion object {
        private val TAG = BluDeviceDetailActivity::class.java.simpleName
        /**
         * Request code for BluDeviceSelectActivity; onActivityResult acts only when this code
         * comes back with RESULT_OK.
         */
        private const val RESULT_SELECT_DEVICE = 66
    }

    /**
     * Device catalogue from getBluDeviceList, null until that response arrives; setData and
     * onActivityResult look up a model here by its name to show its description.
     */
    private var mDeviceArrayList: ArrayList<ModelData.BluDevice>? = null
    /**
     * Rows of the pairing list. Each code path that rebuilds it appends a last row with address
     * "-99", the search row, and roomModel removes the last element on the assumption that it is
     * that row. Observers replace the whole list with a cast of the stored rows.
     */
    private var mBluConnectPairArrayList: ArrayList<BluPair> = arrayListOf()
    /**
     * Null until initListener builds it, so setData reaches it through a safe call.
     */
    private var mBluConnectPairAdapter: DataAdapter.Builder<BluPair>? = null

    //連線後搜索到的設備
    var mBluetoothDevice: BluetoothDevice? = null

    //連線後產生的服務
    private var mBluetoothLeService: BluetoothLeService? = null
    /**
     * Set only after bindService in connectRocheDevice; onDestroy relies on it to pair each unbind
     * and unregister with an earlier bind and register.
     */
    private var mServiceBound = false
    /**
     * Holds the latest countdown started by dialogModel(2), so that onDestroy can cancel it.
     */
    private var mCountdownJob: Job? = null
    /**
     * Nickname of the chosen catalogue model, set in bluDescModel. It stays empty until a model is
     * chosen, and the search row ignores clicks while it is empty. getBluDevice matches it against
     * scan names, and actionModel uses it to choose between scanning and a direct connect.
     */
    private var mDeviceCode = ""
    /**
     * Index into mBluConnectPairArrayList of the row being synced, -1 until a row is picked or a
     * serial number arrives. Only synchronizeData checks it for -1; roomModel, finishModel and
     * reciprocal index with it directly.
     */
    private var mTempIndex = -1
    /**
     * Type string from the launching intent; "5" selects the pressure texts and anything else the
     * sugar texts.
     */
    private var mType = ""
    /**
     * Starts at -1, and setMealData leaves it at 0 the first time it runs, which lets only that
     * first call schedule finishModel.
     */
    private var totalIndex = -1
    private var totalSeconds = 0
    /**
     * Result of canGetRecord for the selected row. reciprocal reads it to decide whether to
     * upload, and synchronizeFinish clears it.
     */
    private var mCanGetRecord = false
    /**
     * Both are assigned in initialDialog, which only runs from initial(), so any dialogModel call
     * before the catalogue response would hit uninitialised lateinit properties.
     */
    private lateinit var mConnectView: ConstraintLayout
    private lateinit var mConnectDialog: AlertDialog
    private lateinit var vm: BluVM

    //和服務連接的監聽者
    private val mServiceConnection: ServiceConnection = object : ServiceConnection {

        // Takes the service out of the local binder, initialises it, and connects at once to the
        // device the scan stored. If no device is set yet, the service stays unconnected.
        override fun onServiceConnected(componentName: ComponentName?, service: IBinder?) {
            mBluetoothLeService = (service as BluetoothLeService.LocalBinder).service
            mBluetoothLeService?.let { bluService ->
                bluService.initialize()
                if (mBluetoothDevice != null) {
                    bluService.connect(mBluetoothDevice!!.address)
                }
            }

        }

        // Retries the connection on the service reference still held here, because this callback
        // does not clear mBluetoothLeService.
        override fun onServiceDisconnected(componentName: ComponentName?) {
            mBluetoothLeService?.let { bluService ->
                mBluetoothDevice?.let { device -> bluService.connect(device.address) }
            }
        }
    }

    /**
     * Registered only in connectRocheDevice, with the filter from makeGattUpdateIntentFilter. Bond
     * changes and GATT data both end in the view-model calls or the data handlers below.
     */
    private val mGattUpdateReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {


            override fun onReceive(context: Context?, intent: Intent) {
                val action = intent.action
                when (action) {
//                    配對狀態
                    BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                        // ERROR is the default, so a broadcast without the bond extra matches none
                        // of the branches.
                        when (intent.getIntExtra(
                            BluetoothDevice.EXTRA_BOND_STATE,
                            BluetoothDevice.ERROR
                        )) {
//                            未配對
                            BluetoothDevice.BOND_NONE -> {
                                Log.d(TAG, "未配對")
                                // On Android 12 and later createBond needs BLUETOOTH_CONNECT, so
                                // without it the receiver returns; otherwise each BOND_NONE
                                // broadcast starts a new bond attempt on the current device.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(
                                        this@BluDeviceDetailActivity,
                                        Manifest.permission.BLUETOOTH_CONNECT
                                    ) != PackageManager.PERMISSION_GRANTED
                                ) {
                                    return
                                } else {
                                    mBluetoothDevice?.createBond()
                                }
                            }
//                            正在配對中
                            BluetoothDevice.BOND_BONDING -> {
                                Log.d(TAG, "正在配對中..")
                            }
//                            配對完成
                            BluetoothDevice.BOND_BONDED -> {
                                Log.d(TAG, "配對完成。")
                                // Once bonding completes, the serial number and the records are
                                // requested, the same two calls that follow service discovery.
                                vm.getSerialNumber(mBluetoothLeService)
                                vm.getRocheRecord(mBluetoothLeService)
                            }

                        }
                    }
//                    與GATT連線
                    "com.example.bluetooth.le.ACTION_GATT_CONNECTED" -> {
                        Log.d(TAG, "連接中")
                    }
//                    與GATT斷開
                    "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED" -> {
                        Log.d(TAG, "連接失敗")
                    }

//                    發現GATT服務
                    "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED" -> {
                        Log.d(TAG, "已搜尋到GATT服務")
                        // A fresh, non-null list marks that a device's services were found in this
                        // session. The confirm button tests for null, and setValueData and
                        // setMealData write into this list.
                        mMeasureArrayList = arrayListOf()
                        vm.getSerialNumber(mBluetoothLeService)
                        vm.getRocheRecord(mBluetoothLeService)
                    }

//                    有可用資料
                    "com.example.bluetooth.le.ACTION_DATA_AVAILABLE" -> {

                        // The three extras are checked one after another, so a single broadcast
                        // can carry a reading, a meal tag and a serial number together.
                        when (val temp = intent.getStringExtra("com.example.bluetooth.le.EXTRA_DATE")) {
                            null -> {
                            } //量測資料
                            else -> {
                                Gson().fromJson(temp, RocheData::class.java)?.let { setValueData(it) }
                            }
                        }

                        when (val temp = intent.getStringExtra("com.example.bluetooth.le.EXTRA_DATE_MEAL")) {
                            null -> {
                            } //餐別
                            else -> {
                                Gson().fromJson(temp, MealData::class.java)?.let { setMealData(it) }
                            }
                        }

                        // The serial number arrives as raw bytes and is turned into a String with
                        // the platform default charset. It is passed on with a total of 0 and an
                        // empty last date.
                        when (val temp =
                            intent.getByteArrayExtra("com.example.bluetooth.le.EXTRA_SERIAL_NUMBER")) {
                            null -> {
                            } //序號
                            else -> {
                                val builder = StringBuilder(temp.size)
                                for (byteChar in temp) builder.append(String.format("%02X ", byteChar))
                                getMaterSerialNumber(String(temp), 0, "")
                            }
                        }
                    }
                }
            }
        }


    /**
     * vm must exist before anything the receiver triggers. The views and listeners are only wired
     * once the catalogue request in getBluDeviceList answers. Registering with SysApplication lets
     * the exit() call in the finished-sync dialog close this screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blu_device_detail)

        val factory = BlueViewModelFactory(application)
        vm = ViewModelProvider(this, factory)[BluVM::class.java]

        getBluDeviceList()
        initialBle()
        SysApplication.instance?.addActivity(this)
    }

    /**
     * Stops any scan and cancels the countdown first, so reciprocal cannot go on uploading after
     * the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBleUtils?.scanLeDevice(false)
        mCountdownJob?.cancel()

        // With no binding made there is nothing to release; the receiver was registered together
        // with it, so both are skipped.
        if (!mServiceBound) return
        mBluetoothLeService?.disconnect()
        unbindService(mServiceConnection)
        mServiceBound = false
        mBluetoothLeService = null
        unregisterReceiver(mGattUpdateReceiver)
    }

    /**
     * Runs only from the catalogue response, after the device list is stored, so the setData
     * lookup by name can find the model.
     */
    @SuppressLint("SetTextI18n")
    private fun initial() {
        toolbarModel(findViewById<Toolbar>(R.id.toolbar))
        findViewById<ConstraintLayout>(R.id.ll_desc).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rv_blu_connect).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_blu_connect).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_blu_connect).addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        initialDialog()

        // The auto-pair flag is stored as text, and toBoolean checks the box only for "true" in
        // any case. Any other stored text leaves it unchecked.
        if (PrefsManager.instance!!.getString("BluAuto") != "") {
            findViewById<CheckBox>(R.id.cb_auto_blu).isChecked =
                PrefsManager.instance!!.getString("BluAuto")!!.toBoolean()
        }

        //接收Intent的攜帶參數
        if (intent.hasExtra(getString(R.string.type))) {
            // setData begins observing the stored pairs for this type. The referral-code section
            // is hidden for pressure, and otherwise the server is asked whether a code was already
            // used.
            mType = intent.getStringExtra(getString(R.string.type))!!
            setData(changeTypeText())
            findViewById<TextView>(R.id.toolbar_title).text =
                getString(R.string.blu_pair, changeTypeText())
            findViewById<TextView>(R.id.tv_title).text =
                getString(R.string.blu_pair_use, changeTypeText())
            findViewById<TextView>(R.id.tv_device).text =
                getString(R.string.blu_type, changeTypeText())

            if (mType == "5") {
                findViewById<ConstraintLayout>(R.id.ll_blu_recommend).visibility = View.GONE
            } else {
                findViewById<ConstraintLayout>(R.id.ll_blu_recommend).visibility = View.VISIBLE
                checkRecommendUsed()
            }
        }

        // On Android 12 and later SCAN and CONNECT are requested together only when both are
        // missing; coarse location is asked for separately. Requests use codes 9999 and
        // PERMISSION_ACCESS_COARSE_LOCATION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.BLUETOOTH_SCAN
                ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ), 9999
                )
            } else if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                    PERMISSION_ACCESS_COARSE_LOCATION
                )
            }
        } else if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                PERMISSION_ACCESS_COARSE_LOCATION
            )
        }
    }

    /**
     * The dialog and its content view are built separately. dialogModel attaches mConnectView only
     * after show(), and it reuses the same view for all three dialog stages.
     */
    @SuppressLint("InflateParams")
    private fun initialDialog() {

        val builder = AlertDialog.Builder(this, R.style.normalDialogStyle)

        mConnectDialog = builder.create()

        val dialogView = LayoutInflater.from(this)
            .inflate(R.layout.dialog_blu_connect_success, null, false) as ConstraintLayout

        mConnectView = dialogView
    }

    /**
     * 初始化監聽新的 Layout
     */
    private fun initListener() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        // 設備記憶配對
        findViewById<CheckBox>(R.id.cb_auto_blu).setOnCheckedChangeListener { _, isChecked ->
            PrefsManager.instance!!.putString("BluAuto", isChecked.toString())
        }

        // The chosen model comes back as JSON in onActivityResult under RESULT_SELECT_DEVICE.
        findViewById<TextView>(R.id.tv_select_device).setOnClickListener {
            val intent = Intent(this, BluDeviceSelectActivity::class.java)
            intent.putExtra(getString(R.string.type), mType)
            startActivityForResult(intent, RESULT_SELECT_DEVICE)
            overridePendingTransition(R.anim.slid_left_in, R.anim.slid_right_out)
        }

        // A non-null measurement list shows that services were discovered in this session. With a
        // code typed into an enabled field, saving and finishing wait for updateRecommendData's
        // success, and nothing is sent while no device is set. With no code, or a field that
        // checkRecommendUsed disabled, the pair is saved and the screen finishes at once.
        findViewById<Button>(R.id.bt_confirm).setOnClickListener {

            // When the list is null, only a reminder that no device was found is shown.
            if (mMeasureArrayList != null) {
                if (findViewById<EditText>(R.id.edt_device_recommend_code).text.toString().isNotEmpty() && findViewById<EditText>(
                        R.id.edt_device_recommend_code
                    ).isEnabled
                ) {
                    if (mBluetoothDevice != null) {
                        showProgress(this)
                        val str = mBluetoothDevice!!.name.toString()

                        val data = ModelData.RecommendList(
                            action = "add",
                            ft_code = findViewById<EditText>(R.id.edt_device_recommend_code).text.toString(),
                            device = str
                        )

                        updateRecommendData(data)
                    }
                } else {
                    Toast.makeText(this, "配對成功!", Toast.LENGTH_SHORT).show()
                    roomModel()
                    finish()
                }
            } else {
                AlertDialogHelper(this).message(
                    getString(R.string.small_reminder),
                    getString(R.string.blu_not_find),
                    true,
                    object : PositiveListener {
                        override fun positive(dialogInterface: DialogInterface) {
                            dialogInterface.dismiss()
                        }
                    }
                )
            }
        }

        // 搜索藍芽清單
        mBluConnectPairAdapter =
            DataAdapter.Builder<BluPair>().setLayoutId(R.layout.item_blu_connect)
                .addBindView { holderView, itemData, holderPosition ->
                    holderView.findViewById<ProgressBar>(R.id.pb_blu).visibility = View.GONE
                    holderView.findViewById<SmoothCheckBox>(R.id.cb_confirm).visibility = View.GONE

                    // A list of one row holds only the search row. Its text turns green once a
                    // model is chosen (mDeviceCode set) and stays grey otherwise.
                    if (mBluConnectPairArrayList.size == 1) {
                        holderView.findViewById<TextView>(R.id.tv_blu_connect).text =
                            getString(R.string.blu_detect, changeTypeText())

                        if (mDeviceCode != "") {
                            holderView.findViewById<TextView>(R.id.tv_blu_connect).setTextColor(
                                ContextCompat.getColor(this, R.color.leafyGreen)
                            )

                        } else {
                            holderView.findViewById<TextView>(R.id.tv_blu_connect).setTextColor(
                                ContextCompat.getColor(this, R.color.greyish)
                            )
                        }
                    } else {
                        // In a longer list the search row shows the "detect other" text in grey.
                        if (itemData.address == "-99") {
                            holderView.findViewById<TextView>(R.id.tv_blu_connect).text =
                                getString(R.string.blu_detect_other, changeTypeText())
                            holderView.findViewById<TextView>(R.id.tv_blu_connect)
                                .setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.greyish
                                    )
                                )
                        } else {
                            // pair 1 marks the selected row, which actionModel and
                            // getMaterSerialNumber keep unique; it gets a checked box and green
                            // text.
                            when (itemData.pair) {
                                1 -> {
                                    holderView.findViewById<ProgressBar>(R.id.pb_blu).visibility =
                                        View.GONE
                                    holderView.findViewById<SmoothCheckBox>(R.id.cb_confirm).visibility =
                                        View.VISIBLE
                                    holderView.findViewById<SmoothCheckBox>(R.id.cb_confirm).isChecked =
                                        true

                                    holderView.findViewById<TextView>(R.id.tv_blu_connect)
                                        .setTextColor(
                                            ContextCompat.getColor(
                                                this,
                                                R.color.leafyGreen
                                            )
                                        )

                                }

                                else -> {

                                    holderView.findViewById<TextView>(R.id.tv_blu_connect)
                                        .setTextColor(
                                            ContextCompat.getColor(
                                                this,
                                                R.color.greyish
                                            )
                                        )
                                    holderView.findViewById<SmoothCheckBox>(R.id.cb_confirm).visibility =
                                        View.GONE
                                }
                            }

                            val temp = itemData.serialNumber

                            // The row whose serial number equals the stored current pair gets the
                            // ble_pair_currently text appended. For example, "S1" is shown as "S1"
                            // followed by that text.
                            if (mBluPairData != null) {
                                val temp2: String =
                                    if (mBluPairData!!.serialNumber == itemData.serialNumber) {
                                        temp + getString(R.string.ble_pair_currently)
                                    } else {
                                        itemData.serialNumber
                                    }

                                holderView.findViewById<TextView>(R.id.tv_blu_connect).text = temp2
                            } else {
                                holderView.findViewById<TextView>(R.id.tv_blu_connect).text = temp
                            }
                        }
                    }

                    // For the search row only the text takes clicks and the row layout is
                    // disabled. A click is ignored until a model is chosen, and it clears
                    // mBluetoothDevice so that the scan callbacks can set a new one.
                    if (itemData.address == "-99") {
                        holderView.findViewById<TextView>(R.id.tv_blu_connect).isEnabled = true
                        holderView.findViewById<ConstraintLayout>(R.id.ll_blu).isEnabled = false
                        holderView.findViewById<TextView>(R.id.tv_blu_connect)
                            .setOnClickListener {
                                if (mDeviceCode != "") {
                                    mBluetoothDevice = null
                                    // The error dialog needs coarse location to be missing and
                                    // BLUETOOTH_CONNECT or BLUETOOTH_SCAN to be missing as well.
                                    // If location is granted, the connect path runs whatever the
                                    // two Bluetooth permissions are.
                                    if ((ContextCompat.checkSelfPermission(
                                            this,
                                            Manifest.permission.ACCESS_COARSE_LOCATION
                                        ) != PackageManager.PERMISSION_GRANTED) && ((ContextCompat.checkSelfPermission(
                                            this,
                                            Manifest.permission.BLUETOOTH_CONNECT
                                        ) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(
                                            this,
                                            Manifest.permission.BLUETOOTH_SCAN
                                        ) != PackageManager.PERMISSION_GRANTED))
                                    ) {
                                        AlertDialogHelper(this).message(
                                            getString(R.string.reminder),
                                            getString(R.string.blu_error_message),
                                            false,
                                            object : PositiveListener {
                                                override fun positive(dialogInterface: DialogInterface) {
                                                    dialogInterface.dismiss()
                                                }
                                            }
                                        )
                                    } else {
                                        // Scanning starts first, and when a pair is already stored
                                        // a direct connect to its saved address is tried too.
                                        connectBluetooth()

                                        //以曾經配對過的設備進行連線
                                        if (mBluPairData != null) {
                                            connectDeviceByAddress(mBluPairData!!)
                                        }

                                        holderView.findViewById<ProgressBar>(R.id.pb_blu).visibility =
                                            View.VISIBLE

                                        if (mBluetoothDevice == null) {
                                            // The coroutine is posted to Main without a delay, so
                                            // it runs right after this click handler returns. It
                                            // hides the spinner unless a device was set in the
                                            // meantime.
                                            GlobalScope.launch(Dispatchers.Main) {
                                                if (mBluetoothDevice == null) {
                                                    holderView.findViewById<ProgressBar>(R.id.pb_blu).visibility =
                                                        View.GONE
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                    } else {
                        // Any real device row, tapped on its text or its layout, goes through
                        // actionModel with its bind position.
                        holderView.findViewById<ConstraintLayout>(R.id.ll_blu).isEnabled = true
                        holderView.findViewById<TextView>(R.id.tv_blu_connect)
                            .setOnClickListener {
                                actionModel(holderPosition, itemData)
                            }

                        holderView.findViewById<ConstraintLayout>(R.id.ll_blu)
                            .setOnClickListener {
                                actionModel(holderPosition, itemData)
                            }
                    }
                }
        findViewById<RecyclerView>(R.id.rv_blu_connect).adapter = mBluConnectPairAdapter!!.create()
    }

    /**
     * Collapses the type into the key the stored pairs use. For example, "5" gives "5", and "1",
     * "2" or "" give "1".
     */
    private fun changeType(): String {
        return if (mType != "5") "1"
        else "5"
    }

    private fun changeTypeText(): String {
        return if (mType == "5") {
            getString(R.string.pressure)
        } else {
            getString(R.string.sugar)
        }
    }

    /**
     * Precondition: the search row is last and mTempIndex points to a real row once it is removed;
     * the removal also changes the list the adapter shows. If no pair is stored, only the selected
     * row is saved. If the stored pair has a different name, it is saved with pair 0 and the
     * selected row is saved too. For example, with rows [A(S1), B(S2), search], A stored and B
     * picked, the list becomes [A, B], the names match, fixData is [B], and B is saved before A is
     * saved with pair 0.
     */
    private fun roomModel() {
        if (mBluPairData != null) {
            mBluConnectPairArrayList.removeAt(mBluConnectPairArrayList.size - 1)

            if (mBluPairData!!.name != mBluConnectPairArrayList[mTempIndex].name) {
                //如果設備不相同，將原舊設備的pair狀態歸零。新設備狀態改成1(已配對)
                mBluPairData!!.pair = 0

                homeVm.insertUpdateBluPair(mBluPairData!!)
                homeVm.insertUpdateBluPair(mBluConnectPairArrayList[mTempIndex])

            } else {
                //同個設備時，若清單中有其他序號，儲存目前選取的設備並將原資料的pair狀態歸零
                val fixData =
                    mBluConnectPairArrayList.filter { item -> item.serialNumber != mBluPairData!!.serialNumber }
                if (!fixData.isNullOrEmpty()) {
                    homeVm.insertUpdateBluPair(mBluConnectPairArrayList[mTempIndex])

                    //更新完成後，將原資料庫的pair狀態歸零
                    mBluPairData!!.pair = 0
                    homeVm.insertUpdateBluPair(mBluPairData!!)
                } else {
                    homeVm.insertUpdateBluPair(mBluConnectPairArrayList[mTempIndex])
                }
            }
        } else {
            homeVm.insertUpdateBluPair(mBluConnectPairArrayList[mTempIndex])
        }
    }

    /**
     * 搜索曾經配對過的藍芽設備
     */
    private fun setData(showSearch: String) {
        homeVm.getBluPairListByPair(changeType())?.observe(this) {
            if (it.isNotEmpty()) {

                mBluPairData = it[0]

                homeVm.getBluPairListByTypeItem(changeType(), mBluPairData!!.name)
                    ?.observe(this) { bluPairs ->
                        when {
                            mBluPairData!!.name == "FORA 6 CONNECT" -> {
                                findViewById<TextView>(R.id.tv_select_device).text =
                                    mBluPairData!!.name
                                mBluConnectPairArrayList = bluPairs as ArrayList<BluPair>
                            }
                            mType == "1" || mType == "5" -> {
                                findViewById<TextView>(R.id.tv_select_device).text =
                                    mBluPairData!!.name
                                mBluConnectPairArrayList = bluPairs as ArrayList<BluPair>
                            }
                            else -> findViewById<TextView>(R.id.tv_select_device).text =
                                getString(R.string.ble_select_device, showSearch)
                        }

                        mBluConnectPairArrayList.add(
                            mBluConnectPairArrayList.size,
                            BluPair(changeType(), "", 0, "-99", "", "", 0, "")
                        )

                        mBluConnectPairAdapter?.update(mBluConnectPairArrayList)

                        // When the label matches a catalogue model's name, its description and
                        // nickname are applied, which also sets mDeviceCode for scanning.
                        if (mDeviceArrayList != null) {
                            val bluDevice =
                                mDeviceArrayList!!.filter { device -> device.name == findViewById<TextView>(R.id.tv_select_device).text.toString() }
                            if (bluDevice.isNotEmpty()) {
                                bluDescModel(bluDevice[0])
                            }
                        }
                    }
            } else {
                // With nothing stored for this type, the label prompts for a model and the list
                // gets only the search row appended.
                findViewById<TextView>(R.id.tv_select_device).text =
                    getString(R.string.ble_select_device, showSearch)
                mBluConnectPairArrayList.add(
                    mBluConnectPairArrayList.size,
                    BluPair(changeType(), "", 0, "-99", "", "", 0, "")
                )
                mBluConnectPairAdapter?.update(mBluConnectPairArrayList)
            }
        }
    }

    /**
     * 檢查用戶之前是否有使用過推薦碼
     */
    private fun checkRecommendUsed() {
        val jsonObject = mutableMapOf<String, String>()
        jsonObject["action"] = "query"

        mApi.checkRecommendList(jsonObject).enqueue(object : Callback<ModelData.RecommendListRes> {
            override fun onResponse(
                call: Call<ModelData.RecommendListRes>,
                response: Response<ModelData.RecommendListRes>
            ) {
                if (response.isSuccessful) {
                    try {
                        val gson = Gson()
                        // The body is written to JSON and read back into a new object of the same
                        // class before its fields are read.
                        val jsonList = gson.toJson(response.body())
                        val list = gson.fromJson(jsonList, ModelData.RecommendListRes::class.java)

                        if (!list.data.isNullOrEmpty()) {
                            if (list.data[0].ft_code.isNotEmpty()) {
                                findViewById<EditText>(R.id.edt_device_recommend_code)
                                    .setText(list.data[0].ft_code)
                                findViewById<EditText>(R.id.edt_device_recommend_code).isEnabled =
                                    false

                                findViewById<EditText>(R.id.edt_device_recommend_code).setTextColor(
                                    Color.parseColor("#C1C4C8")
                                )
                                findViewById<TextView>(R.id.textView213).setTextColor(
                                    Color.parseColor(
                                        "#C1C4C8"
                                    )
                                )
                            } else {
                                findViewById<EditText>(R.id.edt_device_recommend_code).isEnabled =
                                    true
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()

                        findViewById<EditText>(R.id.edt_device_recommend_code).isEnabled =
                            true
                    }
                }
            }

            override fun onFailure(call: Call<ModelData.RecommendListRes>, t: Throwable) {
                findViewById<EditText>(R.id.edt_device_recommend_code).isEnabled =
                    true
            }
        })
    }

    /**
     * Besides showing the model, this sets mDeviceCode from its nickname, which is the key for
     * scanning. The description area is shown when content or info is non-empty, and each part is
     * shown only when its own text is non-empty. For example, content "x" and info "" show the
     * description part and hide the reminder part.
     */
    private fun bluDescModel(bluDevice: ModelData.BluDevice) {
        findViewById<TextView>(R.id.tv_select_device).text = bluDevice.name
        mDeviceCode = bluDevice.nickName

        findViewById<ConstraintLayout>(R.id.ll_blu_desc).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.ll_blu_remind).visibility = View.GONE

        if (TextUtils.isEmpty(bluDevice.content) && TextUtils.isEmpty(bluDevice.info)) {
            findViewById<ConstraintLayout>(R.id.ll_desc).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.ll_desc).visibility = View.VISIBLE

            if (!TextUtils.isEmpty(bluDevice.content)) {
                findViewById<ConstraintLayout>(R.id.ll_blu_desc).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_blu_desc).text = bluDevice.content

            } else {
                findViewById<ConstraintLayout>(R.id.ll_blu_desc).visibility = View.GONE
            }

            if (!TextUtils.isEmpty(bluDevice.info)) {
                findViewById<ConstraintLayout>(R.id.ll_blu_remind).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_blu_remind).text = bluDevice.info
            } else {
                findViewById<ConstraintLayout>(R.id.ll_blu_remind).visibility = View.GONE
            }
        }
    }

    /**
     * Keeps a single selection: every row's pair flag is cleared and the tapped row is set to 1.
     * The confirm button is disabled only when the tapped row's serial number equals the stored
     * pair's. Tapping the stored device again therefore starts no connection.
     */
    private fun actionModel(position: Int, itemData: BluPair) {
        for (i in 0 until mBluConnectPairArrayList.size) {
            mBluConnectPairArrayList[i].pair = 0
        }

        mBluConnectPairArrayList[position].pair = 1

        mTempIndex = position
        mBluConnectPairAdapter!!.update(mBluConnectPairArrayList)

        if (mBluPairData != null) {
            findViewById<Button>(R.id.bt_confirm).isEnabled =
                mBluPairData!!.serialNumber != itemData.serialNumber
        } else {
            findViewById<Button>(R.id.bt_confirm).isEnabled = true
        }

        if (findViewById<Button>(R.id.bt_confirm).isEnabled) {

            // Nicknames containing "meter" or "BeneCheck" go through a fresh scan. Other models
            // reconnect straight to the address saved on the row.
            if (mDeviceCode.contains("meter") || mDeviceCode.contains("BeneCheck")) {
                connectBluetooth()
            } else {
                connectDeviceByAddress(mBluConnectPairArrayList[mTempIndex])
            }
        }
    }

    /**
     * dialogType  : 1 同步對話匡 ，2 量測對話匡 ，3 量測完成提醒
     */
    @SuppressLint("InflateParams")
    private fun dialogModel(dialogType: Int) {


        // Stage 3 shows the finished text; its button opens the matching record screen when the
        // launch intent had the setting extra, or otherwise returns RESULT_OK, and then exits
        // through SysApplication. Stage 2 hides the text and button, shows the loader and starts
        // the countdown, replacing mCountdownJob. Stage 1 sets the start text and makes its button
        // move to stage 2.
        when (dialogType) {
            3 -> {

                mConnectView.findViewById<ConstraintLayout>(R.id.ll_loading).visibility = View.GONE

                mConnectView.findViewById<TextView>(R.id.tv_connect_msg).visibility = View.VISIBLE

                mConnectView.findViewById<Button>(R.id.bt_connect_confirm).visibility =
                    View.VISIBLE

                mConnectView.findViewById<TextView>(R.id.tv_connect_msg).text =
                    getString(R.string.finish_syncing_data)

                mConnectView.findViewById<Button>(R.id.bt_connect_confirm).setOnClickListener {
                    mConnectDialog.dismiss()

                    if (intent.hasExtra(getString(R.string.setting))) {
                        if (mType == "5") {
                            val intent =
                                Intent(this@BluDeviceDetailActivity, MeasureRecordActivity::class.java)
                            intent.putExtra(
                                getString(R.string.type_title),
                                getString(R.string.pressure_record)
                            )
                            startActivity(intent)
                        } else {
                            val intent =
                                Intent(this@BluDeviceDetailActivity, MeasureRecordActivity::class.java)
                            intent.putExtra(
                                getString(R.string.type_title),
                                getString(R.string.sugar_record)
                            )
                            startActivity(intent)
                        }
                    } else {
                        setResult(RESULT_OK)
                    }

                    SysApplication.instance?.exit()
                }
            }
            2 -> {

                mConnectView.findViewById<TextView>(R.id.tv_connect_msg).visibility = View.GONE

                mConnectView.findViewById<Button>(R.id.bt_connect_confirm).visibility = View.GONE

                mConnectView.findViewById<ConstraintLayout>(R.id.ll_loading).visibility = View.VISIBLE

                //開始倒數計時
                mCountdownJob = GlobalScope.launch(Dispatchers.Main) { reciprocal(5) }
            }
            1 -> {

                mConnectView.findViewById<TextView>(R.id.tv_connect_msg).text =
                    getString(R.string.start_syncing_data)
                mConnectView.findViewById<ConstraintLayout>(R.id.ll_loading).visibility = View.GONE

                mConnectView.findViewById<Button>(R.id.bt_connect_confirm).setOnClickListener {
                    dialogModel(2)
                }
            }


        }

        // The content view is set only on the first show, after show(), because the AlertDialog
        // puts in its own layout when it is first shown. Later stages change views that are
        // already on screen.
        if (!mConnectDialog.isShowing) {
            mConnectDialog.setCancelable(false)
            mConnectDialog.show()
            mConnectDialog.setContentView(mConnectView)
        }
    }

    /**
     * The whole screen setup waits on this request: initial() and initListener() run only in its
     * success callback, after the catalogue is stored.
     */
    private fun getBluDeviceList() {
        showProgress(this)

        RetrofitUtil(this, null).enqueue(
            getApiInterface().getBluDevice(),
            object : ApiCallback<ModelData.BluDeviceRes>() {
                override fun onResponse(response: ModelData.BluDeviceRes) {
                    dismissProgress()

                    mDeviceArrayList = response.data

                    initial()
                    initListener()
                }

            })
    }

    /**
     * Each step waits 500 ms and only the last one acts, so reciprocal(5) runs 6 steps, about 3 s
     * in all. While data is still loading it starts another 3 s round inside the same coroutine.
     * When records may be taken, it uploads; otherwise it finishes the sync directly.
     */
    private suspend fun reciprocal(second: Int) {
        for (i in second downTo 0) {
            delay(500)
            when (i) {
                0 -> {

                    if (mGatBluDataLoading) {
//                        時間到了還沒結果，重新倒數
                        reciprocal(5)
                    } else if (mCanGetRecord) {

                        if (mBluetoothDevice != null) {
                            if (mAllDeviceMeasureList.isNotEmpty()) {

                                // The request whose name equals the selected row's serial number
                                // is the one built by finishModel or setValueData for this device.
                                // The upload path runs only when a device is set and this list has
                                // entries.
                                val dataList =
                                    mAllDeviceMeasureList.filter { req -> req.name == mBluConnectPairArrayList[mTempIndex].serialNumber }

                                val req = dataList[0]

                                if (req != null) {

                                    // The row's stored count becomes the number of readings in the
                                    // request, and roomModel later saves it with the row.
                                    mBluConnectPairArrayList[mTempIndex].sum = req.dataList.size

                                    //取最新的一筆資料並上傳
                                    if (!findViewById<CheckBox>(R.id.cb_auto_blu).isChecked) {

                                        // With auto-pair off, only the first reading is sent. If
                                        // it has a seq, every reading sharing that seq is kept:
                                        // for example, seqs [7, 7, 7, 6] keep the three readings
                                        // with seq 7.
                                        val allData = req.dataList.subList(0, 1).toCollection(ArrayList())

                                        if (allData[0].seq != null) {
                                            val tripleData =
                                                req.dataList.filterTo(ArrayList()) { data -> data.seq == allData[0].seq }

                                            Log.d(TAG, "tripleData = : $tripleData")

                                            req.dataList = tripleData
                                        } else {
                                            req.dataList = allData

                                            Log.d(TAG, "allData = : ${req.dataList}")
                                        }

                                    }

                                    // The sync completes only in this success callback: the pair
                                    // is saved and the finished dialog is shown.
                                    RetrofitUtil(this@BluDeviceDetailActivity, null).enqueue(
                                        getApiInterface().addMeasureList(req),
                                        object : ApiCallback<ModelData.Response>() {
                                            override fun onResponse(response: ModelData.Response) {
                                                synchronizeFinish()
                                            }
                                        }
                                    )
                                }
                            }
                        }
                    } else {
                        synchronizeFinish()
                    }
                }
            }
        }

    }

    /**
     * 量測完成的動作，要修改儲存的 data
     * 接著跳出提示框來做後續功能
     */
    internal fun synchronizeFinish() {

        mCanGetRecord = false

        roomModel()
        dialogModel(3)
    }

    /**
     * 上傳推薦碼。action = add ， ft_code = 推薦代碼， device = 掃瞄配對設備名稱
     */
    private fun updateRecommendData(data: ModelData.RecommendList) {
        mApi.addRecommendList(data.action, data.ft_code, data.device)
            .enqueue(object : Callback<ModelData.RecommendListAddRes> {
                override fun onResponse(
                    call: Call<ModelData.RecommendListAddRes>,
                    response: Response<ModelData.RecommendListAddRes>
                ) {
                    dismissProgress()

                    if (response.isSuccessful) {
                        val gson = Gson()
                        val jsonList = gson.toJson(response.body())

                        val list =
                            gson.fromJson(jsonList, ModelData.RecommendListAddRes::class.java)

                        if (list.statusCode == 200) {
                            Toast.makeText(this@BluDeviceDetailActivity, "配對成功!", Toast.LENGTH_SHORT)
                                .show()
                            roomModel()
                            finish()
                        } else {
                            if (list.message.isNullOrEmpty().not() && list.message == "查無此員工") {
                                showReferralCodeError("查無此員工，請重新輸入推薦碼")
                            } else {
                                showReferralCodeError()
                            }
                        }
                    } else {
                        showReferralCodeError()
                    }
                }

                override fun onFailure(call: Call<ModelData.RecommendListAddRes>, t: Throwable) {
                    dismissProgress()

                    showReferralCodeError()
                }
            })
    }

    /**
     * The referral code was refused, or the request failed: a reminder with message, by default
     * the one for a code already used.
     */
    private fun showReferralCodeError(message: String = "發生錯誤，此推薦碼您已經使用過，或已經輸入過其他推薦碼了喔") {
        AlertDialogHelper(this@BluDeviceDetailActivity).message(
            getString(R.string.reminder),
            message,
            false,
            object : PositiveListener {
                override fun positive(dialogInterface: DialogInterface) {
                    dialogInterface.dismiss()
                }
            }
        )
    }

    /**
     * Each reading with the same seq gets the meal tag in slot 0 of its value array. For
     * non-BeneCheck devices setValueData fills that slot with "1": for example, seq 12 with meal
     * "2" turns ["1", "5.6"] into ["2", "5.6"].
     */
    private fun setMealData(data: MealData) {
        for (i in 0 until mMeasureArrayList!!.size) {
            if (mMeasureArrayList!![i].seq == data.seq) {
                val temp = mMeasureArrayList!![i].value
                temp[0] = data.meal
            }
        }

        // totalIndex starts at -1, so the first call passes this check. The loop leaves totalIndex
        // at 0 and launches finishModel once, 500 ms later. Nothing in this class resets
        // totalIndex, so later meal broadcasts only tag readings.
        if (totalIndex != 0) {
            totalSeconds = 3

            for (i in totalSeconds downTo 0) {
                totalIndex = i
                if (i == 0) {
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(500)
                        finishModel()
                    }
                }
            }
        }
    }

    /**
     * Reading the device name needs BLUETOOTH_CONNECT on Android 12 and later, so without it the
     * reading is dropped. BeneCheck keeps only the first reading: types "51" and "61" set type 3
     * or 6 with a single value, and anything else keeps type 1 with ["1", value]. The request is
     * built at once and loading ends at once. Other devices only append the reading with its seq
     * and leave the wrap-up to setMealData and finishModel.
     */
    private fun setValueData(data: RocheData) {
        val measure: ModelData.V2Measure

        var bpType = 1
        var bpList = arrayOf("1", data.value)

        val device = mBluetoothDevice
        if (device != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(
                    this@BluDeviceDetailActivity,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }

            if (device.name.contains("BeneCheck")) {
                if (mMeasureArrayList!!.size == 0) {
                    when (data.type) {
                        "51" -> {
                            bpType = 3
                            bpList = arrayOf(data.value)
                        }

                        "61" -> {
                            bpType = 6
                            bpList = arrayOf(data.value)
                        }
                    }

                    measure =
                        ModelData.V2Measure(data.date, bpType, bpList, 1)

                    mMeasureArrayList!!.add(measure)

                    mGatBluDataLoading = false

                    val deviceMeasure = ModelData.V2AddMeasureReq(
                        mBluConnectPairArrayList[mTempIndex].serialNumber,
                        true,
                        mMeasureArrayList!!
                    )

                    mAllDeviceMeasureList.add(deviceMeasure)

                    // canGetRecord compares the row's stored count with the number of readings now
                    // held.
                    mCanGetRecord =
                        canGetRecord(mBluConnectPairArrayList[mTempIndex].sum, mMeasureArrayList!!.size)
                }
            } else {
                measure = ModelData.V2Measure(
                    data.date, bpType, bpList, 1, data.seq
                )

                mMeasureArrayList!!.add(measure)
            }
        }

    }

    /**
     * Clearing the loading flag ends the countdown's re-looping. The readings are then wrapped
     * under the selected row's serial number, which is the key reciprocal uses to find them.
     */
    private fun finishModel() {

        mGatBluDataLoading = false

        val deviceMeasure = ModelData.V2AddMeasureReq(
            mBluConnectPairArrayList[mTempIndex].serialNumber,
            true,
            mMeasureArrayList!!
        )

        mAllDeviceMeasureList.add(deviceMeasure)

        mCanGetRecord =
            canGetRecord(mBluConnectPairArrayList[mTempIndex].sum, mMeasureArrayList!!.size)
    }

    /**
     * Acts only while a device is set. An unknown serial number becomes row 0. When the list holds
     * only the search row, that row object is filled in with the device data and a new search row
     * is appended: for example, [search] becomes [S9, search]. Otherwise all pair flags are
     * cleared and a new selected row is inserted at index 0. A known serial number only moves
     * mTempIndex.
     */
    override fun getMaterSerialNumber(serialNumber: String, total: Int, lastDate: String) {
        super.getMaterSerialNumber(serialNumber, total, lastDate)
        if (mBluetoothDevice != null) {
            if (getPosition(serialNumber) == -1) {

                mTempIndex = 0

                if (mBluConnectPairArrayList.size == 1) {
                    mBluConnectPairArrayList[mTempIndex].name =
                        findViewById<TextView>(R.id.tv_select_device).text.toString()
                    mBluConnectPairArrayList[mTempIndex].pair = 1
                    mBluConnectPairArrayList[mTempIndex].address = mBluetoothDevice!!.address
                    mBluConnectPairArrayList[mTempIndex].serialNumber = serialNumber
                    mBluConnectPairArrayList[mTempIndex].sum = total
                    mBluConnectPairArrayList[mTempIndex].lastDate = lastDate

                    mBluConnectPairArrayList.add(
                        mBluConnectPairArrayList.size,
                        BluPair(changeType(), "", 0, "-99", "", "", 0, "")
                    )
                } else {
                    for (i in 0 until mBluConnectPairArrayList.size) {
                        mBluConnectPairArrayList[i].pair = 0
                    }

                    mBluConnectPairArrayList.add(
                        0, BluPair(
                            changeType(),
                            findViewById<TextView>(R.id.tv_select_device).text.toString(),
                            1,
                            mBluetoothDevice!!.address,
                            "",
                            serialNumber,
                            total, lastDate
                        )
                    )
                }
            } else {
                mTempIndex = getPosition(serialNumber)
            }

            // Confirm is enabled for any recognised device, and the adapter is refreshed on the
            // main dispatcher.
            GlobalScope.launch(Dispatchers.Main) {
                findViewById<Button>(R.id.bt_confirm).isEnabled = true
                mBluConnectPairAdapter!!.update(mBluConnectPairArrayList)
            }

        }
    }

    /**
     * Linear search that returns the first row with an equal serial number, or -1.
     */
    private fun getPosition(serialNumber: String): Int {
        for (i in mBluConnectPairArrayList.indices) {
            if (mBluConnectPairArrayList[i].serialNumber == serialNumber) {
                return i
            }
        }
        return -1
    }

    /**
     * A model picked on the select screen clears the current device and checks auto-pair. That
     * check fires the checkbox listener, which stores "true". The list is then rebuilt from the
     * stored rows with the picked name, plus the search row.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RESULT_SELECT_DEVICE && resultCode == RESULT_OK) {
            mBluetoothDevice = null
            if (data != null) {
                val temp = data.getStringExtra(getString(R.string.deviceInfo))
                if (temp != null) {
                    findViewById<CheckBox>(R.id.cb_auto_blu).isChecked = true

                    val gson = Gson()
                    val dataJson = gson.fromJson(temp, ModelData.BluDevice::class.java)
                    bluDescModel(dataJson)

                    homeVm.getBluPairListByTypeItem(changeType(), dataJson.name)
                        ?.observe(this) { bluPairs ->
                            mBluConnectPairArrayList = bluPairs as ArrayList<BluPair>
                            mBluConnectPairArrayList.add(
                                mBluConnectPairArrayList.size,
                                BluPair(changeType(), "", 0, "-99", "", "", 0, "")
                            )
                            mBluConnectPairAdapter?.update(mBluConnectPairArrayList)
                        }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // For 9999 each result is read in order. A grant while coarse location is missing asks for
        // location and returns, so nothing after it runs. A denial stops the loop. next is true
        // only if the last result read before the loop ended was a grant.
        when (requestCode) {
            9999 -> {
                var next = false
                if (grantResults.isNotEmpty()) {
                    for (result in grantResults) {
                        if (result == PackageManager.PERMISSION_DENIED) {
                            // 検查所需要求的權限是否己被用戶拒絕。如果 shouldShowRequestPermissionRationale  回傳 false，
                            // 而且也剛好是 “PERMISSION_DENIED”，表示用戶有勾選了 Never ask again
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.BLUETOOTH_SCAN)
                                &&
                                ActivityCompat.shouldShowRequestPermissionRationale(
                                    this,
                                    Manifest.permission.BLUETOOTH_CONNECT
                                )
                            ) {
                                // The closing dialog needs the rationale for both SCAN and
                                // CONNECT. The settings dialog below needs either rationale to be
                                // false, so the two never show for the same result.
                                AlertDialogHelper(this).message(
                                    getString(R.string.reminder),
                                    getString(R.string.blu_permission_denied),
                                    false,
                                    object : PositiveListener {
                                        override fun positive(dialogInterface: DialogInterface) {
                                            finish()
                                        }
                                    }
                                )
                            }
                        }

                        if (result == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            ActivityCompat.requestPermissions(
                                this,
                                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                                PERMISSION_ACCESS_COARSE_LOCATION
                            )
                            return
                        }

                        if (result == PackageManager.PERMISSION_DENIED) break

                        //權限已允許時不顯示前往設定的提示窗
                        next = result == PackageManager.PERMISSION_GRANTED
                    }
                }

                // For example, [DENIED, DENIED] stops at the first result with next false, and the
                // settings prompt appears when either rationale is false.
                if (!next) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.BLUETOOTH_SCAN)
                        ||
                        !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.BLUETOOTH_CONNECT)
                    ) {
                        AlertDialogHelper(this).choiceMessage(
                            getString(R.string.reminder),
                            "「鄰近裝置」權限已被禁用，您將無法使用藍芽配對功能，如需啟用請至設定中開啟，或點選確定前往",
                            getString(R.string.define),
                            getString(R.string.recall),
                            object : TwoChoiceListener {
                                override fun choiceOne(dialogInterface: DialogInterface) {

                                    try {
                                        val intent = Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                        )
                                        val uri =
                                            Uri.fromParts("package", packageName, null)
                                        intent.data = uri
                                        startActivity(intent)
                                        finish()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    } finally {
                                        dialogInterface.dismiss()
                                    }
                                }

                                override fun choiceTwo(dialogInterface: DialogInterface) {
                                    finish()
                                }
                            }, false
                        )
                    }
                }
            }

            // The same scheme for coarse location alone. A denial with the rationale shows the
            // closing dialog, and a denial without it shows the settings prompt.
            PERMISSION_ACCESS_COARSE_LOCATION -> {
                var next = false
                if (grantResults.isNotEmpty()) {
                    for (result in grantResults) {
                        if (result == PackageManager.PERMISSION_DENIED) {
                            // 検查所需要求的權限是否己被用戶拒絕。如果 shouldShowRequestPermissionRationale  回傳 false，
                            // 而且也剛好是 “PERMISSION_DENIED”，表示用戶有勾選了 Never ask again
                            if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    this,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                )
                            ) {
                                //   用戶拒絕過這個權限了，提示用戶後關閉頁面
                                AlertDialogHelper(this).message(
                                    getString(R.string.reminder),
                                    getString(R.string.blu_permission_denied),
                                    false,
                                    object : PositiveListener {
                                        override fun positive(dialogInterface: DialogInterface) {
                                            finish()
                                        }
                                    }
                                )
                            }
                        }

                        if (result == PackageManager.PERMISSION_DENIED) break

                        next = result == PackageManager.PERMISSION_GRANTED
                    }
                }

                if (!next &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                ) {
                    AlertDialogHelper(this).choiceMessage(
                        getString(R.string.reminder),
                        getString(R.string.msg_permission),
                        getString(R.string.define),
                        getString(R.string.recall),
                        object : TwoChoiceListener {
                            override fun choiceOne(dialogInterface: DialogInterface) {

                                try {
                                    val intent =
                                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    val uri =
                                        Uri.fromParts("package", packageName, null)
                                    intent.data = uri
                                    startActivity(intent)
                                    finish()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                } finally {
                                    dialogInterface.dismiss()
                                }
                            }

                            override fun choiceTwo(dialogInterface: DialogInterface) {
                                finish()
                            }
                        }, false
                    )
                }
            }

            else -> Unit
        }
    }

    /**
     * 動態廣播過濾器
     */
    private fun makeGattUpdateIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_CONNECTED")
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED")
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED")
        intentFilter.addAction("com.example.bluetooth.le.ACTION_DATA_AVAILABLE")
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        return intentFilter
    }

    /**
     * callback
     * 找到裝置並連線
     */
    override fun connectRocheDevice(device: BluetoothDevice?, total: Int) {
        super.connectRocheDevice(device, total)
        mGatBluDataLoading = true

        mBluetoothDevice = device
        mBleUtils.scanLeDevice(false)

        val gattServiceIntent = Intent(this@BluDeviceDetailActivity, BluetoothLeService::class.java)
        // The service binding and the receiver are both set up here. onDestroy unbinds and
        // unregisters only once the binding has been made.
        bindService(gattServiceIntent, mServiceConnection, BIND_AUTO_CREATE)
        mServiceBound = true
        ContextCompat.registerReceiver(
            this,
            mGattUpdateReceiver,
            makeGattUpdateIntentFilter(),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // The sync dialog: its button starts the countdown that uploads what this connection reads.
        dialogModel(1)
    }

    /**
     * callback
     * 掃尋到任何裝置後將裝置送出來比對
     */
    override fun getBluDevice(bluetoothDevice: BluetoothDevice, total: Int) {
        super.getBluDevice(bluetoothDevice, total)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        val bluName = bluetoothDevice.name

        val deviceCode = mDeviceCode.uppercase(Locale.getDefault())

        if (bluName.contains(deviceCode)) {
            mBleUtils.scanLeDevice(false)

            mBluetoothDevice = bluetoothDevice

            connectDevice(bluetoothDevice, total)

            mGatBluDataLoading = true
        }
    }

    /**
     * callback
     * 同步資料時依目前設備的筆數判斷是否可取得紀錄
     */
    override fun synchronizeData(total: Int, lastDate: String) {
        super.synchronizeData(total, lastDate)

        if (mTempIndex != -1) {
            mCanGetRecord =
                canGetRecord(mBluConnectPairArrayList[mTempIndex].sum, total)
        }
    }


}

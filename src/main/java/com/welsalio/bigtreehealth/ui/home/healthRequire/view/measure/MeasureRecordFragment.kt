/*
 * Shows one member's saved measurements of a single measure type as a list and a line chart, lets
 * the user add, edit or delete them, and uploads readings read from a paired Bluetooth meter.
 * onCreateView reads the type, member and title from the arguments and builds the views.
 * getMeasureRecord loads records for the stored date range and feeds both the adapter and
 * drawLineChart. Paired devices from bluVm take one of two routes: a bound BluetoothLeService that
 * reports through mGattUpdateReceiver, or a BleUtils scan that hands a matching address to
 * MeterConnectHelper, whose OnDetectConnectedMeter callbacks fill mMeasureArrayList. Both routes
 * upload that list and then store the new count and last date on the pair.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupMenu
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chart.setup.LineChartHelper
import app.common.CityPickerDialog
import app.common.PrefsManager
import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener
import app.meter.listener.MeterConnectHelper
import app.meter.listener.MeterListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.BaseFragment
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.base.room.BluPair
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.service.BluetoothLeService
import com.welsalio.bigtreehealth.service.MealData
import com.welsalio.bigtreehealth.service.RocheData
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.bluSetting.BluDeviceDetailActivity
import com.welsalio.bigtreehealth.ui.measure.MeasureFragment
import com.welsalio.bigtreehealth.viewModel.BluVM
import com.welsalio.bigtreehealth.viewModel.BlueViewModelFactory
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.ApiInterface
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import com.welsalio.bigtreehealth.webservice.WebServiceUtil
import com.velveria.pclinklibrary.android.bluetooth.util.BluetoothUtil
import com.velveria.pclinklibrary.exceptions.NotSupportBluetoothException
import com.velveria.pclinklibrary.interfaces.BleUtilsListener
import com.velveria.pclinklibrary.util.BleUtils
import java.text.DecimalFormat
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * mActivity, mContext, mApi, mKProgressHUD and initialProgress are used here without being
 * declared, so they come from BaseFragment; mApi is assigned in onCreateView before any request is
 * sent.
 */
class MeasureRecordFragment : BaseFragment() {
    lateinit var mView: View
    /**
     * Stays -1 until the arguments are read. It selects the row units, the chart series, the add
     * screen and the type in the record request. A missing key gives 0 from getInt, which matches
     * no branch.
     */
    private var measureType: Int = -1
    /**
     * Stays empty when the argument is absent. An empty id makes initView show the ll_bt bar, and
     * the id is sent as is in the record request.
     */
    private var memberId: String = ""
    private var title: String = ""
    /**
     * Starts at -1, so the first setMealData call schedules an upload. Its loop then leaves the
     * value at 0, so later meal messages do not schedule another.
     */
    private var totalIndex: Int = -1
    private var totalSeconds: Int = 0
    /**
     * Chart buffers that drawLineChart clears and refills on every call. xValues holds one label
     * per point. yValues, colors and lineNames are parallel, so index i in each of them describes
     * the same series.
     */
    private var xValues = ArrayList<String>()
    private var yValues = ArrayList<List<Float>>()
    private var colors = ArrayList<Int>()
    private var lineNames = ArrayList<String>()

    /**
     * The paired device in use. bluValueModel assigns it once for each observed pair, so with
     * several pairs the last one in the list stays. Upload and callback paths skip their work
     * while it is null.
     */
    var mBluPairData: BluPair? = null
    /**
     * Gates the upload in onSynchronizeData. onBloodPressure sets it to true,
     * onConnectMeterSuccess sets it through canGetRecord, and updateBluPair clears it after each
     * stored upload.
     */
    var mCanGetRecord : Boolean = false
    var bluVm: BluVM? = null
    /**
     * Created lazily in connectDeviceByAddress. When it already exists, getMeasureRecord pushes
     * the start day and the latest loaded records into it.
     */
    var mBleConnectHelper: MeterConnectHelper? = null

    /**
     * Stays null when BluetoothUtil throws NotSupportBluetoothException, and then connectBluetooth
     * does nothing.
     */
    private var mBleAdapter: BluetoothAdapter? = null
    private var mBleUtils: BleUtils? = null
    private var mBluetoothLeService: BluetoothLeService? = null
    /**
     * Becomes true once the service is bound and the GATT receiver is registered, so that
     * onDestroy unbinds and unregisters only in that case and resets it to avoid doing so twice.
     */
    private var isConnected: Boolean = false

    private var lineChartManager: LineChartHelper? = null
    /**
     * The groups from the last load. Only element 0 is read, and the code that reads it relies on
     * callers having checked that the list is non-empty.
     */
    private var measureList: ArrayList<ModelData.Measure>? = null
    private var measureRecordAdapter: DataAdapter.Builder<ModelData.MeasureRecord>? = null
    /**
     * Readings collected from the meter and waiting for upload. The uploads pick items by position
     * (the first item, or from the pair's stored sum to the end) or by a shared seq, so the order
     * of arrival decides what is sent.
     */
    var mMeasureArrayList = ArrayList<ModelData.V2Measure>()
    /**
     * Empty until a meter reports its serial. bluConnectModel treats an empty value as the device
     * not having been found.
     */
    private var mSerialNumber = ""

    /**
     * The start of the stored date range. It is kept so that a MeterConnectHelper created after
     * the load still receives it in connectDeviceByAddress.
     */
    private var mStartDay = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = inflater.inflate(R.layout.fragment_measure_record, container, false)
        mApi = WebServiceUtil.retrofit.create(ApiInterface::class.java)

        // The view model is scoped to this fragment and supplies the paired-device list, the
        // serial and record reads from the service, and the saving of updated pairs.
        bluVm = ViewModelProvider(this,
            BlueViewModelFactory(mActivity.application)).get(
            BluVM::class.java)

        // Bluetooth setup runs before the arguments are read. bluValueModel only subscribes to the
        // pair list when isAdded is already true at this point.
        try {
            mBleAdapter = BluetoothUtil.getBluetoothAdapter()
            bluValueModel()
        } catch (e: NotSupportBluetoothException) {
            Log.d("TAG", "onViewCreated: Mobile device does not support Bluetooth.")
        }

        // The arguments must be read before initView and initListener, because both branch on
        // measureType, memberId and title.
        arguments?.let {
            measureType = it.getInt(getString(R.string.measureType))
        }
        arguments?.let {
            it.getString(getString(R.string.MemberID))?.let { str ->
                memberId = str
            }
        }
        arguments?.let {
            it.getString(getString(R.string.type_title))?.let { str ->
                title = str
            }
        }


        // The order matters: initView sets the RecyclerView layout manager and creates
        // lineChartManager before initListener builds and attaches the adapter.
        initialProgress(mContext)
        initView()
        initListener()
        return mView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Scanning stops on every destroy. The bound service and the GATT receiver are released only
     * if bluValueModel set them up.
     */
    override fun onDestroy() {
        super.onDestroy()

        if(mBleUtils != null){
            mBleUtils?.scanLeDevice(false)
        }

        if(isConnected){
            requireContext().unbindService(mServiceConnection)
            isConnected = false
            mBluetoothLeService = null
            requireContext().unregisterReceiver(mGattUpdateReceiver)
        }
    }

    /**
     * Records are reloaded on every resume, so the list refreshes after returning from other
     * screens. Scanning restarts only if connectBluetooth has already created mBleUtils; when
     * mBleUtils is null, no scan is started.
     */
    override fun onResume() {
        super.onResume()
        getMeasureRecord()
        Log.d(TAG, "measure Type is " + measureType)
        if(mBleUtils != null){
            mBleUtils?.scanLeDevice(true)
        }else{
            mBleUtils?.scanLeDevice(false)
        }
    }

    /**
     * Scanning stops and the progress HUD closes whenever the fragment leaves the screen, but only
     * once mBleUtils exists.
     */
    override fun onStop() {
        super.onStop()
        if(mBleUtils != null){
            mBleUtils?.scanLeDevice(false)
            mKProgressHUD?.dismiss()
        }
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    private fun initListener() {
        // Filtering by time point is ignored until a load has produced at least one group, because
        // sugarRecords reads measureList[0].
        mView.findViewById<RadioGroup>(R.id.rg_sugar_time)
            .setOnCheckedChangeListener { group, checkedId ->
                if (!measureList.isNullOrEmpty()) {
                    val list = sugarRecords(checkedId)
                    measureRecordAdapter?.let {
                        it.update(list)
                        drawLineChart(list)
                    }
                }
            }

        // Both add buttons open the same add screen with no record; initView decides which one of
        // them is visible.
        mView.findViewById<Button>(R.id.bt_add).setOnClickListener {
            goAddEdit(null)
        }

        mView.findViewById<Button>(R.id.bt_add_only).setOnClickListener {
            goAddEdit(null)
        }

        // Opens the device screen for this measure type, passed as a string. Its result code
        // RESULT_BLU is not acted on in onActivityResult.
        mView.findViewById<Button>(R.id.bt_blu).setOnClickListener {
            if (isAdded) {
                val intent = Intent(requireContext(), BluDeviceDetailActivity::class.java)
                intent.putExtra(getString(R.string.type), measureType.toString())
                startActivityForResult(intent, RESULT_BLU)
            }
        }

        // While a finger is down or moving on the chart, horizontal paging is turned off so that
        // chart drags are not taken as page swipes. Any other action turns paging back on.
        mView.findViewById<LineChart>(R.id.line_chart).setOnTouchListener(View.OnTouchListener { v, event ->
            when (event!!.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    // If MeasureRecordActivity is running, its pager is switched directly.
                    // Otherwise a fragment result under "requestKey" tells whichever host listens.
                    // On release the result is posted in both cases.
                    if (CityPickerDialog().isActivityRunning(requireContext(), ComponentName(requireContext(), MeasureRecordActivity::class.java).toString())) {
                        (requireActivity() as MeasureRecordActivity).setViewPagerScroll(false)
                    } else {
                        requireActivity().supportFragmentManager.setFragmentResult("requestKey", bundleOf("bundleKey" to false))

                    }
                }
                else -> {
                    if (CityPickerDialog().isActivityRunning(requireContext(), ComponentName(requireContext(), MeasureRecordActivity::class.java).toString())) {
                        (requireActivity() as MeasureRecordActivity).setViewPagerScroll(true)
                    }
                    requireActivity().supportFragmentManager.setFragmentResult("requestKey", bundleOf("bundleKey" to true))
                }
            }
            // Returning false leaves the event unconsumed, so the chart still handles the touch
            // itself.
            false
        })
        // Each item layout holds a shimmer placeholder card and the real record card. Binding
        // hides the placeholder, so any bound row shows real data.
        measureRecordAdapter = DataAdapter.Builder<ModelData.MeasureRecord>()
            .setLayoutId(R.layout.shimmer_measure_recode)
            .addBindView { itemView, itemData, _ ->
                itemView.findViewById<CardView>(R.id.cv_shimmer).visibility = View.GONE
                itemView.findViewById<CardView>(R.id.cv_measure_record).visibility = View.VISIBLE

                itemView.findViewById<TextView>(R.id.tv_value).text = itemData.value
                // The date must contain a space: a value laid out as "yyyy-MM-dd HH:mm" shows the
                // date part on the first line and the time on the second.
                val array: Array<String> = itemData.date.split(" ".toRegex()).toTypedArray()
                // 取得第0個索引值
                itemView.findViewById<TextView>(R.id.tv_date).text = array[0] + " \n " +array[1]
                // Type 12 rows get no long-press menu, so they can be neither edited nor deleted
                // from the list.
                if(measureType != 12) {
                    itemView.findViewById<CardView>(R.id.cv_measure_record).setOnLongClickListener {
                        val popupMenu = PopupMenu(requireContext(), it)
                        popupMenu.setOnMenuItemClickListener { menuItem ->
                            when (menuItem.itemId) {
                                R.id.item_edit -> {
                                    goAddEdit(itemData)
                                }
                                R.id.item_delete -> {
                                    // Deleting asks for confirmation first; see deleteMeasure.
                                    deleteMeasure(itemData.itemID)
                                }
                            }
                            false
                        }
                        popupMenu.inflate(R.menu.popup_menu_health_data)
                        popupMenu.show()
                        true
                    }
                }

                // Picks the unit text for each type. Types 2, 3, 4, 6, 7, 9, 11 and 148 show the
                // raw value with a unit from resources, while 1, 5, 8 and 12 build their text from
                // their own fields.
                when (measureType) {
                    1 -> {
                        itemView.findViewById<TextView>(R.id.tv_unit).visibility = View.VISIBLE

                        // Time point 1, 2 or 3 picks one of three meal labels. Any other value,
                        // including 0, falls back to the same label as 1.
                        val timePointStr = when (itemData.timePoint) {
                            1 -> {
                                "(飯前)"
                            }
                            2 -> {
                                "(飯後)"
                            }
                            3 -> {
                                "(睡前)"
                            }
                            else -> {
                                "(飯前)"
                            }
                        }
                        // getString needs the fragment to be attached, so the unit text is set
                        // only while isAdded is true.
                        if (isAdded) {
                            itemView.findViewById<TextView>(R.id.tv_unit).text =
                                getString(R.string.mg_dl) + " \n " + timePointStr + " "
                        }
                    }
                    2 -> {
                        itemView.findViewById<TextView>(R.id.tv_value).text = itemData.value
                        itemView.findViewById<TextView>(R.id.tv_unit).visibility = View.VISIBLE
                        if (isAdded) {
                            itemView.findViewById<TextView>(R.id.tv_unit).text =
                                getString(R.string.mmol_l)
                        }
                    }
                    3, 6 -> {
                        itemView.findViewById<TextView>(R.id.tv_value).text = itemData.value
                        itemView.findViewById<TextView>(R.id.tv_unit).visibility = View.VISIBLE
                        if (isAdded) {
                            itemView.findViewById<TextView>(R.id.tv_unit).text =
                                getString(R.string.mg_dl)
                        }
                    }
                    4, 148 -> {
                        itemView.findViewById<TextView>(R.id.tv_value).text = itemData.value
                        itemView.findViewById<TextView>(R.id.tv_unit).visibility = View.VISIBLE
                        if (isAdded) {
                            itemView.findViewById<TextView>(R.id.tv_unit).text =
                                getString(R.string.symbol_percentage)
                        }
                    }
                    // The value is a colored HTML pattern for "%s/%s" that String.format fills
                    // with the systolic and diastolic readings. For example, with abnormalSys true
                    // and abnormalDia false, the systolic reading is drawn in the red color and
                    // the slash and diastolic in the dark color.
                    5 -> {
                        itemView.findViewById<TextView>(R.id.tv_unit).visibility = View.VISIBLE
                        var textStr = ""
                            textStr += if(itemData.abnormalSys) "<font color='#f84f4f'>%s</font>" else "<font color='#2D332F'>%s</font>"
                            textStr += "<font color='#2D332F'>/</font>"
                            textStr += if(itemData.abnormalDia) "<font color='#f84f4f'>%s</font>" else "<font color='#2D332F'>%s</font>"

                        // The unit line is mm Hg followed by the pulse. The pulse number turns red
                        // when abnormalPulse is set, and the per-minute suffix is always drawn
                        // grey.
                        val unitStr = if(itemData.abnormalPulse) "<font color='#f84f4f'>%s</font><font color='#9C9E9C'> 次/分鐘</font>" else "<font color='#2D332F'>%s</font><font color='#9C9E9C'> 次/分鐘</font>"

                        if (isAdded) {
                            itemView.findViewById<TextView>(R.id.tv_unit).text =
                                Html.fromHtml(
                                    getString(R.string.mm_hg) + " <br>" + String.format(
                                        unitStr,
                                        itemData.pulse
                                    ))
                        }
                        itemView.findViewById<TextView>(R.id.tv_value).text =
                            Html.fromHtml(
                                String.format(
                                    textStr,
                                    itemData.systolic,
                                    itemData.diastolic
                                ))
                    }
                    7 -> {
                        itemView.findViewById<TextView>(R.id.tv_value).text = itemData.value
                        itemView.findViewById<TextView>(R.id.tv_unit).visibility = View.VISIBLE
                        if (isAdded) {
                            itemView.findViewById<TextView>(R.id.tv_unit).text =
                                getString(R.string.g_dl)
                        }
                    }
                    9 -> {
                        itemView.findViewById<TextView>(R.id.tv_value).text = itemData.value
                        itemView.findViewById<TextView>(R.id.tv_unit).visibility = View.VISIBLE
                        if (isAdded) {
                            itemView.findViewById<TextView>(R.id.tv_unit).text =
                                getString(R.string.degree)
                        }
                    }
                    11 -> {
                        itemView.findViewById<TextView>(R.id.tv_value).text = itemData.value
                        itemView.findViewById<TextView>(R.id.tv_unit).visibility = View.VISIBLE
                        if (isAdded) {
                            itemView.findViewById<TextView>(R.id.tv_unit).text =
                                getString(R.string.symbol_percentage)
                        }
                    }
                    // Type 8 puts height and weight together in the value text and hides the unit
                    // view, because each number carries its own suffix.
                    8 -> {
                        itemView.findViewById<TextView>(R.id.tv_value).text =
                            itemData.height.toString() + "cm \n " + itemData.weight + "kg"
                        itemView.findViewById<TextView>(R.id.tv_unit).visibility = View.GONE
                    }
                    12 -> {
                        // Type 12 shows the BMI field instead of value.
                        itemView.findViewById<TextView>(R.id.tv_value).text = itemData.BMI
                        itemView.findViewById<TextView>(R.id.tv_unit).visibility = View.VISIBLE
                        if (isAdded) {
                            itemView.findViewById<TextView>(R.id.tv_unit).text =
                                getString(R.string.bmi)
                        }
                    }
                    else -> {

                    }
                }
                // For type 5 a row counts as abnormal if any one of its systolic, diastolic or
                // pulse flags is set; every other type uses the single abnormal flag.
                val isAbnormal: Boolean = if(measureType == 5){
                    itemData.abnormalSys || itemData.abnormalDia || itemData.abnormalPulse
                }else{
                    itemData.abnormal
                }

                // Abnormal rows get a coral status card and value text with the abnormal label.
                // Normal rows get a sky-blue card, charcoal text and the normal label.
                when (isAbnormal) {
                    true -> {
                        itemView.findViewById<CardView>(R.id.cv_status)
                            .setCardBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.coral
                                )
                            )
                        itemView.findViewById<TextView>(R.id.tv_value).setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.coral
                            )
                        )
                        itemView.findViewById<TextView>(R.id.tv_status).text = "異常"
                    }
                    false -> {
                        itemView.findViewById<CardView>(R.id.cv_status)
                            .setCardBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.darkSkyBlue
                                )
                            )
                        itemView.findViewById<TextView>(R.id.tv_value).setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.charcoal
                            )
                        )
                        itemView.findViewById<TextView>(R.id.tv_status).text = "正常"
                    }
                }
            }
        // The adapter is built once per view. Later loads only call update on this builder, and
        // the builder's data is read back by connectDeviceByAddress.
        measureRecordAdapter?.let { mView.findViewById<RecyclerView>(R.id.rv_sugar).adapter = it.create() }
    }

    private fun initView() {
        // The time-point filter and its shimmer twin are shown only for type 1, and "all" is
        // checked there. For other types no button is checked, which makes sugarRecords return the
        // full list.
        if(measureType == 1){
            mView.findViewById<RadioGroup>(R.id.rg_sugar_time).visibility = View.VISIBLE
            mView.findViewById<RadioGroup>(R.id.rg_sugar_time_shimmer).visibility = View.VISIBLE
            mView.findViewById<RadioButton>(R.id.rb_sugar_all).isChecked = true
        }else{
            mView.findViewById<RadioGroup>(R.id.rg_sugar_time).visibility = View.GONE
            mView.findViewById<RadioGroup>(R.id.rg_sugar_time_shimmer).visibility = View.GONE
        }

        // Fixed size is turned off because the number of rows changes with every load and filter.
        mView.findViewById<RecyclerView>(R.id.rv_sugar).layoutManager = LinearLayoutManager(requireContext())
        mView.findViewById<RecyclerView>(R.id.rv_sugar).setHasFixedSize(false)
        mView.findViewById<RecyclerView>(R.id.rv_sugar).isNestedScrollingEnabled = true
        lineChartManager = LineChartHelper(mView.findViewById<LineChart>(R.id.line_chart), requireContext())

        // The ll_bt bar with the add and device buttons is shown only when no member id was
        // passed.
        if(TextUtils.isEmpty(memberId)){
            mView.findViewById<ConstraintLayout>(R.id.ll_bt).visibility = View.VISIBLE
        }else{
            mView.findViewById<ConstraintLayout>(R.id.ll_bt).visibility = View.GONE
        }

        // The device button follows the bluetooth function flag of the shared home view model when
        // that flag is present.
        if(SysApplication.instance?.homeVm != null) {
            SysApplication.instance?.homeVm!!.functionData.value?.let {
                it.bluetooth?.let { function ->
                    if (function.isOpen) {
                        mView.findViewById<Button>(R.id.bt_blu).visibility = View.VISIBLE
                    }else{
                        mView.findViewById<Button>(R.id.bt_blu).visibility = View.GONE
                    }
                }
            }
        }

        // This title check runs last, so its visibility settings for bt_add, bt_add_only and
        // bt_blu are the ones that remain. The three listed titles get only the single add button.
        if (isAdded) {
            if (title == getString(R.string.temperature_record) || title == getString(R.string.body_record) || title == getString(
                    R.string.oxygen_record
                )
            ) {
                mView.findViewById<Button>(R.id.bt_add_only).visibility = View.VISIBLE
                mView.findViewById<Button>(R.id.bt_add).visibility = View.GONE
                mView.findViewById<Button>(R.id.bt_blu).visibility = View.GONE
            } else {
                mView.findViewById<Button>(R.id.bt_add_only).visibility = View.GONE
                mView.findViewById<Button>(R.id.bt_add).visibility = View.VISIBLE
                mView.findViewById<Button>(R.id.bt_blu).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows a confirm dialog. Only its positive button sends the delete request, and the list
     * reloads after the server answers.
     */
    private fun deleteMeasure(mMeaureID: Int) {
        if (isAdded) {
            AlertDialogHelper(requireContext()).showConfirm(getString(R.string.delete_record_title),
                getString(R.string.delete_record_message),
                getString(R.string.delete),
                getString(R.string.recall),
                object : PositiveListener {
                    override fun positive(dialogInterface: DialogInterface) {
                        RetrofitUtil(requireActivity(), null).enqueue(mApi.delMeasure(mMeaureID),
                            object : ApiCallback<ModelData.Response>() {
                                override fun onResponse(response: ModelData.Response) {
                                    getMeasureRecord()
                                }
                            })
                    }


                })
        }
    }

    /**
     * Loads the records for integer when it is given, otherwise for measureType. The shimmer
     * placeholder stays visible until the response arrives, and if no date range is stored no
     * request is sent and the shimmer stays on.
     */
    fun getMeasureRecord(integer: Int? = null) {
        if(isAdded){
            mView.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).visibility = View.VISIBLE
            mView.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).startShimmer()
            mView.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).alpha = 1f
            mView.findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
            val type = integer ?: measureType
            // Every type except 148 asks for grouped results. For example, type 148 sends false
            // and type 1 sends true.
            val isGroupOp: Boolean = type != 148

            val rangeStr = PrefsManager.instance.getString(getString(R.string.range_date_health))
            if (rangeStr != null) {
                // getDateRange turns the saved range string into a pair. Index 0 is sent as the
                // start and also kept in mStartDay, and index 1 is sent as the end.
                val range = CityPickerDialog().getDateRange(rangeStr)

                // The "Array" string and the trailing false are passed to V2MeasureReq as they
                // are.
                val req = ModelData.V2MeasureReq(memberId, arrayOf(type), isGroupOp, range[0], range[1], "Array", false)
                Log.e(TAG,"range[0] : " + range[0])
                Log.e(TAG,"range[0] : " + (mBleConnectHelper == null))
                mStartDay = range[0]
                mBleConnectHelper?.setStartDay(range[0])
                RetrofitUtil(requireActivity(),null).enqueue(mApi.getMeasureList(req),
                    object: ApiCallback<BaseResponse<ArrayList<ModelData.Measure>>>(){
                    override fun onResponse(response: BaseResponse<ArrayList<ModelData.Measure>>) {
                        // The result is ignored if the adapter has not been built yet, which also
                        // leaves the shimmer running.
                        measureRecordAdapter?.let {
                            measureList = response.data
                            if (response.data.size > 0) {
                                // The first group's records are handed to the meter helper when it
                                // exists, alongside the start day set above.
                                mBleConnectHelper?.setMeasureRecords(response.data[0].record)
                                // The current filter is reapplied, so a reload keeps the selected
                                // time point. For non-sugar types no button is checked, so this
                                // returns the whole first group.
                                val list = sugarRecords(mView.findViewById<RadioGroup>(R.id.rg_sugar_time).checkedRadioButtonId)
                                it.update(list)
                                drawLineChart(list)
                            } else {
                                it.update(ArrayList())
                                mView.findViewById<LineChart>(R.id.line_chart).clear()
                            }

                            // The shimmer is stopped on the main dispatcher. The empty hint
                            // appears when there are no groups or when the first group has no
                            // records.
                            GlobalScope.launch(Dispatchers.Main) {
                                // 載入完成後關閉骨架畫面，無資料時顯示空白提示
                                mView.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).stopShimmer()
                                mView.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).visibility = View.GONE
                                if (response.data.isEmpty() || response.data[0].record.isEmpty()) {
                                    mView.findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                })
            }

        }
    }

    /**
     * Subscribes to the stored pairs. For type "1" pairs whose name contains either of the two
     * listed strings, it binds BluetoothLeService and listens for its GATT broadcasts. All other
     * type "1" pairs and every type "5" pair go through the permission check and a BLE scan.
     */
    private fun bluValueModel(){
        if(isAdded){
            bluVm?.getBluPairList()?.observe(viewLifecycleOwner) { bluList ->
                for(bluPair in bluList){
                    mBluPairData = bluPair
                    when (bluPair.type) {
                        "1" -> {
                            if(bluPair.name.contains("ACCU-CHEK") || bluPair.name.contains("BeneCheck")){
                                val intent = Intent(requireContext(), BluetoothLeService::class.java)
                                // bindService with BIND_AUTO_CREATE starts the service if needed;
                                // mServiceConnection then connects it to the pair's address.
                                requireContext().bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE)
                                // The receiver is registered as not exported, so only broadcasts
                                // from inside the app reach it.
                                ContextCompat.registerReceiver(requireContext(), mGattUpdateReceiver, makeGattUpdateIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED)
                                isConnected = true
                            }else{
                                checkBtPermission()
                            }
                        }
                        "5" -> {
                            checkBtPermission()
                        }
                    }
                }
            }
        }
    }

    /**
     * Coarse location must be granted first. On Android 12 and later, BLUETOOTH_SCAN and
     * BLUETOOTH_CONNECT are also needed; below that, location alone is enough. A missing
     * permission shows a dialog whose positive button requests it, and scanning starts only on a
     * later pass through this method.
     */
    private fun checkBtPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                    connectBluetooth()
                }else if(isAdded){
                    AlertDialogHelper(requireContext()).show(getString(R.string.reminder), "「鄰近裝置」權限已被禁用，您將無法使用藍芽配對功能，如需啟用請至設定中開啟，或同意「鄰近裝置」的權限，授權成功後請重新進入本頁面", false, object : PositiveListener{
                        override fun positive(dialogInterface: DialogInterface) {
                            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.BLUETOOTH_SCAN,Manifest.permission.BLUETOOTH_CONNECT), BaseActivity.PERMISSION_BLUE_SCAN)
                        }
                    })
                }
            } else{
                connectBluetooth()
            }
        }else if(isAdded){
            AlertDialogHelper(requireContext()).show(getString(R.string.reminder),
                getString(R.string.blu_error_message),
                false,
                object : PositiveListener {
                    override fun positive(dialogInterface: DialogInterface) {
                        ActivityCompat.requestPermissions(requireActivity(),
                            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                            BaseActivity.PERMISSION_ACCESS_COARSE_LOCATION)
                    }
                })
        }
    }

    /**
     * Creates BleUtils on first use and starts a scan whose results arrive in mBleUtilsListener.
     * The scan is never started while the adapter is switched off.
     */
    private fun connectBluetooth() {
        if(mBleAdapter != null){
            if(mBleUtils == null){
                mBleUtils = BleUtils(mBleAdapter, mBleUtilsListener)
            }

            // With Bluetooth off, the method shows a toast and returns before scanning. mBleUtils
            // has already been created, so onResume will still call scanLeDevice on it.
            if (!mBleAdapter!!.isEnabled && isAdded) {
                Toast.makeText(requireContext(), getString(R.string.please_open_ble), Toast.LENGTH_LONG).show()
                return
            }

            if (mBleUtils != null) {
                mBleUtils?.initScanner()
                mBleUtils?.scanLeDevice(true)
            }
        }
    }

    private var mBleUtilsListener : BleUtilsListener = object: BleUtilsListener {
        override fun onLost(bluetoothDevice: BluetoothDevice) {

        }
        // A scanned device is connected only when its address equals the stored pair's address;
        // every other device is ignored.
        override fun onScanned(bluetoothDevice: BluetoothDevice, i: Int) { //掃描ＢＬＥ
            mBluPairData?.let { pair ->
                if (bluetoothDevice.address == pair.address) {
                    connectDeviceByAddress(pair)
                }
            }
        }
    }

    /**
     * Reuses one helper for the fragment's life and refreshes its start day and the currently
     * shown records before connecting. The pair's stored sum and lastDate from the last upload are
     * passed on, together with the literal "TypeTwo" and 30000.
     */
    private fun connectDeviceByAddress(bluPair: BluPair) {
        if (mBleConnectHelper == null) mBleConnectHelper = MeterConnectHelper(requireContext())
        mBleConnectHelper?.setStartDay(mStartDay)
        mBleConnectHelper?.setMeasureRecords(measureRecordAdapter?.data ?: ArrayList())

        mBleConnectHelper?.setListener(OnDetectConnectedMeter())
        mBleConnectHelper?.startConnect(
            bluPair.address,
            "TypeTwo",
            30000,
            bluPair.sum,
            bluPair.lastDate
        )
        // Auto mode is on only when the "BluAuto" preference is exactly the string "true". The
        // same check picks the upload shape in onSynchronizeData and bluFinishModel.
        mBleConnectHelper?.setAutoConnect(PrefsManager.instance.getString("BluAuto") == "true")
    }

    /**
     * Receives meter callbacks from MeterConnectHelper. The reading callbacks append V2Measure
     * items to mMeasureArrayList and show the HUD, onSynchronizeData uploads them, and the
     * connection-state callbacks mostly just log.
     */
    inner class OnDetectConnectedMeter : MeterListener{
        override fun onUA(date: String?, projectCode: String?, ua: Double) {
            Log.d(TAG, "onUA: ")
            if(isAdded){
                lifecycleScope.launch {
                    mKProgressHUD?.show()
                }
            }
            // The reading is stored as measure type 3 with a single value.
            var uaStr = arrayOf(ua.toString())
            val measure = ModelData.V2Measure(date!!, 3, uaStr, 1)
            // A reading is skipped only when it equals the last item in the list; an equal item
            // further back does not stop it from being added again.
            if (mMeasureArrayList.isNotEmpty() && mMeasureArrayList.size != 0) {
                if (mMeasureArrayList[mMeasureArrayList.size - 1] != measure) {
                    mMeasureArrayList.add(measure)
                }
            }else{
                mMeasureArrayList.add(measure)
            }
        }

        override fun onTemperature(date: String, projectCode: String, thermometerValue: Double, type: Int) {
            Log.d(TAG, "onTemperature: ")
        }

        override fun onSpo2(date: String?, projectCode: String?, spo2: Int, sulse: Int) {
            Log.d(TAG, "onSpo2: ")
        }

        /**
         * Runs when the meter reports its total and last date. Nothing happens without a pair. An
         * empty list only shows a toast, and otherwise the upload goes ahead only when
         * mCanGetRecord is set and the fragment is attached.
         */
        override fun onSynchronizeData(total: Int, lastDate: String) {
            Log.d(TAG, "onConnectMeterSuccess: ")
            mBluPairData ?:return

            Log.e("TAG","total : " + total + " , lastDate : " + lastDate)
            mKProgressHUD?.dismiss()
            if(mMeasureArrayList.isEmpty()){
                lifecycleScope.launch {
                    mKProgressHUD?.dismiss()
                }
                Toast.makeText(mContext, "資料已為最新", Toast.LENGTH_SHORT).show()
            }else{
                if(mCanGetRecord && isAdded ){
                    // In auto mode the whole list is sent. Otherwise only one reading goes up: the
                    // first item alone, or every item sharing the first item's seq, such as the
                    // three items that onBGandHCT adds together.
                    val req = if (PrefsManager.instance.getString("BluAuto") == "true") {
                        ModelData.V2AddMeasureReq(
                            mBluPairData!!.name,
                            transType = true,
                            dataList = mMeasureArrayList
                        )
                    } else {
                        if(mMeasureArrayList.subList(0, 1)[0].seq != null){
                            val measureList = ArrayList<ModelData.V2Measure>()
                            val seq = mMeasureArrayList.subList(0, 1)[0].seq
                            for(measureData in mMeasureArrayList){
                                if(measureData.seq == seq){
                                    measureList.add(measureData)
                                }
                            }
                            ModelData.V2AddMeasureReq(
                                mBluPairData!!.name,
                                transType = true,
                                dataList = measureList
                            )
                        }else {
                            ModelData.V2AddMeasureReq(
                                mBluPairData!!.name,
                                transType = true,
                                dataList = ArrayList(mMeasureArrayList.subList(0, 1))
                            )
                        }
                    }
                    RetrofitUtil(requireActivity(), mKProgressHUD).enqueue(mApi.addMeasureList(req),
                        object : ApiCallback<ModelData.Response>() {
                            override fun onResponse(response: ModelData.Response) {
                                // Only the items just sent are removed, so readings that arrived
                                // during the request stay for the next upload. Then the list is
                                // reloaded and updateBluPair stores the meter's total and last
                                // date.
                                mMeasureArrayList.removeAll(req.dataList.toSet())
                                getMeasureRecord()
                                updateBluPair(total, lastDate)
                            }
                        })
                }
            }
        }

        override fun onBloodPressure(
            date: String?,
            projectCode: String?,
            sysValue: Int,
            diaValue: Int,
            pulseValue: Int,
            ihbValue: Int,
        ) {
            // A blood pressure reading is stored as type 5 with systolic, diastolic and pulse in
            // that order, which is the order the type 5 row expects. ihbValue is not kept.
            val bloodPressureStr = arrayOf(sysValue.toString(), diaValue.toString(),pulseValue.toString())
            val measure = ModelData.V2Measure(date!!, 5, bloodPressureStr, 1)
            Log.e(TAG,"onBloodPressure : " + Gson().toJson(measure))
            if(isAdded){
                lifecycleScope.launch {
                    mKProgressHUD?.show()
                }
            }
            if (mMeasureArrayList.isNotEmpty() && mMeasureArrayList.size != 0) {
                if (mMeasureArrayList[mMeasureArrayList.size - 1] != measure) {
                    mMeasureArrayList.add(measure)
                }
            }else{
                mMeasureArrayList.add(measure)
            }
            Log.d(TAG, "onBloodPressure: " + Gson().toJson(mMeasureArrayList))
            // Any blood pressure reading sets the upload gate, whatever canGetRecord decided on
            // connect.
            mCanGetRecord = true
        }

        override fun onBloodGlucose(date: String, projectCode: String, bgValue: Int, type: Int) {
            Log.d(TAG, "onBloodGlucose: ")
            if(isAdded){
                lifecycleScope.launch {
                    mKProgressHUD?.show()
                }
            }
            // Meter time points 0, 1 and 3 are all stored as 1, and other values pass through. For
            // example, type 2 stays 2 and type 3 becomes 1.
            val newType = if (type == 0 || type == 1 || type == 3) 1 else type
            val measure = ModelData.V2Measure(date, 1, arrayOf(newType.toString(), bgValue.toString()), 1)

            if (mMeasureArrayList.isNotEmpty() && mMeasureArrayList.size != 0) {
                if (mMeasureArrayList[mMeasureArrayList.size - 1] != measure) {
                    mMeasureArrayList.add(measure)
                }
            }else{
                mMeasureArrayList.add(measure)
            }
        }

        override fun onBGandHCT(date: String?, projectCode: String?, bgValue: Int, hctValue: Int, type: Int) {
            Log.d(TAG, "onBGandHCT: ")
            if(isAdded){
                viewLifecycleOwner.lifecycleScope.launch {
                    mKProgressHUD?.show()
                }
            }
            val newType = if (type == 0 || type == 1 || type == 3) 1 else type
            // The estimated value is hctValue times 0.34, so an hct of 40 gives about 13.6. It is
            // stored as type 7 next to the glucose reading (type 1) and the hct reading (type 4).
            val estimateHbA1c = hctValue * 0.34
            // All three items get the list size before they are added as their seq. For example,
            // with 2 items already present, all three get seq "2", the list grows to 5, and
            // onSynchronizeData can then upload them as one group.
            val bloodSugarMeasure = ModelData.V2Measure(date!!, 1, arrayOf(newType.toString(), bgValue.toString()), 1, mMeasureArrayList.size.toString())
            val hctMeasure = ModelData.V2Measure(date, 4, arrayOf(hctValue.toString()), 1, mMeasureArrayList.size.toString())
            val estimateHbA1cMeasure = ModelData.V2Measure(date, 7, arrayOf(estimateHbA1c.toString()), 1, mMeasureArrayList.size.toString())
            mMeasureArrayList.add(bloodSugarMeasure)
            mMeasureArrayList.add(hctMeasure)
            mMeasureArrayList.add(estimateHbA1cMeasure)
        }

        override fun onKetone(date: String?, projectCode: String?, ketone: Double) {
            Log.d(TAG, "onKetone: ")
            if(isAdded){
                lifecycleScope.launch {
                    mKProgressHUD?.show()
                }
            }
            // The pattern keeps at most one decimal and drops a trailing zero, so 0.46 becomes
            // "0.5" and 3.0 becomes "3".
            var df : DecimalFormat = DecimalFormat("####.#")
            val ketoneStr = df.format(ketone)
            val measure = ModelData.V2Measure(date!!, 2, arrayOf(ketoneStr), 1)
            if (mMeasureArrayList.isNotEmpty() && mMeasureArrayList.size != 0) {
                if (mMeasureArrayList[mMeasureArrayList.size - 1] != measure) {
                    mMeasureArrayList.add(measure)
                }
            }else{
                mMeasureArrayList.add(measure)
            }
        }

        override fun onWeight(
            date: String?,
            projectCode: String?,
            age: Int,
            height: Int,
            weight: Double,
            bmi: Double,
            bmr: Int,
            bf: Double,
        ) {
            Log.d(TAG, "onWeight: ")
        }

        override fun onConnectDisconnect() {
            Log.d(TAG, "onConnectDisconnect: ")
        }

        override fun onConnectTimeout() {
            Log.d(TAG, "onConnectTimeout: ")
        }

        override fun onFailed(errorMsg: String) {
            Log.d(TAG, "onFailed: ")
            Log.d("TAG", "onFailed: " + errorMsg)
        }

        /**
         * Shows the HUD while records are read; updateBluPair or onSynchronizeData dismisses it.
         */
        override fun onConnectFinish() {
            Log.d(TAG, "onConnectFinish: ")
            mKProgressHUD?.show()
        }

        override fun onMeterDisconnect() {
            Log.d(TAG, "onMeterDisconnect: ")
        }

        /**
         * The serial is kept for bluConnectModel. The upload gate opens when no pair is known,
         * when nothing is queued, or when the queue is larger than the pair's stored sum.
         */
        override fun onConnectMeterSuccess(serialNumber: String, total: Int, lastDate: String) {
            Log.e("TAG", "onConnectMeterSuccess: serialNumber : " + serialNumber + ", total : " + total + " , lastDate : " + lastDate)
            mSerialNumber = serialNumber
            mBluPairData?.let { pair ->
                mCanGetRecord = canGetRecord(pair.sum, mMeasureArrayList.size)
            }
        }

        override fun onChol(date: String?, projectCode: String?, chol: Int) {
            Log.d(TAG, "onChol: ")
            if(isAdded){
                lifecycleScope.launch {
                    mKProgressHUD?.show()
                }
            }
            // A cholesterol reading is stored as measure type 6 with a single value.
            val measure = ModelData.V2Measure(date!!, 6, arrayOf(chol.toString()), 1)
            if (mMeasureArrayList.isNotEmpty() && mMeasureArrayList.size != 0) {
                if (mMeasureArrayList[mMeasureArrayList.size - 1] != measure) {
                    mMeasureArrayList.add(measure)
                }
            }else{
                mMeasureArrayList.add(measure)
            }
        }
    }

    /**
     * Returns true when there is no pair, when newTotal is 0, or when newTotal exceeds oldTotal.
     * For example, (5, 7) gives true and (5, 5) gives false.
     */
    fun canGetRecord (oldTotal: Int, newTotal: Int) : Boolean {
        if (mBluPairData == null || newTotal == 0 || newTotal > oldTotal) {
            return true
        }
        return false
    }

    /**
     * The loaded records that the sugar time button checkedId shows. "All" shows the first
     * group's full record list. The other buttons filter it by time point 1, 2 or 3.
     */
    private fun sugarRecords(checkedId: Int): ArrayList<ModelData.MeasureRecord> = when (checkedId) {
        R.id.rb_sugar_0 -> sugarModel(1)
        R.id.rb_sugar_1 -> sugarModel(2)
        R.id.rb_sugar_2 -> sugarModel(3)
        else -> measureList!![0].record
    }

    /**
     * Keeps the first group's records whose timePoint equals type. A null measureList gives an
     * empty list, but an empty one would fail on index 0.
     */
    private fun sugarModel(type: Int) : ArrayList<ModelData.MeasureRecord> {
        val list = ArrayList<ModelData.MeasureRecord>()
        if (measureList != null) {
            for (item in measureList!![0].record) {
                when (type) {
                    item.timePoint -> {
                        list.add(item)
                    }
                }
            }
        }
        return list
    }

    /**
     * When editing, the record is passed to the add screen as JSON. Types with no case here, such
     * as 12, leave the intent with no target, so resolveActivity finds nothing and no screen
     * opens.
     */
    private fun goAddEdit(data: ModelData.MeasureRecord?) {
        val intent = Intent()
        if (isAdded) {
            data?.let {
                intent.putExtra(getString(R.string.MeasureData), Gson().toJson(it))
            }
            when (measureType) {
                1 -> {
                    intent.setClass(requireContext(), AddSugarRecordActivity::class.java)
                }
                2 -> {
                    intent.setClass(requireContext(), AddKetoneRecordActivity::class.java)
                }
                3 -> {
                    intent.setClass(requireContext(), AddUricAcidRecordActivity::class.java)
                }
                4 -> {
                    intent.setClass(requireContext(), AddHctRecordActivity::class.java)
                }
                5 -> {
                    intent.setClass(requireContext(), AddPressureRecordActivity::class.java)
                }
                6 -> {
                    intent.setClass(requireContext(), AddTChoRecordActivity::class.java)
                }
                7 -> {
                    intent.setClass(requireContext(), AddHBRecordActivity::class.java)
                }
                8 -> {
                    intent.setClass(requireContext(), AddBodyRecordActivity::class.java)
                }
                9 -> {
                    intent.setClass(requireContext(), AddTemperatureRecordActivity::class.java)
                }
                11 -> {
                    intent.setClass(requireContext(), AddFatRecordActivity::class.java)
                }
                148 -> {
                    intent.setClass(requireContext(), AddOxygenActivity::class.java)
                }
            }
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                // RESULT_ADD_MEASURE lets onActivityResult reload the list once this screen
                // returns OK.
                startActivityForResult(intent, RESULT_ADD_MEASURE)
            }
        }
    }

    /**
     * Rebuilds the parallel chart buffers for measureType from the given records and hands them to
     * LineChartHelper. Types 5, 8 and 12 fill the series themselves, and every other charted type
     * reads value through getValueArrayList.
     */
    private fun drawLineChart(record: ArrayList<ModelData.MeasureRecord>) {
        xValues.clear()
        yValues.clear()
        colors.clear()
        lineNames.clear()

        // The sort compares the date strings as text, which gives time order only when every date
        // uses the same zero-padded layout.
        val list = record.sortedWith(compareBy { it.date })

        if (isAdded) {
            when (measureType) {
                1 -> {
                    lineNames.add(getString(R.string.unit_sugar))

                    yValues.add(getValueArrayList(list))
                    colors.add(ContextCompat.getColor(requireContext(), R.color.darkBlue))
                }
                2 -> {
                    lineNames.add(getString(R.string.unit_ketone))

                    yValues.add(getValueArrayList(list))
                    colors.add(ContextCompat.getColor(requireContext(), R.color.darkBlue))
                }
                3 -> {
                    lineNames.add(getString(R.string.unit_uric_acid))

                    yValues.add(getValueArrayList(list))
                    colors.add(ContextCompat.getColor(requireContext(), R.color.darkBlue))
                }
                4 -> {
                    lineNames.add(getString(R.string.unit_hematocrit))

                    yValues.add(getValueArrayList(list))
                    colors.add(ContextCompat.getColor(requireContext(), R.color.darkBlue))
                }
                6 -> {
                    lineNames.add(getString(R.string.unit_cholesterol))

                    yValues.add(getValueArrayList(list))
                    colors.add(ContextCompat.getColor(requireContext(), R.color.darkBlue))
                }
                7 -> {
                    lineNames.add(getString(R.string.unit_hemoglobin))

                    yValues.add(getValueArrayList(list))
                    colors.add(ContextCompat.getColor(requireContext(), R.color.darkBlue))
                }
                9 -> {
                    lineNames.add(getString(R.string.unit_temperature))

                    yValues.add(getValueArrayList(list))
                    colors.add(ContextCompat.getColor(requireContext(), R.color.darkBlue))
                }
                11 -> {
                    if(isAdded){
                        lineNames.add(getString(R.string.unit_fat))
                    }


                    yValues.add(getValueArrayList(list))
                    colors.add(ContextCompat.getColor(requireContext(), R.color.darkBlue))
                }
                148 -> {
                    lineNames.add(getString(R.string.oxygen))

                    yValues.add(getValueArrayList(list))
                    colors.add(ContextCompat.getColor(requireContext(), R.color.darkBlue))
                }
                // Blood pressure draws three lines from the same points, each with its own name
                // and color; xValues gets one label per record.
                5 -> {
                    lineNames.add(getString(R.string.unit_systolic_blood_pressure))
                    lineNames.add(getString(R.string.unit_diastolic_blood_pressure))
                    lineNames.add(getString(R.string.unit_heartbeat))

                    val sysArrayList = ArrayList<Float>()
                    val diaArrayList = ArrayList<Float>()
                    val hrArrayList = ArrayList<Float>()
                    for (temp in list) {
                        // Characters 5 to 9 of the date are kept, so a "yyyy-MM-dd" prefix is
                        // shown as "MM-dd". The date must be at least 10 characters long.
                        xValues.add(temp.date.substring(5, 10))
                        sysArrayList.add(temp.systolic.toFloat())
                        diaArrayList.add(temp.diastolic.toFloat())
                        hrArrayList.add(temp.pulse.toFloat())
                    }
                    yValues.add(sysArrayList)
                    yValues.add(diaArrayList)
                    yValues.add(hrArrayList)

                    colors.add(ContextCompat.getColor(requireContext(), R.color.mediumGreen))
                    colors.add(ContextCompat.getColor(requireContext(), R.color.darkSkyBlue))
                    colors.add(ContextCompat.getColor(requireContext(), R.color.apricot))
                }
                8 -> {
                    lineNames.add(getString(R.string.unit_height))
                    lineNames.add(getString(R.string.unit_weight))

                    val heightArrayList = ArrayList<Float>()
                    val weightArrayList = ArrayList<Float>()

                    for (temp in list) {
                        xValues.add(temp.date.substring(5, 10))
                        heightArrayList.add(temp.height.toFloat())
                        weightArrayList.add(temp.weight.toFloat())
                    }
                    yValues.add(heightArrayList)
                    yValues.add(weightArrayList)

                    colors.add(ContextCompat.getColor(requireContext(), R.color.rgb_0_122_255))
                    colors.add(ContextCompat.getColor(requireContext(), R.color.red_FF3B30))
                }
                12 -> {
                    lineNames.add(getString(R.string.BMI))

                    val bmiArrayList = ArrayList<Float>()
                    for (temp in list) {
                        xValues.add(temp.date.substring(5, 10))
                        bmiArrayList.add(temp.BMI.toFloat())
                    }
                    yValues.add(bmiArrayList)
                    colors.add(ContextCompat.getColor(requireContext(), R.color.darkBlue))
                }
            }

            // Type 148 always uses a fixed range of 95 to 100. Other types take min and max from
            // the first group, with a null min giving 0 to 0 and a negative min raised to 0.
            if (measureList != null) {
                var minVal = 0f
                var maxVal = 0f
                if (measureType == 148) {
                    maxVal = 100f
                    minVal = 95f
                }else{
                    if (measureList!![0].min == null) {
                        minVal = 0f
                        maxVal = 0f
                    } else {
                        if (measureList!![0].min!! < 0)
                            minVal = 0f
                        else
                            minVal = measureList!![0].min!!
                        if (measureList!![0].min != null) {
                            if (measureList!![0].min!! < 0)
                                minVal = 0f
                            else
                                minVal = measureList!![0].min!!
                        }
                        maxVal = measureList!![0].max
                    }
                }
                // The chart is drawn only after a load has set measureList, so an empty first
                // group still passes empty series here.
                lineChartManager?.showChart(
                    mView.findViewById<LineChart>(R.id.line_chart),
                    xValues,
                    yValues,
                    lineNames,
                    colors,
                    maxVal,
                    minVal,
                    measureType
                )
            }
        }
    }

    /**
     * Appends one x label per record to the shared xValues and returns the values parsed as
     * floats. If any value fails to parse, the whole series comes back empty.
     */
    private fun getValueArrayList(record: List<ModelData.MeasureRecord>): ArrayList<Float> {
        var arrayList: ArrayList<Float>
        try {
            arrayList = ArrayList()
            for (temp in record) {
                xValues.add(temp.date.substring(5, 10))
                arrayList.add(temp.value.toFloat())
            }
        } catch (ex: Exception) {
            arrayList = ArrayList()
        }
        return arrayList
    }

    /**
     * Handles broadcasts from the bound BluetoothLeService and bond-state changes: connected shows
     * the HUD, service discovery starts the reads, and the data broadcasts fill mMeasureArrayList.
     */
    private val mGattUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            when (action) {
                "com.example.bluetooth.le.ACTION_GATT_CONNECTED" -> {
                    mKProgressHUD?.show()
                }
                "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED" -> {
                    // Each service discovery starts with a fresh list, then asks for the serial
                    // number and the stored records.
                    mMeasureArrayList = ArrayList()
                    bluVm?.run {
                        getSerialNumber(mBluetoothLeService)
                        getRocheRecord(mBluetoothLeService)
                    }
                }
                "com.example.bluetooth.le.ACTION_DATA_AVAILABLE" -> {
                    // A record extra holds a reading as JSON and goes to setValueData. A meal
                    // extra, which carries the same seq as a reading, goes to setMealData.
                    val rocheJsonStr = intent.getStringExtra("com.example.bluetooth.le.EXTRA_DATE")
                    rocheJsonStr?.let {
                        val rocheData = Gson().fromJson(it, RocheData::class.java)
                        rocheData?.let { data ->
                             setValueData(data)
                        }
                    }

                    val rocheMealJsonStr = intent.getStringExtra("com.example.bluetooth.le.EXTRA_DATE_MEAL")
                    rocheMealJsonStr?.let {
                        val mealData = Gson().fromJson(it, MealData::class.java)
                        mealData?.let { meal ->
                            setMealData(meal)
                        }
                    }

                    // The serial arrives as raw bytes and is kept as a UTF-8 string for
                    // bluConnectModel; the hex loop builds nothing that is used.
                    val serialNumberBytes = intent.getByteArrayExtra("com.example.bluetooth.le.EXTRA_SERIAL_NUMBER")
                    serialNumberBytes?.let { serialNumberByte ->
                        StringBuilder(serialNumberByte.size)
                        for (byte in serialNumberByte) {
                            String.format("%02X ", byte)
                        }
                        val serialNumber = String(serialNumberByte, Charsets.UTF_8)
                        mSerialNumber = serialNumber
                    }
                }
                "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED" -> {

                }
                // When pairing completes, the records are read again, because a read before
                // bonding may not have returned data.
                BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                    when (intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR)) {
                        BluetoothDevice.BOND_BONDED -> {
                            bluVm?.getRocheRecord(mBluetoothLeService)
                        }
                    }
                }
            }
        }
    }

    /**
     * Lists exactly the actions that mGattUpdateReceiver branches on; anything not listed here
     * never reaches it.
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

    private val mServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, service: IBinder) {
            // Once bound, the service is initialized and told to connect to the stored pair's
            // address, which leads to the GATT broadcasts above. If no pair is set yet, it stays
            // unconnected.
            mBluetoothLeService = (service as BluetoothLeService.LocalBinder).service
            mBluetoothLeService?.let{
                it.initialize()
                mBluPairData?.let { pair ->
                    it.connect(pair.address)
                }
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
        }
    }

    /**
     * Replaces the time point, value index 0, of each reading with the matching seq by the meal
     * code, keeping index 1. Only while totalIndex is not 0 does it schedule bluFinishModel after
     * 500 ms.
     */
    private fun setMealData(mealData: MealData) {
        for (measure in mMeasureArrayList){
            if (measure.seq == mealData.seq) {
                measure.value = arrayOf(mealData.meal, measure.value!![1])
            }
        }
        if (totalIndex != 0) {
            totalSeconds = 3
            // The loop ends with totalIndex at 0 and launches only on i == 0, so exactly one
            // delayed upload is scheduled. Meal messages that arrive later only relabel readings.
            for (i in 3 downTo 0) {
                totalIndex = i
                if (i == 0) {
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(500)
                        bluFinishModel()
                    }
                }
            }
        }
    }

    /**
     * For one of the two device names (the one containing "BeneCheck"), the record type picks the
     * measure type: "51" gives 3 and "61" gives 6, each with the bare value, and anything else
     * gives 1 with ("1", value). That reading is uploaded at once. For any other device, each
     * record is queued as type 1 with its seq and waits for a meal message.
     */
    private  fun setValueData(rocheData: RocheData?) {
        rocheData?.let {
            var roche : Int = 1
            val bluMeasureValue = if (rocheData.type == "51") {
                roche = 3
                arrayOf(rocheData.value)
            } else if (rocheData.type == "61") {
                roche = 6
                arrayOf(rocheData.value)
            } else {
                arrayOf("1", rocheData.value)
            }

            mBluPairData?.let {
                if (it.name.contains("BeneCheck")) {
                    val bluMeasure = ModelData.V2Measure(rocheData.date, roche, bluMeasureValue, 1)
                    mMeasureArrayList.add(bluMeasure)
                    bluFinishModel()
                } else {
                    val bluMeasure = ModelData.V2Measure(rocheData.date, 1, arrayOf("1", rocheData.value), 1, rocheData.seq)
                    mMeasureArrayList.add(bluMeasure)
                }
            }
        }
    }
    /**
     * 上傳藍芽讀取的量測資料
     */
    private fun bluFinishModel () {

        // The device whose name contains "BeneCheck" uploads only the first queued reading and
        // then raises the stored sum by one. Other devices upload when canGetRecord agrees, and
        // otherwise fall through to the not-found dialog after a delay.
        mBluPairData?.let { bluPair ->
            if (bluPair.name.contains("BeneCheck")) {
                val req = ModelData.V2AddMeasureReq(bluPair.name, transType = true, dataList = ArrayList(mMeasureArrayList.subList(0, 1)))
                if(isAdded){
                    RetrofitUtil(requireActivity(), mKProgressHUD).enqueue(mApi.addMeasureList(req),object : ApiCallback<ModelData.Response>(){
                        override fun onResponse(response: ModelData.Response) {
                            getMeasureRecord()
                            // The stored last date comes from the newest queued reading, not from
                            // the one that was sent.
                            updateBluPair(bluPair.sum+1, mMeasureArrayList[mMeasureArrayList.size-1].date)
                        }
                    })
                }
            } else {
                if (canGetRecord(bluPair.sum, mMeasureArrayList.size)) {
                    val req = if (PrefsManager.instance.getString("BluAuto") == "true") {
                        // Auto mode sends everything after the already-stored count. For example,
                        // with sum 3 and 5 queued readings it sends the items at index 3 and 4,
                        // and then stores a sum of 5.
                        ModelData.V2AddMeasureReq(bluPair.name, transType = true, dataList = ArrayList(mMeasureArrayList.subList(bluPair.sum, mMeasureArrayList.size)))
                    } else {
                        ModelData.V2AddMeasureReq(bluPair.name, transType = true, dataList = ArrayList(mMeasureArrayList.subList(0, 1)))
                    }
                    if(isAdded){
                        RetrofitUtil(requireActivity(), mKProgressHUD).enqueue(mApi.addMeasureList(req),object : ApiCallback<ModelData.Response>(){
                            override fun onResponse(response: ModelData.Response) {
                                getMeasureRecord()
                                updateBluPair(mMeasureArrayList.size, mMeasureArrayList[mMeasureArrayList.size-1].date)
                            }
                        })
                    }
                } else {
                    // With nothing new to send, bluConnectModel waits and then explains why
                    // nothing was uploaded.
                    bluConnectModel(bluPair)
                }
            }
        }
    }
    /**
     * Waits ten one-second steps on the main dispatcher, then shows one dialog: Bluetooth off, no
     * serial read (the device was not found), or no new data. Each dialog's positive button closes
     * the HUD.
     */
    @OptIn(DelicateCoroutinesApi::class)
    private fun bluConnectModel (bluPair: BluPair) {
        GlobalScope.launch(Dispatchers.Main){
            val totalSeconds = 10
            repeat(totalSeconds) {
                delay(1000)
            }
            if(isAdded){
                val callback = object : PositiveListener {
                    override fun positive(dialogInterface: DialogInterface) {
                        mKProgressHUD?.dismiss()
                    }
                }
                if(!mBleAdapter!!.isEnabled){
                    AlertDialogHelper(requireContext()).show(getString(R.string.small_reminder),
                        getString(R.string.please_open_ble),
                        true,
                        callback)
                }else if (mSerialNumber == ""){
                    AlertDialogHelper(requireContext()).show(getString(R.string.small_reminder),
                        getString(R.string.blu_no_find, if(bluPair.type == "1") getString(R.string.sugar) else getString(R.string.pressure), bluPair.name, bluPair.serialNumber),
                        true,
                        callback)
                } else {
                    AlertDialogHelper(requireContext()).show(getString(R.string.small_reminder),
                        getString(R.string.blu_no_update),
                        true,
                        callback)
                }
            }
        }
    }
    /**
     * Saves the new total and last date on the pair through bluVm, so that the next connection
     * knows what is already stored. The HUD closes only when a pair exists, but the upload gate is
     * always cleared.
     */
    fun updateBluPair (total: Int, lastDate: String) {
        if (bluVm != null && mBluPairData != null) {
            mBluPairData?.let { data ->
                data.sum = total
                data.lastDate = lastDate
                bluVm?.insertUpdateBluPair(data)
                mKProgressHUD?.dismiss()
            }
        }
        mCanGetRecord = false
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Records are reloaded only after the add or edit screen returns OK. Request RESULT_BLU,
        // the device screen, is not handled here.
        if(requestCode == RESULT_ADD_MEASURE){
            if(resultCode == Activity.RESULT_OK){
                getMeasureRecord()
            }
        }
    }

    companion object {
        /**
         * The log tag uses MeasureFragment's canonical name, not this class's name.
         */
        val TAG: String = MeasureFragment::class.java.canonicalName
    }
}

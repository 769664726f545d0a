/*
 * Shows one member's measurement history of a single measure type as a list and a line chart, with
 * a shimmer placeholder while loading. onCreateView reads memberId, measureType and title from the
 * arguments, then initView sets up the views and initListener builds the list adapter, so the
 * adapter exists before any data can arrive. onResume and a successful add result call
 * getMeasureRecord, which fetches records for the stored date range. The response goes into
 * measureList, is filtered by the checked time button, and is pushed to both the adapter and
 * drawLineChart. The chart series live in four shared lists that drawLineChart clears and refills
 * on every draw.
 */
package com.welsalio.bigtreehealth.ui.sso

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chart.setup.LineChartHelper
import app.common.CityPickerDialog
import app.common.PrefsManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.mikephil.charting.charts.LineChart
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseFragment
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.ui.measure.MeasureFragment
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.ApiInterface
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import com.welsalio.bigtreehealth.webservice.WebServiceUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every view lookup goes through mView, so no method here may run before onCreateView has assigned
 * it.
 */
class SsoMeasureRecordFragment : BaseFragment() {
    /**
     * Sent as-is to getCareMeasure; while it is empty, initView shows the ll_bt container, and it
     * is hidden otherwise.
     */
    private var memberId = "";
    /**
     * Selects the row layout in the adapter, the series in drawLineChart and the default request
     * type. It stays -1 only when the fragment has no arguments at all.
     */
    private var measureType = -1;
    private var title = "";
    lateinit var mView: View;
    /**
     * Holds at most one MeasureRes data object, which getMeasureRecord stores. That is why every
     * reader uses index 0. It stays null until the first response, and the time button listener
     * relies on that to do nothing before any data has loaded.
     */
    private var measureList: ArrayList<ModelData.Measure>? = null
    private var measureRecordAdapter: DataAdapter.Builder<ModelData.MeasureRecord>? = null
    private var lineChartManager: LineChartHelper? = null
    /**
     * xValues, yValues, colors and lineNames are parallel chart inputs. Entry i of yValues,
     * lineNames and colors describe the same line, and xValues holds one label per sorted record.
     */
    private var xValues = java.util.ArrayList<String>()
    private var yValues = java.util.ArrayList<List<Float>>()
    private var colors = java.util.ArrayList<Int>()
    private var lineNames = java.util.ArrayList<String>()
    companion object {
        private val TAG: String = MeasureFragment::class.java.canonicalName;
    }

    /**
     * Runs the setup steps in this order: read the arguments, create the API, set up progress, set
     * up the views, then attach the listeners and the adapter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_measure_record, container, false)
        mApi = WebServiceUtil.retrofit.create(ApiInterface::class.java)
        if (arguments != null) {
            // Bundle.getInt returns 0 when the key is missing, so a bundle without measureType
            // yields 0, not the -1 default.
            measureType = requireArguments().getInt(getString(R.string.measureType))
        }
        arguments?.getString(getString(R.string.MemberID))?.let {
            memberId = it
        }
        arguments?.getString(getString(R.string.type_title))?.let {
            this.title = it
        }

        initialProgress(mContext)
        initView()
        initListener()

        return mView
    }

    private fun initView() {
        // The empty-state text is set in code on every view creation. tv_empty stays hidden until
        // a response arrives with no records.
        mView.findViewById<TextView>(R.id.tv_empty).text = "還沒有他的資料喔\n試著請他新增資料看看吧"
        // Only type 1 shows the time filter group and its shimmer twin. Checking rb_sugar_all
        // makes the first filter pass return the full record list.
        if(measureType == 1){
            mView.findViewById<RadioGroup>(R.id.rg_sugar_time).visibility =View.VISIBLE
            mView.findViewById<RadioGroup>(R.id.rg_sugar_time_shimmer).visibility =View.VISIBLE
            mView.findViewById<RadioButton>(R.id.rb_sugar_all).isChecked =true
        }else{
            mView.findViewById<RadioGroup>(R.id.rg_sugar_time).visibility =View.GONE
            mView.findViewById<RadioGroup>(R.id.rg_sugar_time_shimmer).visibility =View.GONE
        }

        // The RecyclerView keeps nested scrolling on and does not assume a fixed size, because the
        // number of rows changes on each load.
        mView.findViewById<RecyclerView>(R.id.rv_sugar).layoutManager = LinearLayoutManager(requireContext())
        mView.findViewById<RecyclerView>(R.id.rv_sugar).setHasFixedSize(false);
        mView.findViewById<RecyclerView>(R.id.rv_sugar).isNestedScrollingEnabled = true
        // A single helper is tied to the chart view here, and drawLineChart reuses it on every
        // redraw.
        lineChartManager = LineChartHelper(mView.findViewById<LineChart>(R.id.line_chart), requireContext())

        if (TextUtils.isEmpty(memberId)) {
            mView.findViewById<ConstraintLayout>(R.id.ll_bt).visibility = View.VISIBLE
        } else {
            mView.findViewById<ConstraintLayout>(R.id.ll_bt).visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    private fun initListener() {
        // Re-filters the already loaded data without a new request. The list and the chart both
        // use the filtered records, while the max and min bounds come from the loaded data, not
        // from the filter.
        mView.findViewById<RadioGroup>(R.id.rg_sugar_time).setOnCheckedChangeListener { _, checkedId ->
            measureList?.let {
                val list = sugarRecords(checkedId)
                measureRecordAdapter?.let { adapter ->
                    adapter.update(list)
                    drawLineChart(list, it[0].max, it[0].min!!)
                }
            }
        }

        // Stops the enclosing pager from paging while a finger is down or moving on the chart, and
        // lets it page again on any other action. If the activity check passes, the activity's
        // setViewPagerScroll is called directly; otherwise a fragment result under requestKey
        // carries the flag.
        mView.findViewById<LineChart>(R.id.line_chart).setOnTouchListener(View.OnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    if (CityPickerDialog().isActivityRunning(requireContext(), "MeasureRecordActivity")) {
                        (requireActivity() as SsoMeasureRecordActivity).setViewPagerScroll(false)
                    } else {
                        requireActivity().supportFragmentManager.setFragmentResult("requestKey", bundleOf("bundleKey" to false))
                    }
                }
                else -> {
                    if (CityPickerDialog().isActivityRunning(requireContext(), "MeasureRecordActivity")) {
                        (requireActivity() as SsoMeasureRecordActivity).setViewPagerScroll(true)
                    }
                    // On release this fragment result is posted even when the activity path above
                    // already ran, so both listeners hear the true flag.
                    requireActivity().supportFragmentManager.setFragmentResult("requestKey", bundleOf("bundleKey" to true))
                }
            }
            // Returning false leaves the event unconsumed, so the chart still gets it for its own
            // touch handling.
            return@OnTouchListener false
        })

        // Each row layout holds both a shimmer card and a record card. Binding hides the first and
        // shows the second, so a row drawn from real data never shows the placeholder.
        measureRecordAdapter = DataAdapter.Builder<ModelData.MeasureRecord>()
            .setLayoutId ( R.layout.shimmer_measure_recode)
            .addBindView { itemView, itemData, pos ->
                itemView.findViewById<androidx.cardview.widget.CardView>(R.id.cv_shimmer).visibility = View.GONE
                itemView.findViewById<androidx.cardview.widget.CardView>(R.id.cv_measure_record).visibility = View.VISIBLE
                // This default value text stays as-is for any measureType that has no branch
                // below. Those rows keep whatever unit text the layout or a recycled row already
                // had.
                itemView.findViewById<TextView>(R.id.tv_value).text = itemData.value
                // The date must contain a space, because both the first and the second
                // space-separated parts are read. For a date like "A B", the row shows A and B on
                // separate lines.
                itemView.findViewById<TextView>(R.id.tv_date).text = itemData.date.split(" ".toRegex()).toTypedArray()[0] + " \n " + itemData.date.split(" ".toRegex()).toTypedArray()[1]
                // Each branch sets the unit's visibility itself, because recycled rows may come
                // from a type-8 row that hid it. Unit text uses getString, which needs an attached
                // fragment, so it is guarded by isAdded.
                when (measureType) {
                    1 -> {
                        // timePoint 1 and 2 each get their own label. Every other value, including
                        // 0, falls to the else label.
                        var time =  when(itemData.timePoint){
                            1 ->"(飯後)"
                            2 -> "(睡前)"
                            else ->  {"(飯前)"}
                        }
                        if (isAdded) {
                            itemView.findViewById<TextView>(R.id.tv_unit).text = getString(R.string.mg_dl)+" \n $time "

                        }
                        itemView.findViewById<TextView>(R.id.tv_unit).visibility = View.VISIBLE
                    }
                    2 -> {
                        itemView.findViewById<TextView>(R.id.tv_value).text = itemData.value
                        itemView.findViewById<TextView>(R.id.tv_unit).visibility = View.VISIBLE
                        if (isAdded) {
                            itemView.findViewById<TextView>(R.id.tv_unit).text = getString(R.string.mmol_l)
                        }
                    }
                    3 -> {
                        itemView.findViewById<TextView>(R.id.tv_value).text = itemData.value
                        itemView.findViewById<TextView>(R.id.tv_unit).visibility = View.VISIBLE
                        if (isAdded) {
                            itemView.findViewById<TextView>(R.id.tv_unit).text = getString(R.string.mg_dl)
                        }
                    }
                    4 -> {

                        itemView.findViewById<TextView>(R.id.tv_value).text = itemData.value
                        itemView.findViewById<TextView>(R.id.tv_unit).visibility = View.VISIBLE
                        if (isAdded) {
                            itemView.findViewById<TextView>(R.id.tv_unit).text = getString(R.string.symbol_percentage)
                        }
                    }
                    5 -> {
                        // The templates are built with %s slots before formatting. A flagged
                        // systolic or diastolic value gets the red colour, and an unflagged one
                        // gets the dark colour. For example, with only abnormalDia set, systolic
                        // shows dark, then the slash, then diastolic in red.
                        val sysText = if (itemData.abnormalSys) "<font color='#f84f4f'>%s</font>" + "<font color='#2D332F'>/</font>" else "<font color='#2D332F'>%s</font>" + "<font color='#2D332F'>/</font>"
                        val text = sysText + (if (itemData.abnormalDia) "<font color='#f84f4f'>%s</font>" else "<font color='#2D332F'>%s</font>")
                        val pulseText = if (itemData.abnormalPulse) "<font color='#f84f4f'>%s</font><font color='#9C9E9C'> 次/分鐘</font>" else "<font color='#2D332F'>%s</font><font color='#9C9E9C'> 次/分鐘</font>"
                        itemView.findViewById<TextView>(R.id.tv_unit).visibility = View.VISIBLE
                        if (isAdded) {
                            // The unit cell shows the mm_hg string, then a line break and the
                            // coloured pulse with its suffix. The HTML is parsed so that the font
                            // colours take effect.
                            itemView.findViewById<TextView>(R.id.tv_unit).text = Html.fromHtml(getString(R.string.mm_hg) + " <br>" + String.format(pulseText, itemData.pulse))
                        }
                        itemView.findViewById<TextView>(R.id.tv_value).text = Html.fromHtml(String.format(text, itemData.systolic, itemData.diastolic))
                    }
                    6 -> {
                        itemView.findViewById<TextView>(R.id.tv_value).text = itemData.value
                        itemView.findViewById<TextView>(R.id.tv_unit).visibility = View.VISIBLE
                        if (isAdded) {
                            itemView.findViewById<TextView>(R.id.tv_unit).text = getString(R.string.mg_dl)
                        }
                    }
                    7 -> {
                        itemView.findViewById<TextView>(R.id.tv_value).text = itemData.value
                        itemView.findViewById<TextView>(R.id.tv_unit).visibility = View.VISIBLE
                        if (isAdded) {
                            itemView.findViewById<TextView>(R.id.tv_unit).text = getString(R.string.g_dl)
                        }
                    }
                    8 -> {
                        // Type 8 combines height and weight in the value cell and hides the unit
                        // cell, since both carry their own units inline.
                        itemView.findViewById<TextView>(R.id.tv_value).text = itemData.height + "cm \n " + itemData.weight+"kg"
                        itemView.findViewById<TextView>(R.id.tv_unit).visibility = View.GONE
                    }
                    9 -> {
                        itemView.findViewById<TextView>(R.id.tv_value).text = itemData.value
                        itemView.findViewById<TextView>(R.id.tv_unit).visibility = View.VISIBLE
                        if (isAdded) {
                            itemView.findViewById<TextView>(R.id.tv_unit).text = getString(R.string.degree)
                        }
                    }
                    11 -> {
                        itemView.findViewById<TextView>(R.id.tv_value).text = itemData.value
                        itemView.findViewById<TextView>(R.id.tv_unit).visibility = View.VISIBLE
                        if (isAdded) {
                            itemView.findViewById<TextView>(R.id.tv_unit).text = getString(R.string.symbol_percentage)
                        }
                    }
                    12 -> {
                        // Type 12 shows the record's BMI field, not value. This matches the BMI
                        // series drawn for type 12 in drawLineChart.
                        itemView.findViewById<TextView>(R.id.tv_value).text = itemData.BMI
                        itemView.findViewById<TextView>(R.id.tv_unit).visibility = View.VISIBLE
                        if (isAdded) {
                            itemView.findViewById<TextView>(R.id.tv_unit).text = getString(R.string.bmi)
                        }
                    }
                    148 -> {
                        itemView.findViewById<TextView>(R.id.tv_value).text = itemData.value
                        itemView.findViewById<TextView>(R.id.tv_unit).visibility = View.VISIBLE
                        if (isAdded) {
                            itemView.findViewById<TextView>(R.id.tv_unit).text = getString(R.string.symbol_percentage)
                        }
                    }
                }
                // For type 5 a row counts as abnormal if any one of the three flags is set; every
                // other type uses the single abnormal flag.
                val isAbnormal = if (measureType == 5) {
                    itemData.abnormalSys || itemData.abnormalDia || itemData.abnormalPulse
                } else {
                    itemData.abnormal
                }
                // Both branches set the card colour, the text colour and the status text, because
                // recycled rows would otherwise keep the previous row's abnormal styling.
                if (isAbnormal) {
                    itemView.findViewById<androidx.cardview.widget.CardView>(R.id.cv_status).setCardBackgroundColor(ContextCompat.getColor(itemView.context, R.color.coral))
                    itemView.findViewById<TextView>(R.id.tv_value).setTextColor(ContextCompat.getColor(itemView.context, R.color.coral))
                    itemView.findViewById<TextView>(R.id.tv_status).text = "異常"

                } else {
                    itemView.findViewById<androidx.cardview.widget.CardView>(R.id.cv_status).setCardBackgroundColor(ContextCompat.getColor(itemView.context, R.color.darkSkyBlue))
                    itemView.findViewById<TextView>(R.id.tv_value).setTextColor(ContextCompat.getColor(itemView.context, R.color.charcoal))
                    itemView.findViewById<TextView>(R.id.tv_status).text = "正常"
                }
            }
        // create() builds the actual RecyclerView adapter. update() on the builder is then what
        // feeds new lists into it.
        mView.findViewById<RecyclerView>(R.id.rv_sugar).adapter = measureRecordAdapter!!.create()
    }

    /**
     * Passing integer requests that type instead of measureType. Without it, a measureType of 12
     * is sent as type 8, and those records carry the height, weight and BMI fields that rows and
     * the chart read.
     */
    fun getMeasureRecord(integer: Int? = null) {
        if (isAdded) {
            // The shimmer is reset to visible and fully opaque, because an earlier load may have
            // faded it to alpha 0 and hidden it.
            mView.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).visibility = View.VISIBLE
            mView.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).startShimmer()
            mView.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).alpha =1f
            mView.findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
            var type =integer?: measureType
            if(integer == null && measureType == 12){
                type =  8
            }
            // The date range comes from a stored preference. If none is stored, no request is sent
            // and the shimmer keeps running.
            PrefsManager.instance.getString(getString(R.string.range_date_health))?.let {
                val range = CityPickerDialog().getDateRange(it)
                // range[0] and range[1] are passed as the start and end of the requested period,
                // alongside memberId and the resolved type.
                RetrofitUtil(requireActivity(), null).enqueue(
                    mApi!!.getCareMeasure(
                        memberId,
                        type,
                        range[0],
                        range[1]
                    ), object :
                        ApiCallback<ModelData.MeasureRes>() {
                        override fun onResponse(response: ModelData.MeasureRes) {

                            // A response without data changes nothing, so the previous rows and
                            // the running shimmer both remain.
                            response.data?.let {
                                measureRecordAdapter?.let { adapter->
                                    measureList = arrayListOf(response.data)
                                    // The list and the chart are only refreshed when there are
                                    // records. With zero records the old rows stay in the adapter,
                                    // but the list is hidden below.
                                    if (response.data.record.size > 0) {
                                        // Re-applies whichever time button is currently checked,
                                        // so a reload keeps the user's filter. For types other
                                        // than 1 the group is hidden and this takes the else path,
                                        // returning all records.
                                        val list = sugarRecords(mView.findViewById<RadioGroup>(R.id.rg_sugar_time).checkedRadioButtonId)
                                        adapter.update(list)
                                        drawLineChart(list, response.data.max, response.data.min!!)
                                    }
                                    // After a 200 ms pause, the shimmer fades to alpha 0 over 500
                                    // ms. Only when the fade ends is it stopped and the content or
                                    // the empty text swapped in.
                                    GlobalScope.launch(Dispatchers.Main) {
                                        delay(200)
                                        mView.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).animate().alpha(0f).setDuration(500).setListener(object : AnimatorListenerAdapter() {
                                            override fun onAnimationEnd(animation: Animator) {
                                                mView.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).stopShimmer()
                                                mView.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).visibility = View.GONE
                                                // The visible state is decided by the record count
                                                // from this response: records show the list and the
                                                // ll_measure block, and none shows tv_empty instead.
                                                if (response.data.record.size > 0) {
                                                    mView.findViewById<RecyclerView>(R.id.rv_sugar).visibility=View.VISIBLE
                                                    mView.findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
                                                    mView.findViewById<ConstraintLayout>(R.id.ll_measure).visibility = View.VISIBLE
                                                } else {
                                                    mView.findViewById<RecyclerView>(R.id.rv_sugar).visibility=View.GONE
                                                    mView.findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
                                                    mView.findViewById<ConstraintLayout>(R.id.ll_measure).visibility = View.GONE
                                                }
                                            }
                                        })
                                    }
                                }
                            }
                        }
                    })
            }


        }

    }

    /**
     * Rebuilds all four shared chart lists from scratch and hands them to the helper. Records are
     * sorted by their date string first, so points run in ascending text order of dates.
     */
    private fun drawLineChart(record: ArrayList<ModelData.MeasureRecord>, max: Float, min: Float) {
        xValues.clear()
        yValues.clear()
        colors.clear()
        lineNames.clear()
        val record = record.sortedBy { it.date }
        if (isAdded) {
            // Types 5 and 8 add several series, one per field, and type 12 adds one BMI series.
            // Each of those loops adds its own x labels. The other listed types use
            // getValueArrayList, which adds the labels as a side effect. An unlisted type passes
            // empty lists to showChart.
            when (measureType) {
                1 -> {
                    lineNames.add(getString(R.string.unit_sugar))
                    yValues.add(getValueArrayList(record))
                    colors.add(ContextCompat.getColor(requireContext(), R.color.darkBlue))
                }
                5 -> {
                    // 收縮壓
                    lineNames.add(getString(R.string.unit_systolic_blood_pressure))
                    // 舒張壓
                    lineNames.add(getString(R.string.unit_diastolic_blood_pressure))
                    // 心率
                    lineNames.add(getString(R.string.unit_heartbeat))
                    // The three lists line up with the three names above and the three colours
                    // below, in the order systolic, diastolic, pulse.
                    val valueList1 = ArrayList<Float>()
                    val valueList2 = ArrayList<Float>()
                    val valueList3 = ArrayList<Float>()
                    for (model in record) {
                        // Each x label is characters 5 to 9 of the date string. For a "yyyy-MM-dd
                        // HH:mm" date this gives the MM-dd part.
                        xValues.add(model.date.substring(5, 10))
                        valueList1.add(model.systolic.toFloat())
                        valueList2.add(model.diastolic.toFloat())
                        valueList3.add(model.pulse.toFloat())
                    }
                    yValues.add(valueList1)
                    yValues.add(valueList2)
                    yValues.add(valueList3)
                    colors.add(ContextCompat.getColor(requireContext(), R.color.mediumGreen))
                    colors.add(ContextCompat.getColor(requireContext(), R.color.darkSkyBlue))
                    colors.add(ContextCompat.getColor(requireContext(), R.color.apricot))
                }
                2 -> {
                    lineNames.add(getString(R.string.unit_ketone))
                    yValues.add(getValueArrayList(record))
                    colors.add(ContextCompat.getColor(requireContext(), R.color.darkBlue))
                }
                3 -> {
                    lineNames.add(getString(R.string.unit_uric_acid))
                    yValues.add(getValueArrayList(record))
                    colors.add(ContextCompat.getColor(requireContext(), R.color.darkBlue))
                }
                4 -> {
                    lineNames.add(getString(R.string.unit_hematocrit))
                    yValues.add(getValueArrayList(record))
                    colors.add(ContextCompat.getColor(requireContext(), R.color.darkBlue))
                }
                6 -> {
                    lineNames.add(getString(R.string.unit_cholesterol))
                    yValues.add(getValueArrayList(record))
                    colors.add(ContextCompat.getColor(requireContext(), R.color.darkBlue))
                }
                7 -> {
                    lineNames.add(getString(R.string.unit_hemoglobin))
                    yValues.add(getValueArrayList(record))
                    colors.add(ContextCompat.getColor(requireContext(), R.color.darkBlue))
                }
                8 -> {
                    // 身高
                    lineNames.add(getString(R.string.unit_height))
                    // 體重
                    lineNames.add(getString(R.string.unit_weight))

                    val valueList1 = ArrayList<Float>()
                    val valueList2 = ArrayList<Float>()
                    for (model in record) {
                        xValues.add(model.date.substring(5, 10))
                        valueList1.add(model.height.toFloat())
                        valueList2.add(model.weight.toFloat())
                    }
                    yValues.add(valueList1)
                    yValues.add(valueList2)
                    colors.add(ContextCompat.getColor(requireContext(), R.color.rgb_0_122_255))
                    colors.add(ContextCompat.getColor(requireContext(), R.color.red_FF3B30))
                }
                9 -> {
                    lineNames.add(getString(R.string.unit_temperature))
                    yValues.add(getValueArrayList(record))
                    colors.add(ContextCompat.getColor(requireContext(), R.color.darkBlue))
                }
                148 -> {
                    lineNames.add(getString(R.string.oxygen))
                    yValues.add(getValueArrayList(record))
                    colors.add(ContextCompat.getColor(requireContext(), R.color.darkBlue))
                }
                12 -> {
                    lineNames.add(getString(R.string.BMI))
                    val valueList1 = ArrayList<Float>()
                    for (model in record) {
                        xValues.add(model.date.substring(5, 10))
                        valueList1.add(model.BMI.toFloat())
                    }
                    yValues.add(valueList1)
                    colors.add(ContextCompat.getColor(requireContext(), R.color.darkBlue))
                }
                11 -> {
                    if(isAdded){
                        lineNames.add(getString(R.string.unit_fat))
                    }
                    yValues.add(getValueArrayList(record))
                    colors.add(ContextCompat.getColor(requireContext(), R.color.darkBlue))
                }
            }
            if (lineChartManager != null) {
                // The chart always receives the bounds and the measure type along with the series,
                // so the helper can draw the same data differently per type.
                lineChartManager!!.showChart(mView.findViewById<LineChart>(R.id.line_chart), xValues, yValues, lineNames, colors, max, min, measureType)
            }
        }
    }

    /**
     * Fills xValues as a side effect while building one series from each record's value. Callers
     * must therefore clear xValues before calling it, as drawLineChart does.
     */
    private fun getValueArrayList(record: List<ModelData.MeasureRecord>): java.util.ArrayList<Float> {
        var valueList: ArrayList<Float>
        try {
            valueList = ArrayList<Float>()
            for (model in record) {
                xValues.add(model.date.substring(5, 10))
                valueList.add(model.value.toFloat())
            }
        } catch (e: Exception) {
            valueList = arrayListOf()
        }
        return valueList
    }

    /**
     * Reloads on every resume, so returning to this screen always refetches with the current
     * stored date range.
     */
    override fun onResume() {
        super.onResume()
        getMeasureRecord()
        Log.d(TAG, "measure Type is " + measureType)
    }
    /**
     * Any other request code, or a non-OK result, is ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code RESULT_ADD_MEASURE with RESULT_OK also triggers a reload.
        if (requestCode == RESULT_ADD_MEASURE && resultCode == Activity.RESULT_OK) {
            getMeasureRecord()
        }
    }

    /** The loaded records that the sugar time button checkedId shows: all of them, or one time point's. */
    private fun sugarRecords(checkedId: Int): ArrayList<ModelData.MeasureRecord> = when (checkedId) {
        R.id.rb_sugar_0 -> sugarModel(0)
        R.id.rb_sugar_1 -> sugarModel(1)
        R.id.rb_sugar_2 -> sugarModel(2)
        else -> measureList!![0].record
    }

    /**
     * Keeps only the records whose timePoint equals test_time, in their original order. For
     * example, test_time 1 keeps the records with timePoint 1. A null measureList yields an empty
     * list, which the callers then show as an empty list and chart.
     */
    private fun sugarModel(test_time: Int): ArrayList<ModelData.MeasureRecord> {
        val list = ArrayList<ModelData.MeasureRecord>()
        this.measureList?.let {
            for (model in it[0].record) {
                if (test_time == model.timePoint) {
                    list.add(model)
                }
            }
        }
        return list
    }

    /**
     * Only delegates to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}

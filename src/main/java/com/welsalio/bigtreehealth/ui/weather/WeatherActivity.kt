/*
 * Shows a weather screen for one area, fed by the app-wide HomeVM. On create it binds the layout,
 * builds a horizontal week list adapter and attaches it, in that order. Latitude and longitude
 * from the view model are reverse geocoded on the IO dispatcher, and the result sets the toolbar
 * title and the county and district indices. A later tap on the reminder view reads those indices
 * to open a weather page. Each weatherData update fills the temperature, description, today's date
 * and the week list.
 */
package com.welsalio.bigtreehealth.ui.weather

import android.annotation.SuppressLint
import android.location.Geocoder
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.common.CityPickerDialog

import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.ModelData.WeekData
import com.welsalio.bigtreehealth.databinding.FragmentHomeWeatherBinding
import com.welsalio.bigtreehealth.viewModel.HomeVM
import com.welsalio.bigtreehealth.webservice.ApiInterface
import com.welsalio.bigtreehealth.webservice.WebServiceUtil

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeatherActivity : BaseActivity() {
    private lateinit var vm: HomeVM
    private var mAreaWeatherAdapter: DataAdapter.Builder<WeekData>? = null

    @SuppressLint("SimpleDateFormat")
    private fun dateToWeek(): String {
        val f = SimpleDateFormat(getString(R.string.week_format))
        val weekDays = resources.getStringArray(R.array.week)
        val cal = Calendar.getInstance()
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives an index
        // from 0 to 6 into the week array; Monday, value 2, gives index 1.
        var w = cal[Calendar.DAY_OF_WEEK] - 1
        if (w < 0) w = 0
        // The result is the formatted date, two spaces, then the weekday name.
        return f.format(Date()) + "  " + weekDays[w]
    }

    @SuppressLint("SetTextI18n")
    private fun defaultArea() {
        // This default title stays in place until a geocoding result replaces it.
        mBinding.toolbarTitle.text = "桃園市 桃園區"

        vm.lat.observe(this) { lat ->
            vm.lng.observe(this) { lng ->
                val mGeocoder = Geocoder(this, Locale.getDefault())
                // Resolve the coordinates to an area name off the main thread
                lifecycleScope.launch(Dispatchers.IO) {
                    // A failed lookup throws IOException and yields null here, so the default
                    // title and indices are kept.
                    val address = try {
                        mGeocoder.getFromLocation(lat.toDouble(), lng.toDouble(), 1)
                    } catch (e: java.io.IOException) {
                        null
                    }
                    withContext(Dispatchers.Main) {
                        if (!address.isNullOrEmpty()) {
                            val addr = address.first()
                            val subLocality = addr.locality
                            // The city name comes from adminArea, or else subAdminArea, or else an
                            // empty string when both are missing.
                            val city = when {
                                !addr.adminArea.isNullOrEmpty() -> addr.adminArea
                                !addr.subAdminArea.isNullOrEmpty() -> addr.subAdminArea
                                else -> ""
                            }
                            mBinding.toolbarTitle.text = "$city $subLocality"
                            // The indices change only when the city is in the picker table; the
                            // district index becomes -1 if the locality is not in that county's
                            // list.
                            if (mCityTable.getCityNames().contains(city)) {
                                mCountiesItem = mCityTable.getCityNames().indexOf(city)
                                mDistrictsItem = mCityTable.getDistrictLists()[mCountiesItem].indexOf(subLocality)
                            }
                        }
                    }
                }
            }
        }

        vm.weatherData.observe(this) {
            try {
                mBinding.data = it
                // When the temperature is null, only the degree sign is shown.
                mBinding.tvWTemp.text = it.temperature ?: "°"
                mBinding.tvDesc.text = it.description
                mBinding.tvToday.text = dateToWeek()
                mAreaWeatherAdapter?.update(it.week)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun getWeather(county: String, city: String) {
        showProgress(this)
        val p = HashMap<String, String>()
        p["county"] = CityPickerDialog().normalizeTaiwanChar(county)
        p[getString(R.string.city)] = CityPickerDialog().normalizeTaiwanChar(city)
    }

    private fun initListener() {
        mBinding.toolbar.setOnMenuItemClickListener { item: MenuItem ->
            item.itemId
            false
        }

        mBinding.llRemind.setOnClickListener {
            // A county index of -1 means no area has been matched yet, so the tap does nothing.
            if (mCountiesItem != -1) {
                // The URL carries the county name, the district name, and the UV and PM text shown
                // now; getOrNull gives an empty district when the index is -1 or out of range.
                CityPickerDialog().openUrl(this,
                    "${WebServiceUtil.apiUrl()}api/html/weather/?county=${
                        mCityTable.getCityNames()[mCountiesItem]
                    }&city=${mCityTable.getDistrictLists()[mCountiesItem].getOrNull(mDistrictsItem) ?: ""}&uv=${mBinding.tvUv.text}&pm=${mBinding.tvPm.text}",
                    false)
            }
        }

        // The adapter is attached only if initial has already built the builder, so initial must
        // run first.
        mAreaWeatherAdapter?.run {
            mBinding.rvWeek.adapter = create()
        }
    }

    private fun initial() {
        mBinding.toolbar.inflateMenu(R.menu.weather_menu)
        statusBarModel(this, mBinding.toolbar)

        defaultArea()

        mBinding.rvWeek.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        mBinding.rvWeek.setHasFixedSize(true)

        mAreaWeatherAdapter = DataAdapter.Builder<WeekData>()
            .setLayoutId(R.layout.item_weather_week)
            .addBindView { v, itemData: WeekData, _ ->
                val metrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(metrics)
                val width = metrics.widthPixels
                // Each day cell is one sixth of the screen width, so about six days fit on screen
                // before scrolling.
                val ll = ConstraintLayout.LayoutParams(width / 6, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                v.findViewById<ConstraintLayout>(R.id.ll_week).layoutParams = ll
                try {
                    v.findViewById<TextView>(R.id.tv_week).text = CityPickerDialog().getWeekdayName(itemData.time)
                    v.findViewById<ImageView>(R.id.iv_weather).setImageResource(
                        when {
                            // The checks run in order and the first match wins, so a description
                            // with both the sun and cloud characters gets the partly cloudy icon
                            // before the plain sun check is reached.
                            itemData.description.contains("晴") && itemData.description.contains("雲") -> R.mipmap.w_partly_cloudy
                            itemData.description.contains("晴") -> R.mipmap.w_clear_day
                            itemData.description.contains("陰") -> R.mipmap.w_cloudy
                            itemData.description.contains("雨") -> R.mipmap.w_rain
                            itemData.description.contains("霧") -> R.mipmap.w_fog
                            itemData.description.contains("風") -> R.mipmap.w_wind
                            else -> R.mipmap.w_cloudy
                        }
                    )
                    v.findViewById<TextView>(R.id.tv_temp).text = "${itemData.ave}°"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is shared through the application; the double-bang throws if the instance
        // or its homeVm is null.
        vm = SysApplication.instance?.homeVm!!
        mApi = WebServiceUtil.retrofit.create(ApiInterface::class.java)
        // mBinding must be set here before initial and initListener, which both use it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.fragment_home_weather)

        initial()
        initListener()
        initialCityPicker(this)
    }

    lateinit var mBinding: FragmentHomeWeatherBinding
    /**
     * Both indices start at -1, meaning no county or district has been matched.
     */
    var mCountiesItem: Int = -1
    var mDistrictsItem: Int = -1
}

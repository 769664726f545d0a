/*
 * Shows current weather and a horizontal strip of daily forecasts for an area, with a toolbar
 * title that starts as a fixed place name and changes as the area is resolved or picked. On
 * creation the fragment wires the shared view model, API client and binding, then builds the views
 * and listeners. Coordinates from the view model are reverse-geocoded off the main thread to set
 * the title and record table indices. Weather observed from the view model fills the views and
 * adapter. Picking a city through the inherited picker calls updateCity, which fetches weather for
 * that city and retargets the remind link.
 */
package com.welsalio.bigtreehealth.ui.weather

import android.annotation.SuppressLint
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.CityPickerDialog
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseFragment
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.FragmentHomeWeatherBinding
import com.welsalio.bigtreehealth.viewModel.HomeVM
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.ApiInterface
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import com.welsalio.bigtreehealth.webservice.WebServiceUtil
import com.lljjcoder.bean.CustomCityData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@RequiresApi(Build.VERSION_CODES.M)
class WeatherFragment : BaseFragment() {

    /**
     * Built in initial() and handed to the RecyclerView in initListener(), so initial() must run
     * first.
     */
    private var mAreaWeatherAdapter: DataAdapter.Builder<ModelData.WeekData>? = null
    lateinit var mBinding: FragmentHomeWeatherBinding
    private lateinit var vm: HomeVM
    /**
     * Index into mCityTable's city names; -1 means the current area was not matched, which keeps
     * the remind click inert.
     */
    private var mCountiesItem = -1
    /**
     * Index into the district list of mCountiesItem; may stay -1, which the remind URL turns into
     * an empty city.
     */
    private var mDistrictsItem = -1

    @SuppressLint("SimpleDateFormat")
    private fun dateToWeek(): String {
        val simplified = requireActivity().getString(R.string.week_format)
        val dateFm: SimpleDateFormat = SimpleDateFormat(simplified)
        val item: Array<String> = requireActivity().resources.getStringArray(R.array.week)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives a 0–6 index
        // into R.array.week; Wednesday is 4 and gives index 3.
        var weekIndex = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1

        if (weekIndex < 0) {
            weekIndex = 0
        }
        return dateFm.format(Date()) + "  " + item[weekIndex]
    }

    @SuppressLint("SetTextI18n")
    private fun defaultArea() {
        if (isAdded) {
            mBinding.toolbarTitle.text = "桃園市 桃園區"
            // Each lat value re-registers the lng observer, so a geocode runs with the latest pair
            // of coordinates.
            vm.lat.observe(viewLifecycleOwner) { lat ->
                vm.lng.removeObservers(viewLifecycleOwner)
                vm.lng.observe(viewLifecycleOwner) { lng ->
                    val geocoder = context?.let { Geocoder(it, Locale.getDefault()) }
                    // Geocoder lookups block, so they run on IO and the result is posted back to
                    // Main for view updates.
                    CoroutineScope(Dispatchers.IO).launch {
                        val hut = try {
                            geocoder?.getFromLocation(lat.toDouble(), lng.toDouble(), 1)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // A failed lookup yields null, which leaves the default title in
                            // place.
                            null
                        }
                        withContext(Dispatchers.Main) {
                            hut?.let {
                                if (it.isNotEmpty()) {
                                    val areaC = it.first().locality
                                    var areaP = it.first().adminArea

                                    // Fall back to the sub-admin area, then to an empty name
                                    if (areaP.isNullOrEmpty()) {
                                        areaP = it.first().subAdminArea

                                        if (areaP.isNullOrEmpty()) {
                                            areaP = ""
                                        }
                                    }

                                    mBinding.toolbarTitle.text = "$areaP $areaC"

                                    // Indices are recorded only when the geocoded admin area is a
                                    // known city name; otherwise both stay as they were.
                                    if (mCityTable.getCityNames().indexOf(it.first().adminArea) > -1) {
                                        mCountiesItem = mCityTable.getCityNames().indexOf(areaP)
                                        mDistrictsItem = mCityTable.getDistrictLists()[mCountiesItem].indexOf(areaC)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Each new weather value refreshes the views and the forecast strip; any failure is
            // only printed, keeping earlier content.
            vm.weatherData.observe(viewLifecycleOwner) {
                try {
                    mBinding.data = it
                    // Shows a bare degree sign when the temperature is null.
                    mBinding.tvWTemp.text = it.temperature ?: "°"

                    mBinding.tvDesc.text = it.description

                    mBinding.tvToday.text = dateToWeek()

                    mAreaWeatherAdapter?.update(it.week)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun getWeather(county: String, city: String) {
        val p = HashMap<String, String>()
        // County uses a literal key while city uses a string resource; both names are normalised
        // before sending.
        p["county"] = CityPickerDialog().normalizeTaiwanChar(county)
        p[getString(R.string.city)] = CityPickerDialog().normalizeTaiwanChar(city)
        RetrofitUtil(requireActivity(), null).enqueue(mApi.getWeather(p), object : ApiCallback<ModelData.WeatherRes>() {
            override fun onResponse(response: ModelData.WeatherRes) {
                // Hands the response data to the shared view model.
                vm.setWeather(response.data)
            }
        })
    }

    private fun initListener() {
        mBinding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.menu_filter) {
                mCityPicker.showCityPicker()
            }

            // Returning false reports the menu click as not consumed.
            return@setOnMenuItemClickListener false
        }

        mBinding.llRemind.setOnClickListener {
            if (mCountiesItem != -1) {
                val openUrl = CityPickerDialog()
                // getOrElse gives an empty city when the district index is -1 or out of range,
                // while UV and PM values are read from the views' current text.
                openUrl.openUrl(mContext, WebServiceUtil.apiUrl() + "api/html/weather/?county=${mCityTable.getCityNames()[mCountiesItem]}&city=${mCityTable.getDistrictLists()[mCountiesItem].getOrElse(mDistrictsItem) { "" }}&uv=${mBinding.tvUv.text}&pm=${mBinding.tvPm.text}", false)
            }
        }

        mAreaWeatherAdapter?.let {
            mBinding.rvWeek.adapter = it.create()
        }
    }

    private fun initial() {
        mBinding.toolbar.inflateMenu(R.menu.weather_menu)

        defaultArea()

        // Horizontal layout so daily items sit side by side.
        mBinding.rvWeek.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        mBinding.rvWeek.setHasFixedSize(true)

        mAreaWeatherAdapter = DataAdapter.Builder<ModelData.WeekData>()
            .setLayoutId(R.layout.item_weather_week)
            .addBindView { itemView, itemData, _ ->

                val dm = DisplayMetrics()
                requireActivity().windowManager.defaultDisplay.getMetrics(dm)
                val width = dm.widthPixels

                // Six days fit across the screen width
                val llParams = ConstraintLayout.LayoutParams(width / 6, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                itemView.findViewById<ConstraintLayout>(R.id.ll_week).layoutParams = llParams

                try {
                    itemView.findViewById<TextView>(R.id.tv_week).text = CityPickerDialog().getWeekdayName(itemData.time)
                    val desc = itemData.description

                    // Branches are tested in order and the first match wins, so a description
                    // holding both of the first two characters maps to partly cloudy rather than
                    // clear day; anything unmatched falls back to cloudy.
                    val src = if (desc.contains("晴") && desc.contains("雲")) {
                        R.mipmap.w_partly_cloudy
                    } else if (desc.contains("晴")) {
                        R.mipmap.w_clear_day
                    } else if (desc.contains("陰")) {
                        R.mipmap.w_cloudy
                    } else if (desc.contains("雨")) {
                        R.mipmap.w_rain
                    } else if (desc.contains("霧")) {
                        R.mipmap.w_fog
                    } else if (desc.contains("風")) {
                        R.mipmap.w_wind
                    } else {
                        R.mipmap.w_cloudy
                    }

                    itemView.findViewById<ImageView>(R.id.iv_weather).setImageResource(src)
                    itemView.findViewById<TextView>(R.id.tv_temp).text =  "${itemData.ave}°"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (isAdded) {
            // Throws if the application or its view model is null.
            vm = SysApplication.instance?.homeVm!!
            mApi = WebServiceUtil.retrofit.create(ApiInterface::class.java)
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_weather, container, false)

            // initial() creates the adapter that initListener() attaches, so this order is
            // required.
            initial()
            initListener()
            initialCityPicker()
        }

        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Called after a pick in the city picker; exceptions here are swallowed silently.
     */
    override fun updateCity(province: CustomCityData, city: CustomCityData, district: CustomCityData) {
        super.updateCity(province, city, district)
        try {
            getWeather(province.name, city.name)
            mBinding.toolbarTitle.text = "${province.name} ${city.name}"

            // Replaces the earlier remind listener with one that uses the picked names directly,
            // so it works even when no table indices were matched.
            mBinding.llRemind.setOnClickListener {
                val openUrl = CityPickerDialog()
                openUrl.openUrl(mContext, WebServiceUtil.apiUrl() + "api/html/weather/?county=${province.name}&city=${city.name}&uv=${mBinding.tvUv.text}&pm=${mBinding.tvPm.text}", false)
            }
        } catch (e: Exception) {
        }
    }
}

/*
 * Lets the user pick a store, an experience date, a period, an arrival time and one assistive
 * item, then opens the confirmation screen with that booking. Choosing a store comes back through
 * onActivityResult, which stores mStoreId and loads that store's dates and periods; picking a
 * period fills the arrival-time spinner and loads the store's assistive items into a two-column
 * grid. Dates reach updateTime, which accepts only dates found in the loaded list. Every change
 * runs checkField, which pushes an enable flag into the activity-scoped view model, whose
 * storeNext LiveData enables bt_next. The selected grid item is kept as an index (tempIndex) into
 * mAssistiveArrayList, and that index is reset whenever the list or store changes.
 */
package com.welsalio.bigtreehealth.ui.home.experience.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import app.common.CityPickerDialog
import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener
import banner.HintArrayAdapter

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseFragment
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData.AssistiveChildren
import com.welsalio.bigtreehealth.data.ModelData.V2AddAssistiveReq
import com.welsalio.bigtreehealth.data.ModelData.V2AuxiliaryTimeList
import com.welsalio.bigtreehealth.data.ModelData.V2AuxiliaryTimeReq
import com.welsalio.bigtreehealth.data.ModelData.V2StoreAssistiveReq
import com.welsalio.bigtreehealth.data.ModelData.V2StoreAssistiveRes
import com.welsalio.bigtreehealth.ui.home.experience.activity.ExperienceConfirmActivity
import com.welsalio.bigtreehealth.ui.home.medication.view.StoreListActivity
import com.welsalio.bigtreehealth.viewModel.AssistiveVM
import com.welsalio.bigtreehealth.viewModel.AssistiveViewModelFactory
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.ApiInterface
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import com.welsalio.bigtreehealth.webservice.WebServiceUtil

import kotlinx.android.synthetic.main.fragment_find_store.view.*
import kotlinx.android.synthetic.main.item_store_assistive.view.*

class FindStoreFragment : BaseFragment() {
    //  传递参数变量
    var mStoreId = 0
    //  自定义变量
    lateinit var mView: View
    // Created with the host activity as owner, so other fragments of the same activity get this
    // same instance; it carries the next-button flag and the built booking request.
    private lateinit var mVm: AssistiveVM
    // Last successful time-list response; updateTime checks dates against its date list, and while
    // it is null updateTime leaves the date text as it is.
    private var timeList: V2AuxiliaryTimeList? = null
    private var mAssistiveAdapter: DataAdapter<AssistiveChildren>? = null
    // Replaced by reference on each assistive response; bt_next reads the chosen item from it with
    // tempIndex.
    private var mAssistiveArrayList: ArrayList<AssistiveChildren> = ArrayList()
    // -1 means no grid item is chosen, and checkField then reports the form as incomplete.
    private var tempIndex = -1
    // Entry 0 of both spinner adapters is a hint string, so real entries sit one position higher
    // than their source index.
    private var periodAdapter: HintArrayAdapter? = null
    var timeAdapter: HintArrayAdapter? = null

    // Loads dates and periods for a store and rebuilds both spinners from the response. It also
    // installs a fresh period listener that captures this response's list, so later selections
    // always read the latest store's data.
    private fun getTimeList(mId: String) {
        showProgress(requireContext())
        RetrofitUtil(requireActivity(), mKProgressHUD).enqueue(
            mApi.auxiliaryTimeList(V2AuxiliaryTimeReq(mId, null)),
            object : ApiCallback<BaseResponse<V2AuxiliaryTimeList>>() {
                override fun onResponse(response: BaseResponse<V2AuxiliaryTimeList>) {
                    timeList = response.data
                    // The previous date may not exist in the new store's date list, so it is
                    // cleared.
                    mView.tv_exp_date.text = ""
                    val list = timeList
                    if (list != null) {
                        // With no dates both spinners drop to their hint only, though a non-empty
                        // times list below still refills the period spinner.
                        if (list.date.isEmpty()) {
                            initialDefault()
                        }
                        // initial time list
                        if (list.times.isNotEmpty()) {
                            // array, initial period list
                            val array = Array(list.times.size + 1, { getString(R.string.please_select_period) })
                            for (i in list.times.indices) {
                                array[i + 1] = list.times[i].period
                            }
                            if (periodAdapter != null) {
                                periodAdapter!!.setDates(array)
                                mView.sp_exp_time.setSelection(0)
                            }

                            //  init time list
                            if (timeAdapter != null) {
                                timeAdapter!!.setDates(arrayOf(getString(R.string.please_select_time)))
                            }
                            mView.sp_exp_time.onItemSelectedListener =
                                object : AdapterView.OnItemSelectedListener {
                                    override fun onItemSelected(
                                        parent: AdapterView<*>?,
                                        view: View?,
                                        position: Int,
                                        id: Long
                                    ) {
                                        // Position 0 is the hint and does nothing; position p maps
                                        // back to times[p - 1], so picking position 2 lists the
                                        // slots of times[1].
                                        if (position > 0 && parent != null) {
                                            val array =
                                                Array(list.times[position - 1].time.size + 1, { getString(R.string.please_select_time) })
                                            for (i in list.times[position - 1].time.indices) {
                                                array[i + 1] = list.times[position - 1].time[i]
                                            }
                                            if (timeAdapter != null) {
                                                timeAdapter!!.setDates(array)
                                                mView.sp_arrival_time.setSelection(0)
                                            }
                                            checkField()
                                            // The selected period string is sent as the time; the
                                            // request is skipped inside getStoreAssistive while no
                                            // date has been chosen.
                                            getStoreAssistive(
                                                mStoreId,
                                                mView.tv_exp_date.text.toString(),
                                                mView.sp_exp_time.selectedItem.toString()
                                            )
                                        }
                                    }

                                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                                }
                        }
                    }
                    dismissProgress()
                }
            })
    }

    // Sends a request only when a store is set, the date field is non-empty and a real period is
    // selected; these checks read the views, not the parameters. A response with null data keeps
    // the previous list and selection.
    internal fun getStoreAssistive(store: Int, date: String, time: String) {
        if (mStoreId > 0 && !TextUtils.isEmpty(mView.tv_exp_date.text) && mView.sp_exp_time.selectedItemPosition > 0) {
            showProgress(requireContext())
            val req = V2StoreAssistiveReq(store, date, time)
            RetrofitUtil(requireActivity(), mKProgressHUD).enqueue(
                mApi.getStoreAssistive(req),
                object : ApiCallback<V2StoreAssistiveRes>() {
                    override fun onResponse(response: V2StoreAssistiveRes) {
                        response.data?.let {
                            mAssistiveArrayList = it
                            // An index into the old list could point at a different item or past
                            // the end of the new one.
                            tempIndex = -1
                            if (mAssistiveAdapter != null) {
                                mAssistiveAdapter!!.update(mAssistiveArrayList)
                            }
                            checkField()
                        }
                        dismissProgress()
                    }
                })
        }
    }

    // Clears the date and reduces both spinners to their hint entry; used at creation and when a
    // store offers no dates.
    private fun initialDefault() {
        mView.tv_exp_date.text = ""
        periodAdapter?.setDates(arrayOf(getString(R.string.please_select_period)))
        timeAdapter?.setDates(arrayOf(getString(R.string.please_select_time)))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_STORE is the request code used when StoreListActivity is started from tv_store.
        if (requestCode == RESULT_STORE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // A missing extra gives 0, which makes getStoreAssistive skip its request.
                mStoreId = data.getIntExtra(getString(R.string.StoreId), 0)
                getTimeList(mStoreId.toString())
            }
            if (data != null) {
                val storeName = data.getStringExtra(getString(R.string.StoreName))
                if (storeName != null) {
                    view!!.tv_store.text = storeName
                }
            }
            // The grid is given a new empty list while mAssistiveArrayList keeps the old items
            // until the next response; tempIndex = -1 keeps bt_next disabled in between.
            if (mAssistiveAdapter != null) {
                mAssistiveAdapter!!.update(ArrayList())
            }
            tempIndex = -1
            checkField()
        }
    }

    // initial must run before initialDefault, because initialDefault fills adapters through safe
    // calls and would silently do nothing if they were still null.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_find_store, container, false)
        //  init webService Util
        mApi = WebServiceUtil.retrofit.create(ApiInterface::class.java)
        //  init ViewModel
        activity?.let { f ->
            mVm = ViewModelProvider(f, AssistiveViewModelFactory(f.application)).get(AssistiveVM::class.java)
        } ?: throw Exception("Invalid Activity")

        initial()
        initialDefault()
        initListener()
        return mView
    }

    private fun initListener() {
        mView.tv_exp_date.setOnClickListener { initialDatePicker_new(requireContext(), getString(R.string.please_baby_feed_time), getString(R.string.format_day), mView.tv_exp_date) }
        // The request code lets onActivityResult recognise the store picker's result.
        mView.tv_store.setOnClickListener {
            startActivityForResult(Intent(requireContext(), StoreListActivity::class.java).also {
                it.putExtra(getString(R.string.type_title), getString(R.string.all_store))
                it.putExtra(getString(R.string.type), getString(R.string.assistive))
            }, RESULT_STORE)
        }
        // Reads mAssistiveArrayList[tempIndex], which depends on bt_next being enabled only after
        // checkField saw tempIndex != -1. The request goes both into the view model and, as JSON,
        // into the intent.
        mView.bt_next.setOnClickListener {
            startActivity(
                Intent(requireContext(), ExperienceConfirmActivity::class.java)
                    .also { it ->
                        val req = V2AddAssistiveReq(
                            mAssistiveArrayList[tempIndex].reserved_id,
                            mView.tv_exp_date.text.toString(),
                            mView.sp_exp_time.selectedItem.toString(),
                            mView.sp_arrival_time.selectedItem.toString(),
                            mStoreId,
                            mAssistiveArrayList[tempIndex].id,
                            mAssistiveArrayList[tempIndex].img,
                            mView.tv_store.text.toString(),
                            mAssistiveArrayList[tempIndex].name,
                            mAssistiveArrayList[tempIndex].description
                        )
                        mVm.setAssistiveRes(req)
                        it.putExtra(
                            getString(R.string.AssistiveData),
                            Gson().toJson(req)
                        )
                    }
            )
        }

        // Each bind first resets the background and then chooses highlight or plain styling by
        // comparing tempIndex with the bound position.
        mAssistiveAdapter = DataAdapter.Builder<AssistiveChildren>()
            .setLayoutId(R.layout.item_store_assistive)
            .setData(mAssistiveArrayList)
            .addBindView { itemView, itemData, position ->
                itemView.tv_assistive_name.text = itemData.name
                itemView.ll_assistive.setBackgroundResource(R.drawable.drawable_gray_corner_text_view)
                val img = itemData.img
                // Image loading is skipped once the host activity is destroyed; the fragment
                // context is cast to Activity here and below.
                if (!CityPickerDialog().isActivityDestroyed(context as Activity)) {
                    Glide.with(this).load(img).into(itemView.iv_assistive)
                }
                itemView.ll_assistive.setOnClickListener {
                    // Re-submitting the same list rebinds every cell, so the old highlight clears
                    // and the new one appears.
                    tempIndex = position
                    mAssistiveAdapter?.update(mAssistiveArrayList)
                    checkField()
                }
                if (tempIndex == position) {
                    itemView.ll_assistive.setBackgroundResource(R.drawable.drawable_corner8_stroke_green)
                    itemView.tv_assistive_name.setTextColor(
                        ContextCompat.getColor(context as Activity, R.color.leafyGreen)
                    )
                } else {
                    itemView.ll_assistive.setBackgroundResource(R.drawable.drawable_gray_corner_text_view)
                    itemView.tv_assistive_name.setTextColor(
                        ContextCompat.getColor(context as Activity, R.color.black)
                    )
                }
            }
            .create()

        mView.rv_store_assistive.adapter = mAssistiveAdapter
        // Two columns per row.
        mView.rv_store_assistive.layoutManager = GridLayoutManager(context, 2)
        mView.rv_store_assistive.setHasFixedSize(true)

        if (isAdded) {
            // Bound to the view lifecycle, so bt_next follows the last value checkField pushed
            // while the view exists.
            mVm.storeNext.observe(viewLifecycleOwner, Observer {
                mView.bt_next.isEnabled = it
            })
        }
        // Arrival time only affects completeness, so it just re-evaluates the next button.
        mView.sp_arrival_time.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                checkField()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    // Null clears the date. Otherwise slashes become dashes before matching against timeList.date,
    // e.g. "a/b/c" is looked up as "a-b-c"; on a match the field shows the original slashed text,
    // and on no match it is cleared and a reminder dialog names the dashed date.
    override fun updateTime(time: String?) {
        super.updateTime(time)
        if (time == null) {
            mView.tv_exp_date.text = ""
        } else {
            val date = time.replace("/", "-")
            var tempDate: String? = null
            timeList?.let {
                for (str in it.date) {
                    if (str == date) {
                        tempDate = str
                        break
                    }
                }
                if (tempDate != null) {
                    mView.tv_exp_date.text = time
                } else {
                    mView.tv_exp_date.text = ""
                    AlertDialogHelper(requireContext()).show(
                        getString(R.string.reminder),
                        getString(R.string.no_exp_msg, date),
                        true,
                        object : PositiveListener {
                            override fun positive(dialog: DialogInterface) {
                                dialog.dismiss()
                            }
                        }
                    )
                }
            }
        }

        // Runs on every path, including null input or no loaded time list, so the button state and
        // grid follow the date field.
        checkField()
        getStoreAssistive(
            mStoreId,
            mView.tv_exp_date.text.toString(),
            mView.sp_exp_time.selectedItem.toString()
        )
    }

    // Both adapters start empty and get their hint entry from initialDefault.
    private fun initial() {
        //  init period adapter
        periodAdapter = HintArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, arrayOf())
        //  init time adapter
        timeAdapter = HintArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, arrayOf())
        //  init period spinner
        if (periodAdapter != null) {
            mView.sp_exp_time.adapter = periodAdapter
        }
        //  init time spinner
        if (timeAdapter != null) {
            mView.sp_arrival_time.adapter = timeAdapter
        }
    }

    // True only when a real period and a real arrival time are selected, a date is set and a grid
    // item is chosen; e.g. period position 1 with arrival position 0 gives false.
    internal fun checkField() {
        mVm.setStoreNextEnable(
            !((mView.sp_exp_time.selectedItemPosition == 0) || mView.sp_arrival_time.selectedItemPosition == 0 || TextUtils.isEmpty(
                mView.tv_exp_date.text
            ) || tempIndex == -1)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

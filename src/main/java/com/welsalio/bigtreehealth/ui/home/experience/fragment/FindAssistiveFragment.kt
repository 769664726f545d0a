/*
 * Books a trial of an assistive device through a chain of dependent selections. A fetched
 * two-level tree of device groups fills a type spinner and then an item spinner. Picking an item
 * loads its allowed dates and periods, and each period then fills an arrival-time spinner. A date
 * picker, a store chosen in StoreListActivity and a confirm screen complete the flow.
 * groundPosition and childPosition index mAssistiveGroup with an offset of one, because row 0 of
 * every spinner is a hint. After each change checkField pushes two enable flags into the shared
 * AssistiveVM, and the observers apply them to the store field and the next button.
 */
package com.welsalio.bigtreehealth.ui.home.experience.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.common.CityPickerDialog
import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener

import banner.HintArrayAdapter

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseFragment
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.ui.home.experience.activity.ExperienceConfirmActivity
import com.welsalio.bigtreehealth.ui.home.medication.view.StoreListActivity
import com.welsalio.bigtreehealth.viewModel.AssistiveVM
import com.welsalio.bigtreehealth.viewModel.AssistiveViewModelFactory
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.ApiInterface
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import com.welsalio.bigtreehealth.webservice.WebServiceUtil

import kotlinx.android.synthetic.main.fragment_find_assistive.view.*

class FindAssistiveFragment : BaseFragment() {
    // Starts at -1 and is replaced only by the ReservedId extra of a store result, which falls
    // back to 0 when that extra is absent.
    private var mReservedId = -1
    // Id of the store picked in StoreListActivity; 0 until a result arrives or when the result
    // lacks the StoreId extra.
    private var mStoreId = 0
    private var assistivTypeAdapter: HintArrayAdapter? = null
    private var assistivItemAdapter: HintArrayAdapter? = null
    // Assigned only in onActivityResult, and only when the result carries a StoreName extra; it is
    // read when bt_next builds the request.
    private lateinit var mStoreName: String
    private var periodAdapter: HintArrayAdapter? = null
    internal var timeAdapter: HintArrayAdapter? = null
    // Spinner position of the chosen group, which is its index in mAssistiveGroup plus one; hint
    // selections (position 0) never overwrite it.
    private var groundPosition = -1
    // Spinner position of the chosen item within the current group, which is its child index plus
    // one; unlike groundPosition it is also set to 0 when the hint row is selected.
    private var childPosition = -1
    // Latest dates and periods for the chosen item; updateTime checks picked dates against its
    // date list.
    private var timeList: ModelData.V2AuxiliaryTimeList? = null
    // Group tree from the last getAssistive response; every position-to-item lookup below indexes
    // into it.
    private lateinit var mAssistiveGroup: ArrayList<ModelData.AssistiveGroup>
    internal lateinit var mView: View
    private lateinit var mVm: AssistiveVM

    // Recomputes both enable flags from the current selections and sends them to the view model,
    // so any listener that changes a selection calls it again.
    fun checkField() {
        if ((groundPosition != 0) && (childPosition != 0)
                && (mView.sp_exp_time.selectedItemPosition != 0)
                && mView.tv_exp_date.text.isNotEmpty()) {
            mVm.setStoreEnable(true)
        } else {
            mVm.setStoreEnable(false)
        }

        // The next button needs everything the store field needs plus an arrival time and a chosen
        // store: with type, item, period and date set but no store yet, tv_store is enabled while
        // bt_next stays disabled.
        if ((groundPosition != 0) && (childPosition != 0)
                && (mView.sp_exp_time.selectedItemPosition != 0)
                && (mView.sp_arrival_time.selectedItemPosition != 0)
                && mView.tv_exp_date.text.isNotEmpty() && mView.tv_store.text.isNotEmpty()) {
            mVm.setAssistiveNextEnable(true)
        } else {
            mVm.setAssistiveNextEnable(false)
        }
    }

    // Enqueues the group-tree request and fills the type spinner; the item spinner is reduced to
    // its hint until a type is picked.
    private fun getAssistive() {
        mKProgressHUD.show()
        RetrofitUtil(requireActivity(), mKProgressHUD)
                .enqueue(mApi.getAssistive(), object : ApiCallback<ModelData.V2AssistiveRes>() {
                    override fun onResponse(response: ModelData.V2AssistiveRes) {
                        val resData = response.data
                        if (resData != null) {

                            mAssistiveGroup = resData.treeData

                            // One slot more than the number of groups so that index 0 can hold the
                            // hint; for three groups the result is [hint, A, B, C].
                            val ar = Array(resData.treeData.size + 1) { "0" }
                            var counter = 0

                            for (itemList in resData.treeData) {
                                // Pre-increment puts the first group name at index 1, leaving
                                // index 0 for the hint set below.
                                ar[++counter] = itemList.name
                            }

                            assistivTypeAdapter?.setDates(ar.apply {
                                this[0] = getString(R.string.please_select_assistive_type)
                            })
                            assistivItemAdapter?.setDates(arrayOf(getString(R.string.please_select_assistive_item)))
                            mKProgressHUD.dismiss()
                        }
                    }
                })
    }

    // Passes the chosen tool id, date text and period text to the store list under string-resource
    // keys; the chosen store comes back through onActivityResult.
    private fun getAssistiveStore(toolId: String, date: String, time: String) {
        val intent = Intent(requireContext(), StoreListActivity::class.java)
        intent.apply {
            putExtra(getString(R.string.type_title), getString(R.string.assistive))
            putExtra(getString(R.string.toolId), toolId)
            putExtra(getString(R.string.ReservedDate), date)
            putExtra(getString(R.string.ReservedTime), time)
        }
        // Request code RESULT_STORE must match the check in onActivityResult, or the picked
        // store is ignored.
        startActivityForResult(intent, RESULT_STORE)
    }

    // Loads the dates and periods offered for one tool, clears any earlier date and rebuilds the
    // date picker and both time spinners from the response.
    private fun getTimeList(toolId: String) {
        mKProgressHUD.show()
        RetrofitUtil(requireActivity(), mKProgressHUD)
                .enqueue(mApi.auxiliaryTimeList(ModelData.V2AuxiliaryTimeReq(null, toolId)),
                        object : ApiCallback<BaseResponse<ModelData.V2AuxiliaryTimeList>>() {
                    override fun onResponse(response: BaseResponse<ModelData.V2AuxiliaryTimeList>) {
                        timeList = response.data
                        mView.tv_exp_date.text = ""
                        timeList?.let { time ->
                            if (time.date.isNotEmpty()) {
                                // The picker is set up with the first and last entries of
                                // time.date, converted by the view model, plus the current time; a
                                // date picked outside the list is still rejected later in
                                // updateTime.
                                initialTimePicker(requireContext(), getString(R.string.please_select_time),
                                        getString(
                                                R.string.format_day
                                        ),
                                        mVm.convertDateToLong(
                                                time.date[0]
                                        ),
                                        mVm.convertDateToLong(
                                                time.date[time.date.size - 1]
                                        ),
                                        System.currentTimeMillis())
                            }
                            if (time.times.isNotEmpty()) {
                                // Builds the period array with the hint in slot 0: periods "AM"
                                // and "PM" become [hint, "AM", "PM"].
                                val arTime = Array(time.times.size + 1) { "0" }.apply {
                                    this[0] = getString(R.string.please_select_period)
                                    for (i in 0 until time.times.size) {
                                        this[i + 1] = time.times[i].period
                                    }
                                }
                                periodAdapter?.let {
                                    it.setDates(arTime)
                                    mView.sp_exp_time.setSelection(0)
                                }
                                // Arrival times depend on the period, so the arrival spinner drops
                                // back to its hint until a period is chosen.
                                timeAdapter?.setDates(arrayOf(getString(R.string.please_select_time)))
                                // The listener is replaced on every fetch and captures this
                                // response's time, so period positions always refer to the latest
                                // list.
                                mView.sp_exp_time.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                        if (position > 0 && parent != null) {
                                            // A store found for another period may not apply, so
                                            // the store text is cleared.
                                            mView.tv_store.text = ""
                                            // The position is shifted past the hint row: position
                                            // 2 maps to time.times[1].
                                            val position2 = position - 1
                                            val ar = Array(time.times[position2].time.size + 1) { "0" }.apply {
                                                this[0] = getString(R.string.please_select_time)
                                                for (i in 0 until time.times[position2].time.size) {
                                                    this[i + 1] = time.times[position2].time[i]
                                                }
                                            }
                                            timeAdapter?.let {
                                                it.setDates(ar)
                                                mView.sp_arrival_time.setSelection(0)
                                            }
                                            checkField()
                                        }
                                    }

                                    override fun onNothingSelected(parent: AdapterView<*>?) {
                                    }
                                }
                            } else {
                                // With no periods offered, both time spinners are reduced to their
                                // hints and checkField disables the store field and next button.
                                periodAdapter?.let {
                                    it.setDates(arrayOf(getString(R.string.please_select_period)))
                                    mView.sp_exp_time.setSelection(0)
                                }
                                timeAdapter?.let {
                                    it.setDates(arrayOf(getString(R.string.please_select_time)))
                                    mView.sp_arrival_time.setSelection(0)
                                }
                                checkField()
                            }
                        }
                        mKProgressHUD.dismiss()
                    }
                })
    }

    // Wires the cascade: type to item, item to image and time list, and date or period changes to
    // clearing the store. Every change ends in checkField.
    private fun initListener() {
        mView.sp_assis_type.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the hint row and is ignored, so groundPosition keeps its previous
                // value.
                if (position > 0) {
                    groundPosition = position
                    assistivItemAdapter?.let {
                        // Item array for the chosen group, with the hint at index 0 and children
                        // from index 1; a group with two children yields three rows.
                        it.setDates(Array(mAssistiveGroup[position - 1].children.size + 1) { "0" }.apply {
                            this[0] = getString(R.string.please_select_assistive_item)
                            var counter = 0
                            for (itemList in mAssistiveGroup[position - 1].children) {
                                this[++counter] = itemList.name
                            }
                        })
                        mView.sp_assis_item.setSelection(0)
                    }
                    // A new type clears the date, store and both time spinners, because they
                    // belonged to the previous item.
                    initialDefault()
                    checkField()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Records childPosition before validating it, so selecting the hint row also stores 0 and
        // hides the image.
        mView.sp_assis_item.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                checkField()
                childPosition = position
                // Glide refuses to load into a destroyed activity, so the image load and time
                // fetch run only while the activity is alive.
                if ((groundPosition > 0) && (childPosition > 0) && (!CityPickerDialog().isActivityDestroyed(requireActivity()))) {
                    mView.ll_img.visibility = View.VISIBLE
                    Glide.with(requireActivity())
                            .load(mAssistiveGroup[groundPosition - 1].children[childPosition - 1].img)
                            .into(mView.iv_exp_img)
                    // Both indices are shifted by one to skip the hint rows when looking up the
                    // item in the tree.
                    getTimeList(mAssistiveGroup[groundPosition - 1].children[childPosition - 1].id)
                    mView.tv_store.text = ""
                    checkField()
                } else {
                    mView.ll_img.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        mView.sp_arrival_time.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                checkField()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // The field is clickable only when the storeEnable observer has enabled it; the text of
        // the selected period row is passed as the time.
        mView.tv_store.setOnClickListener {
            getAssistiveStore(
                    mAssistiveGroup[groundPosition - 1].children[childPosition - 1].id,
                    mView.tv_exp_date.text.toString(),
                    mView.sp_exp_time.selectedItem.toString()
            )
        }

        // The store depends on the date, so it is cleared before the picker opens; the picked
        // value arrives through updateTime.
        mView.tv_exp_date.setOnClickListener {
            mView.tv_store.text = ""
            checkField()
            if (isAdded && activity != null) {
                mTimePickerDialog?.let {
                    // show() is skipped while the dialog is already open, so a repeated tap does
                    // not reopen it.
                    if (!mTimePickerDialog!!.isShowing) {
                        mTimePickerDialog!!.show()
                    }
                }
            }
        }

        mView.bt_next.setOnClickListener {
            // Collects every selection into one request; forecastDate takes the arrival-time text,
            // and the item fields come from the tree through the offset indices.
            val addAssistiveReq = ModelData.V2AddAssistiveReq(
                reservedId = mReservedId,
                    reservedDate = mView.tv_exp_date.text.toString(),
                    reservedTime = mView.sp_exp_time.selectedItem.toString(),
                    forecastDate = mView.sp_arrival_time.selectedItem.toString(),
                    storeId = mStoreId,
                    toolId = mAssistiveGroup[groundPosition - 1].children[childPosition - 1].id,
                    img = mAssistiveGroup[groundPosition - 1].children[childPosition - 1].img,
                    storeName = mStoreName,
                    assistiveName = mAssistiveGroup[groundPosition - 1].children[childPosition - 1].name,
                    description = mAssistiveGroup[groundPosition - 1].children[childPosition - 1].description
            )
            // The request goes to the activity-scoped view model and, as JSON, to the confirm
            // screen.
            mVm.setAssistiveRes(addAssistiveReq)
            val intent = Intent(requireContext(), ExperienceConfirmActivity::class.java)
            intent.putExtra(getString(R.string.AssistiveData), Gson().toJson(addAssistiveReq))
            startActivity(intent)
        }
    }

    // Observers are bound to viewLifecycleOwner, so they stop delivering once this view is
    // destroyed.
    private fun initObserve() {
        if (isAdded) {
            mVm.storeEnable.observe(viewLifecycleOwner,
                    Observer { enable ->
                        mView.tv_store.isEnabled = enable
                    })
            mVm.assistiveNext.observe(viewLifecycleOwner,
                    Observer { enable ->
                        mView.bt_next.isEnabled = enable
                    })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // mView is inflated first because every helper called below reads its child views.
        mView = inflater.inflate(R.layout.fragment_find_assistive, container, false)
        mApi = WebServiceUtil.retrofit.create(ApiInterface::class.java)
        activity?.let { ac ->
            mVm = ViewModelProvider(ac, AssistiveViewModelFactory(ac.application))[AssistiveVM::class.java]
            initialProgress(context)
            // Adapters must exist before initialDefault, because it fills them through safe calls
            // that would otherwise do nothing.
            initial()
            initialDefault()
            // The tree request runs asynchronously, so the listeners are attached before its
            // response fills the type spinner.
            getAssistive()
            initListener()
            initObserve()

            return mView
        }
        // Reached only when no activity is attached, since the block above returns the view.
        throw Exception("Invalid Activity")
    }

    private fun initial() {
        // Each spinner gets its own empty adapter; rows are supplied later with setDates.
        this.assistivTypeAdapter = HintArrayAdapter(context as Activity, android.R.layout.simple_list_item_1, arrayOf())
        this.assistivItemAdapter = HintArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, arrayOf())
        this.periodAdapter = HintArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, arrayOf())
        this.timeAdapter = HintArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, arrayOf())
        assistivTypeAdapter?.let { mView.sp_assis_type.adapter = it }
        assistivItemAdapter?.let { mView.sp_assis_item.adapter = it }
        periodAdapter?.let { mView.sp_exp_time.adapter = it }
        timeAdapter?.let { mView.sp_arrival_time.adapter = it }
    }

    // Resets the date, store and both time spinners to empty or hint-only values, and is used both
    // at start-up and when the type changes.
    private fun initialDefault() {
        mView.tv_exp_date.text = ""
        mView.tv_store.text = ""
        periodAdapter?.setDates(arrayOf(getString(R.string.please_select_period)))
        timeAdapter?.setDates(arrayOf(getString(R.string.please_select_time)))
    }

    // Builds the store summary from the optional extras: name followed by the stop string, then
    // the phone number and a line break, then the address label and address; any missing extra is
    // left out.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the store list that were confirmed with RESULT_OK are used; a
        // cancelled pick leaves the previous store untouched.
        if ((requestCode == RESULT_STORE) && (resultCode == Activity.RESULT_OK)) {
            data?.apply {
                mStoreId = this.getIntExtra(getString(R.string.StoreId), 0)
            }

            var info = data?.getStringExtra(getString(R.string.StoreName))?.let { name ->
                mStoreName = name
                name + getString(R.string.stop)
            } ?: ""

            data?.getStringExtra(getString(R.string.tel))?.let { tel ->
                info += "$tel \n"
            }

            data?.getStringExtra(getString(R.string.StoreAddress))?.let { address ->
                info += getString(R.string.address) + address
            }

            data?.apply {
                // When the ReservedId extra is absent this stores 0, not the initial -1.
                mReservedId = this.getIntExtra(getString(R.string.ReservedId), 0)
            }

            requireView().tv_store.text = info
            // A filled store text can be the last missing requirement for the next button.
            checkField()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Receives the date picked in the base class's picker, and accepts it only if time.date
    // contains it.
    override fun updateTime(time: String?) {
        super.updateTime(time)
        if (time != null) {
            // Slashes become dashes so the picked text can be compared with the dash-separated
            // entries in time.date.
            val transformTime = time.replace("/", "-")
            timeList?.let { t ->
                val find = t.date.find { it == transformTime }
                if (find != null) {
                    mView.tv_exp_date.text = time
                } else {
                    // A date not on offer is cleared, and a dismiss-only alert names the rejected
                    // date.
                    mView.tv_exp_date.text = ""
                    AlertDialogHelper(requireContext())
                            .showAlert(getString(R.string.reminder), getString(R.string.no_exp_msg, transformTime), true, object : PositiveListener {
                                override fun positive(dialogInterface: DialogInterface) {
                                    dialogInterface.dismiss()
                                }
                            })
                }
            }
        } else {
            // A null time clears the date; if timeList is still null, a non-null time leaves the
            // field unchanged.
            mView.tv_exp_date.text = ""
        }

        // Runs on every path, so the enable flags always follow the date field.
        checkField()
    }
}

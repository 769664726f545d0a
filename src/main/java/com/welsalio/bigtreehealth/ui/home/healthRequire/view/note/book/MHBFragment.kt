/*
 * Shows one category of health-book records as a list. onCreateView reads an int type and a title
 * string from the arguments, builds the list adapter, and then observes mhbData on the activity's
 * view model. On each emission the title and type select one record list, and showNoDataModel
 * either shows the empty-state text or fills the adapter, newest first. Each item binds a nested
 * list of title/message pairs and a date label whose wording depends on the same title and type.
 * initView must run before initObserver, because the observer ignores emissions while the adapter
 * is null.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.note.book

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseFragment
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.book.MHBActivity
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.book.MHBData

/**
 * Suppresses lint's API-level check, which would otherwise flag calls such as removeIf (API 24)
 * below.
 */
@SuppressLint("NewApi")
class MHBFragment : BaseFragment() {
    private lateinit var mView: View

    /**
     * Read once, when the fragment object is constructed, not when its view is created.
     */
    private val vm = MHBActivity.getInstance().vm

    private var mDataAdapter: DataAdapter<MHBData.RData>? = null

    /**
     * Stays -1 if there are no arguments; if arguments exist without the key, getInt gives 0.
     * Neither value matches any branch below, so no list or date label is set.
     */
    private var type = -1
    private var typeTitle = ""

    private fun initObserver() {
        vm.mhbData.observe(viewLifecycleOwner) {
            // A null emission leaves the current list and visibility untouched.
            var data = it ?: return@observe
            if (mDataAdapter == null) return@observe
            mDataAdapter?.apply {
                // Compared against the localized resource string, so the caller must pass exactly
                // that string under the title key.
                if (typeTitle == getString(R.string.outpatient_information))
                    when (type) {
                        1 -> {
                            // removeIf changes the emitted list in place, so the dropped records
                            // are also gone for anything else holding the same data object.
                            data.r1?.let { list ->
                                // Records without a date are not shown
                                list.removeIf {
                                    it.r5 == ""
                                }
                                showNoDataModel(data.r1, this)
                            }
                        }
                        2 -> {
                            showNoDataModel(data.r2, this)
                        }
                        4 -> {
                            showNoDataModel(data.r4, this)
                        }
                        6 -> {
                            showNoDataModel(data.r6, this)
                        }
                        7 -> {
                            showNoDataModel(data.r7, this)
                        }
                        8 -> {
                            showNoDataModel(data.r8, this)
                        }
                        9 -> {
                            showNoDataModel(data.r9, this)
                        }
                        11 -> {
                            showNoDataModel(data.r11, this)
                        }
                    }
                else if (typeTitle == getString(R.string.adult_health_check)) {
                    when(type){
                        1 -> { showNoDataModel(data.r101, this)   }
                        2 -> { showNoDataModel(data.r102, this)   }
                        3 -> { showNoDataModel(data.r103, this)   }
                        4 -> { showNoDataModel(data.r104, this)   }
                        5 -> { showNoDataModel(data.r105, this)   }
                        6 -> { showNoDataModel(data.r106, this)   }
                        7 -> { showNoDataModel(data.r107, this)   }
                        8 -> { showNoDataModel(data.r108, this)   }
                    }
                }
            }
        }
    }

    /**
     * Null or empty hides the list and shows the no-data text. Otherwise the adapter gets a new
     * copy sorted by r5 in descending string order, e.g. "b","a","c" becomes "c","b","a". The
     * order is chronological only if r5 sorts lexically.
     */
    private fun showNoDataModel(data: ArrayList<MHBData.RData>?, dataAdapter: DataAdapter<MHBData.RData>) {
        if (data.isNullOrEmpty()) {
            mView.findViewById<TextView>(R.id.tv_no_data).visibility = View.VISIBLE
            mView.findViewById<RecyclerView>(R.id.rv_mhb).visibility = View.GONE
        } else {
            mView.findViewById<TextView>(R.id.tv_no_data).visibility = View.GONE
            mView.findViewById<RecyclerView>(R.id.rv_mhb).visibility = View.VISIBLE
            // Because the stable ascending sort is reversed, records with equal r5 also end up in
            // reverse of their input order.
            dataAdapter.update(data.sortedBy {
                it.r5
            }.reversed().toCollection(ArrayList()))
        }
    }

    fun initView() {
        mView.findViewById<RecyclerView>(R.id.rv_mhb).apply {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(this@MHBFragment.context)
        }

        // The bind lambda runs for every item bind. It reads type and typeTitle at bind time, not
        // when the adapter is built.
        mDataAdapter = DataAdapter.Builder<MHBData.RData>()
            .setLayoutId(R.layout.item_mhb)
            .addBindView{itemView, itemData, position ->
                itemView.findViewById<RecyclerView>(R.id.rv_mhb_content).apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    setHasFixedSize(false)
                }

                // A new inner adapter is created on every bind, but only when content is non-null.
                itemData.content?.let {
                    itemView.findViewById<RecyclerView>(R.id.rv_mhb_content).adapter =
                        DataAdapter.Builder<MHBData.Content>()
                            .setLayoutId(R.layout.item_mhb_content)
                            .setData(it)
                            .addBindView{cView, cData, cPosition ->
                                cView.findViewById<TextView>(R.id.tv_mhb_title).text = cData.title
                                // An empty message shows the R.string.no text instead of a blank.
                                if (cData.msg.isEmpty()){
                                    cView.findViewById<TextView>(R.id.tv_mhb_content).text =
                                        getString(R.string.no)
                                }else{
                                    cView.findViewById<TextView>(R.id.tv_mhb_content).text = cData.msg
                                }
                            }
                            .create()
                }

                if (typeTitle == getString(R.string.outpatient_information)){
                    when(type){
                        // Each label is a format string that takes r5 as its argument. Outpatient
                        // types not listed here leave the date text as it was.
                        1 -> itemView.findViewById<TextView>(R.id.tv_mhb_date).text = getString(R.string.seek_medical_date, itemData.r5)
                        2 -> itemView.findViewById<TextView>(R.id.tv_mhb_date).text = getString(R.string.admission_date, itemData.r5)
                        4 -> itemView.findViewById<TextView>(R.id.tv_mhb_date).text = getString(R.string.upload_date, itemData.r5)
                        6 -> itemView.findViewById<TextView>(R.id.tv_mhb_date).text = getString(R.string.vaccination_date, itemData.r5)
                        // Types 7 and 8 share one combined label, and types 9 and 11 reuse the
                        // type 1 label.
                        7, 8 -> itemView.findViewById<TextView>(R.id.tv_mhb_date).text = getString(R.string.seek_medical_admission_date, itemData.r5)
                        9, 11 -> itemView.findViewById<TextView>(R.id.tv_mhb_date).text = getString(R.string.seek_medical_date, itemData.r5)
                    }
                }else if(typeTitle == getString(R.string.adult_health_check)){
                    // Adult health checks use one date label for every type.
                    itemView.findViewById<TextView>(R.id.tv_mhb_date).text = getString(R.string.check_date, itemData.r5)
                }
            }
            .create()

        mDataAdapter?.let {
            mView.findViewById<RecyclerView>(R.id.rv_mhb).adapter = it
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = inflater.inflate(R.layout.fragment_mhb, container, false)

        // Argument keys are resource strings, so the sender must use the same resources.
        arguments?.getInt(getString(R.string.type))?.let {
            type = it
        }

        arguments?.getString(getString(R.string.type_title))?.let {
            typeTitle = it
        }

        // The adapter must exist before observing starts, or early emissions are dropped.
        initView()
        initObserver()
        return mView
    }

    /**
     * Only calls super; mView and the adapter are not cleared here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}

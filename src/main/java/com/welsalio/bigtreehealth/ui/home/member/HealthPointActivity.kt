/*
 * Shows the user's health point total, a rules text and a per-entry history, all taken from one
 * network call. onCreate sets the layout, the view model and mApi before calling initial and
 * initListener. That order is needed because initListener dereferences mApi with !! to start the
 * request. The response fills the total, stores the rules in mNotice for the menu dialog, and then
 * either shows an empty-state label or builds a DataAdapter whose bind step turns each entry's
 * type and style codes into a label.
 */
package com.welsalio.bigtreehealth.ui.home.member

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.viewModel.HomeVM
import com.welsalio.bigtreehealth.viewModel.HomeViewModelFactory
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.ApiInterface
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import com.welsalio.bigtreehealth.webservice.WebServiceUtil
import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener

class HealthPointActivity : BaseActivity() {
    /**
     * Holds the rules text from the last response. It is read only when the notice menu item is
     * tapped.
     */
    private var mNotice: String? = null
    private lateinit var vm: HomeVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_health_point)
        HomeViewModelFactory(application).let {
            vm = ViewModelProvider(this, it).get(HomeVM::class.java)
        }
        // Must be created before initListener runs, because the request there uses mApi!!.
        mApi = WebServiceUtil.retrofit.create<ApiInterface>(ApiInterface::class.java)
        initial()
        toolbarModel(findViewById(R.id.toolbar))
        initListener()
    }

    fun initial() {
        findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.home_health)
        findViewById<RecyclerView>(R.id.rv_health_point).setHasFixedSize(true)
        // The history is a vertical list.
        findViewById<RecyclerView>(R.id.rv_health_point).layoutManager = LinearLayoutManager(this)
    }

    fun initListener() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        // Returns false for every item, including after the notice dialog is shown.
        findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_notice -> {
                    // mNotice is null until a response with data arrives, and an empty text is
                    // shown in that case.
                    AlertDialogHelper(this).showDialog(
                        getString(R.string.points_rules), mNotice.orEmpty(),
                        true,
                        object : PositiveListener {
                            override fun positive(dialogInterface: DialogInterface) {
                                dialogInterface.dismiss()
                            }
                        }
                    )
                }
            }
            false
        }

        // The progress indicator is dismissed first thing in onResponse.
        showProgress(this)
        RetrofitUtil(this, mKProgressHUD).enqueue(
            mApi!!.getHealthList(),
            object : ApiCallback<BaseResponse<ModelData.HealthPoint>>() {
                override fun onResponse(response: BaseResponse<ModelData.HealthPoint>) {
                    dismissProgress()
                    // If data is null, nothing changes: the total, the list and mNotice keep their
                    // earlier values.
                    response.data?.apply {
                        mNotice = this.notice
                        findViewById<TextView>(R.id.tv_health_point).text = this.total
                        // An empty list shows the no-data label and hides the list. Otherwise the
                        // label is hidden and a new adapter is built for this response.
                        if (this.list.size == 0) {
                            findViewById<TextView>(R.id.tv_no_data).visibility = View.VISIBLE
                            findViewById<RecyclerView>(R.id.rv_health_point).visibility = View.GONE
                        } else {
                            findViewById<TextView>(R.id.tv_no_data).visibility = View.GONE
                            findViewById<RecyclerView>(R.id.rv_health_point).visibility =
                                View.VISIBLE
                            findViewById<RecyclerView>(R.id.rv_health_point).adapter =
                                DataAdapter.Builder<ModelData.HealthPointList>().setLayoutId(R.layout.item_home_health_point)
                                    .setData(this.list)
                                    .addBindView { itemView: View, itemData: ModelData.HealthPointList, position: Int ->
                                        itemView.findViewById<ConstraintLayout>(R.id.ll_health_point).visibility =
                                            View.VISIBLE
                                        // The type picks the label. Types 1 and 4 also add a
                                        // sub-label taken from the style. For a type outside 1 to
                                        // 5, tv_health_name keeps whatever text the view already
                                        // had.
                                        when (itemData.type) {
                                            1 -> {
                                                // A type-1 entry with style 0 hides the whole row,
                                                // although the date and points below are still
                                                // filled in.
                                                if (itemData.style == 0)
                                                    itemView.findViewById<ConstraintLayout>(R.id.ll_health_point).visibility =
                                                        View.GONE
                                                else {
                                                    itemView.findViewById<ConstraintLayout>(R.id.ll_health_point).visibility =
                                                        View.VISIBLE
                                                    // Style n from 1 to 12 appends element n-1 of the
                                                    // health array after a dash. For example, style 3
                                                    // gives health_content + "-" + healthValue[2]. Any
                                                    // other nonzero style leaves only health_content +
                                                    // "-". Style 12 needs the array to have at least 12
                                                    // entries.
                                                    var healthText =
                                                        getString(R.string.health_content) + "-"
                                                    val healthValue = resources.getStringArray(R.array.health)
                                                    when (itemData.style) {
                                                        1 -> healthText += healthValue[0]
                                                        2 -> healthText += healthValue[1]
                                                        3 -> healthText += healthValue[2]
                                                        4 -> healthText += healthValue[3]
                                                        5 -> healthText += healthValue[4]
                                                        6 -> healthText += healthValue[5]
                                                        7 -> healthText += healthValue[6]
                                                        8 -> healthText += healthValue[7]
                                                        9 -> healthText += healthValue[8]
                                                        10 -> healthText += healthValue[9]
                                                        11 -> healthText += healthValue[10]
                                                        12 -> healthText += healthValue[11]
                                                    }
                                                    itemView.findViewById<TextView>(R.id.tv_health_name).text =
                                                        healthText
                                                }
                                            }
                                            2 -> {
                                                itemView.findViewById<TextView>(R.id.tv_health_name).text =
                                                    getString(R.string.health_passbook)
                                            }
                                            3 -> {
                                                itemView.findViewById<TextView>(R.id.tv_health_name).text =
                                                    getString(R.string.e_medicine)
                                            }
                                            4 -> {
                                                // Styles 1, 2 and 3 append height, weight or head
                                                // directly, with no separator. Any other style
                                                // leaves only the base text.
                                                var recordText =
                                                    getString(R.string.baby_growth_record)
                                                when (itemData.style) {
                                                    1 -> recordText += getString(R.string.height)
                                                    2 -> recordText += getString(R.string.weight)
                                                    3 -> recordText += getString(R.string.head)
                                                }
                                                itemView.findViewById<TextView>(R.id.tv_health_name).text =
                                                    recordText
                                            }
                                            5 -> {
                                                itemView.findViewById<TextView>(R.id.tv_health_name).text =
                                                    getString(R.string.maternity_record)
                                            }
                                        }
                                        // Date and points are formatted through string resources
                                        // with placeholders, and this is done for every entry
                                        // whatever its type.
                                        itemView.findViewById<TextView>(R.id.tv_health_date).text =
                                            getString(R.string.health_date, itemData.date)
                                        itemView.findViewById<TextView>(R.id.tv_health_point).text =
                                            getString(
                                                R.string.health_point_unit,
                                                itemData.point
                                            )
                                    }.create()
                        }
                    }
                }
            })


    }
}

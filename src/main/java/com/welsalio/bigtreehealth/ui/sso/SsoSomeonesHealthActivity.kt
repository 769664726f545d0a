/*
 * Shows one member's health menu as a grid of tiles and opens the matching record screen when a
 * tile is tapped. onCreate reads the member's name and ID from the launching intent. initView then
 * fills the shared list with six fixed tiles, binds the grid once and requests the function list
 * from the server. When that call returns, an employee-health tile may be appended and the grid is
 * rebound from the same list. Each tile's click handler picks its target by comparing the tile
 * name with string resources, and forwards memberId as it stands at tap time.
 */
package com.welsalio.bigtreehealth.ui.sso

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.MainApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivitySomeonesHealthBinding
import com.welsalio.bigtreehealth.ui.WebViewActivity
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import android.widget.ImageView
import android.widget.TextView

class SsoSomeonesHealthActivity : BaseActivity() {
    /**
     * Stays null until initView sets the content view; setBinding does nothing while it is null.
     */
    var binding: ActivitySomeonesHealthBinding? = null
    var memberName: String? = null //被點開放者 Name
    /**
     * Forwarded to every record screen except the web view; it stays null if the intent carried no
     * extras or no such key.
     */
    private var memberId: String? = null
    /**
     * Backs the grid, and its order is the tile order; this code only ever appends to it.
     */
    val list = arrayListOf<ModelData.SubMainItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // readExtras has to run before initView, because setBinding copies memberName into the
        // title while binding.
        readExtras()
        initView()
    }

    private fun initView() {
        // Assigning the binding here, before setBinding runs, is what lets the first bind in
        // initView take effect.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_someones_health)
        // Each tile gets a label, an icon, a null function item and a short suffix shown under the
        // label; the label is also the click-dispatch key in setBinding, so it must equal the
        // resource string compared there.
        list.add(ModelData.SubMainItem(getString(R.string.measure_sugar), R.drawable.ic_m_suger, null, "(其他血液記錄)"))
        list.add(ModelData.SubMainItem(getString(R.string.measure_pressure), R.drawable.ic_m_pressure,
            null, "(膽固醇記錄)"))
        list.add(ModelData.SubMainItem(getString(R.string.oxygen), R.drawable.ic_m_oxygen, null, "記錄"))
        list.add(ModelData.SubMainItem(getString(R.string.fever), R.drawable.ic_m_temperature, null, "量測"))
        list.add(ModelData.SubMainItem(getString(R.string.weight), R.drawable.ic_m_body, null, "管理(BMI)"))
        // The member's health-check items (SsoOtherRecordActivity).
        list.add(ModelData.SubMainItem(getString(R.string.hospital), R.drawable.ic_m_other, null, "檢查記錄區"))
        // This first bind shows the six fixed tiles without waiting for the network.
        setBinding()
        getEmpHealthCheckData()
    }

    private fun getEmpHealthCheckData() {
        // The call is enqueued, so initView returns before the function list arrives, and only
        // onResponse changes the grid afterwards.
        RetrofitUtil(this, null).enqueue(apiInterface.getFunctionList(),
            object : ApiCallback<BaseResponse<ModelData.Function>>() {
                override fun onResponse(response: BaseResponse<ModelData.Function>) {
                    // The employee health item is appended last, and only when the response
                    // carries emp_health_check. Otherwise the grid shows just the six fixed
                    // items.
                    if (response?.data?.emp_health_check != null)
                        // For example, when emp_health_check is present the list grows to seven
                        // tiles and the new one sits at index 6; its functionItem carries the URL
                        // that is opened on tap.
                        list.add(
                            ModelData.SubMainItem(
                                getString(R.string.sso_employee_health), R.drawable.ic_m_other,
                                response.data?.emp_health_check, "檢查報告"
                            )
                        )
                    // The grid is first bound in initView with the six fixed items, and is
                    // bound again here once the function-list call returns through onResponse.
                    setBinding()
                }
            })
    }

    private fun readExtras() {
        // Without extras, both fields stay null, and the title then shows no text.
        intent?.extras?.let {
            // The keys are string resources, so the sending screen must put its extras under the
            // same resources.
            memberName = it.getString(getString(R.string.Title))
            memberId = it.getString(getString(R.string.MemberID))
        }
    }

    private fun setBinding() {
        binding?.let {
            //SubTitle,名字
            it.tvTitle.text = memberName
            //RV功能區
            it.rvFunc.adapter = DataAdapter.Builder<ModelData.SubMainItem>()
                .setLayoutId(R.layout.item_sub_main)
                .setData(list)
                .addBindView { v, itemData, index ->
                    //item Layout
                    v.findViewById<ConstraintLayout>(R.id.ll_sub_main).setBackgroundResource(R.drawable.ic_m_bg)
                    //icon
                    v.findViewById<ImageView>(R.id.iv_icon).setImageResource(itemData.icon)
                    //text
                    v.findViewById<TextView>(R.id.tv_sub_main).text = itemData.name
                    // The description view is made visible only when desc is non-null; every tile
                    // added in this code sets one.
                    itemData.desc?.let {
                        v.findViewById<TextView>(R.id.tv_sub_desc).visibility = View.VISIBLE
                        v.findViewById<TextView>(R.id.tv_sub_desc).text = itemData.desc
                    }
                    //click function
                    v.findViewById<ConstraintLayout>(R.id.ll_sub_main).setOnClickListener {
                        // Dispatch goes by displayed name: a tile whose name matches no branch
                        // does nothing on tap, and if two branches resolved to the same string,
                        // the first would win.
                        when (itemData.name) {
                            // The five measurement tiles all open SsoMeasureRecordActivity and
                            // differ only in the type_title value, which tells that screen which
                            // record kind to show.
                            getString(R.string.measure_sugar) -> {
                                Intent(
                                    this,
                                    SsoMeasureRecordActivity::class.java
                                ).let { i ->
                                    i.putExtra(
                                        getString(R.string.type_title),
                                        getString(R.string.sugar_record)
                                    )
                                    // memberId is read when the tile is tapped, not when the
                                    // adapter is built.
                                    i.putExtra(getString(R.string.MemberID), memberId)
                                    startActivity(i)
                                }
                            }
                            getString(R.string.measure_pressure) -> {
                                Intent(
                                    this,
                                    SsoMeasureRecordActivity::class.java
                                ).let { i ->
                                    i.putExtra(
                                        getString(R.string.type_title),
                                        getString(R.string.pressure_record)
                                    )
                                    i.putExtra(getString(R.string.MemberID), memberId)
                                    startActivity(i)
                                }
                            }
                            getString(R.string.oxygen) -> {
                                Intent(
                                    this,
                                    SsoMeasureRecordActivity::class.java
                                ).let { i ->
                                    i.putExtra(
                                        getString(R.string.type_title),
                                        getString(R.string.oxygen_record)
                                    )
                                    i.putExtra(getString(R.string.MemberID), memberId)
                                    startActivity(i)
                                }
                            }
                            getString(R.string.fever) -> {
                                Intent(
                                    this,
                                    SsoMeasureRecordActivity::class.java
                                ).let { i ->
                                    i.putExtra(
                                        getString(R.string.type_title),
                                        getString(R.string.temperature_record)
                                    )
                                    i.putExtra(getString(R.string.MemberID), memberId)
                                    startActivity(i)
                                }
                            }
                            getString(R.string.weight) -> {
                                Intent(
                                    this,
                                    SsoMeasureRecordActivity::class.java
                                ).let { i ->
                                    i.putExtra(
                                        getString(R.string.type_title),
                                        getString(R.string.body_record)
                                    )
                                    i.putExtra(getString(R.string.MemberID), memberId)
                                    startActivity(i)
                                }
                            }
                            getString(R.string.hospital) -> {
                                // The title passed on joins label and suffix, for example the
                                // hospital label directly followed by "檢查記錄區".
                                Intent(this, SsoOtherRecordActivity::class.java).let { i ->
                                    i.putExtra(getString(R.string.type_title), itemData.name + itemData.desc)
                                    i.putExtra(getString(R.string.MemberID), memberId)
                                    startActivity(i)
                                }
                            }
                            getString(R.string.sso_employee_health) -> {
                                // The access token currently held by MainApplication is appended
                                // as a token query parameter to the server-supplied URL, and it is
                                // read at tap time.
                                val url = "${itemData.functionItem?.url}?token=${MainApplication.sIns.mAccessToken}"
                                Intent(this, WebViewActivity::class.java).let { i ->
                                    i.putExtra(
                                        getString(R.string.sso_employee_health), url)
                                    startActivity(i)
                                }
                            }
                        }

                    }
                }.create()

            //Back
            it.ivBack.setOnClickListener {
                finish()
            }
        }
    }
}

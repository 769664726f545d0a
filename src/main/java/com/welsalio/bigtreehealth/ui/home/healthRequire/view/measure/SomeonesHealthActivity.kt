/*
 * Shows a menu of five health-record categories for one family member and opens the matching
 * record screen when a row is tapped. onCreate reads the member's name and id from the launching
 * intent into fields. initView then binds the layout, builds the menu list and attaches a
 * DataAdapter whose bind callback fills and wires each row. The click handler picks the target by
 * comparing the row's label text and forwards the stored member id. Because of this, the labels
 * used to build the list and the labels tested in the click handler must stay identical.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivitySomeonesHealthBinding

class SomeonesHealthActivity : BaseActivity() {
    /**
     * Filled from the intent extras. It stays null when the intent carries no extras, and is then
     * forwarded as null to every record screen.
     */
    private var memberId: String? = null
    var memberName: String? = null

    var binding: ActivitySomeonesHealthBinding? = null

    private fun readExtras() {
        intent?.let {
            it.extras?.run {
                // The extra keys are themselves string resources, so the key is the resource's
                // text, not its id. The same key resources are used when putting extras for the
                // next screens.
                memberName = getString(getString(R.string.Title))
                memberId = getString(getString(R.string.MemberID))
            }
        }
    }

    private fun initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_someones_health)

        //第二主頁面
        val subMenu = arrayListOf<ModelData.SubMainItem>().apply {
            add(ModelData.SubMainItem(getString(R.string.measure_sugar), R.drawable.ic_m_suger, desc = "(其他血液記錄)"))
            add(ModelData.SubMainItem(getString(R.string.measure_pressure), R.drawable.ic_m_pressure, desc = "(膽固醇記錄)"))
            add(ModelData.SubMainItem(getString(R.string.fever), R.drawable.ic_m_temperature, desc = "量測"))
            add(ModelData.SubMainItem(getString(R.string.weight), R.drawable.ic_m_body, desc = "管理(BMI)"))
            add(ModelData.SubMainItem(getString(R.string.hospital), R.drawable.ic_m_other, desc = "檢查記錄區"))
        }

        binding?.run {
            tvTitle.text = memberName
            rvFunc.adapter = DataAdapter.Builder<ModelData.SubMainItem>()
                .setLayoutId(R.layout.item_sub_main)
                .setData(subMenu)
                .addBindView { itemView, itemData, _ ->
                    itemView.findViewById<ConstraintLayout>(R.id.ll_sub_main).run {
                        setBackgroundResource(R.drawable.ic_m_bg)
                    }
                    itemView.findViewById<ImageView>(R.id.iv_icon).run {
                        setImageResource(itemData.icon)
                    }
                    itemView.findViewById<TextView>(R.id.tv_sub_main).run {
                        text = itemData.name
                    }

                    // A null desc leaves the description view in its layout default state; only a
                    // non-null value makes it visible.
                    if (itemData.desc != null) {
                        itemView.findViewById<TextView>(R.id.tv_sub_desc).run {
                            visibility = View.VISIBLE
                            text = itemData.desc
                        }
                    }
                    itemView.findViewById<ConstraintLayout>(R.id.ll_sub_main).setOnClickListener {
                        // Each branch compares the row's label with the same resource used to
                        // build subMenu. A label that matches no branch does nothing, because the
                        // when has no else.
                        when (itemData.name) {
                            // The first four categories all open MeasureRecordActivity and differ
                            // only in the record-type string passed under type_title.
                            getString(R.string.measure_sugar) -> {
                                val targetIntent =
                                    Intent(this@SomeonesHealthActivity, MeasureRecordActivity::class.java).apply {
                                        putExtra(getString(R.string.type_title), getString(R.string.sugar_record))
                                        putExtra(getString(R.string.MemberID), memberId)
                                    }
                                startActivity(targetIntent)
                            }
                            getString(R.string.measure_pressure) -> {
                                val targetIntent =
                                    Intent(this@SomeonesHealthActivity, MeasureRecordActivity::class.java).apply {
                                        putExtra(getString(R.string.type_title), getString(R.string.pressure_record))
                                        putExtra(getString(R.string.MemberID), memberId)
                                    }
                                startActivity(targetIntent)
                            }
                            //體溫
                            getString(R.string.fever) -> {
                                val targetIntent =
                                    Intent(this@SomeonesHealthActivity, MeasureRecordActivity::class.java).apply {
                                        putExtra(getString(R.string.type_title), getString(R.string.temperature_record))
                                        putExtra(getString(R.string.MemberID), memberId)
                                    }
                                startActivity(targetIntent)
                            }
                            getString(R.string.weight) -> {
                                val targetIntent =
                                    Intent(this@SomeonesHealthActivity, MeasureRecordActivity::class.java).apply {
                                        putExtra(getString(R.string.type_title), getString(R.string.body_record))
                                        putExtra(getString(R.string.MemberID), memberId)
                                    }
                                startActivity(targetIntent)
                            }
                            getString(R.string.hospital) -> {
                                val targetIntent =
                                    Intent(this@SomeonesHealthActivity, OtherRecordActivity::class.java).apply {
                                        // Here the title is the label followed directly by its
                                        // desc, for example the hospital label text with its desc
                                        // text appended, and the target is OtherRecordActivity
                                        // instead.
                                        putExtra(getString(R.string.type_title), itemData.name + itemData.desc)
                                        putExtra(getString(R.string.MemberID), memberId)
                                        // Only this branch sends isSelf; the measure screens
                                        // receive just the type and the member id.
                                        putExtra("isSelf", false)
                                    }
                                startActivity(targetIntent)
                            }
                        }
                    }
                }.create()

            // Closing returns to whichever screen launched this one, with nothing written back.
            ivBack.setOnClickListener {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // readExtras must run before initView, because the title is read from memberName while the
        // view is built.
        readExtras()
        initView()
    }
}

/*
 * Shows a health measurement report opened from a push notification. onCreate binds the layout and
 * decodes the notification JSON from the intent into a PushApp. initial then parses that object's
 * content string a second time as MdmMeasureData, and healthType picks which labels, values and
 * normal ranges fill up to three report rows. initListener makes the back arrow close the screen.
 * Both helpers dereference binding with !!, so they must run only after setContentView has
 * assigned it.
 */
package com.welsalio.bigtreehealth.ui.home.notification.view

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityNotificationMdmmeasureReportBinding
import com.welsalio.bigtreehealth.ui.home.data.MdmMeasureData

import app.common.PrefsManager

class NotificationMDMActivity : BaseActivity() {

    /**
     * Set once in onCreate from DataBindingUtil and read by both initListener and initial; it
     * stays null until then.
     */
    private var binding: ActivityNotificationMdmmeasureReportBinding? = null
    /**
     * Stays null unless the launching intent carries the NotificationData extra; initial reads it
     * with !!, so initial is only called after this has been assigned.
     */
    private var mData: ModelData.PushApp? = null

    //畫面初始化
    private fun initListener(){
        binding!!.let {
            it.ivBack.setOnClickListener {
                finish()
            }
        }
    }
    /**
     * Each case writes row 1 and, for some types, rows 2 and 3; rows not touched keep whatever the
     * layout defines.
     */
    private fun initial() {
        binding!!.let {
            it.tvMdmGreeting.text = mData!!.description
            // The content field is itself a JSON string, so it is decoded here separately from the
            // outer notification payload.
            val mDataRecord =
                PrefsManager.instance.gson.fromJson(mData!!.content, MdmMeasureData::class.java)
            // A healthType with no matching branch, such as "10", still shows the greeting but
            // leaves every report row as laid out.
            when (mData!!.healthType) {
                "1" -> { //血糖
                    it.tvMdmItem1.text = "血糖紀錄"
                    it.tvMdmReference1.text = "--"
                    // Only types "1", "5" and "8" make row 2 visible, and only "5" and "8" make
                    // row 3 visible.
                    it.llReport2.visibility = View.VISIBLE
                    it.tvMdmItem2.text = "血糖"
                    it.tvMdmValue2.text = mDataRecord.sugar_value
                    // Only "1" and "2" are matched explicitly, so any other sugar_type, null
                    // included, is shown as the bedtime case. For example, sugar_type "2" shows 飯後
                    // with the reference 小於 140 mg/dL.
                    when {
                        mDataRecord.sugar_type == "1" -> {
                            it.tvMdmValue1.text = "飯前"
                            it.tvMdmReference2.text = "正常值\n70-100 mg/dL"
                        }
                        mDataRecord.sugar_type == "2" -> {
                            it.tvMdmValue1.text = "飯後"
                            it.tvMdmReference2.text = "正常值\n小於 140 mg/dL"
                        }
                        else -> {
                            it.tvMdmValue1.text = "睡前"
                            it.tvMdmReference2.text = "正常值\n小於 120 mg/dL"
                        }
                    }
                }
                "2" -> { //血酮
                    it.tvMdmItem1.text = "血酮"
                    it.tvMdmValue1.text = mDataRecord.bk_value
                    it.tvMdmReference1.text = "正常值\n小於 0.6 mmol/l"

                }
                "3" -> { //尿酸
                    it.tvMdmItem1.text = "尿酸"
                    it.tvMdmValue1.text = mDataRecord.ua_value
                    it.tvMdmReference1.text = "正常值\n男 3.4-7.2 mg/dL\n女 2.4-6.1 mg/dL"
                }
                "4" -> { //血容積比
                    it.tvMdmItem1.text = "血容積比"
                    it.tvMdmValue1.text = mDataRecord.hb_value
                    it.tvMdmReference1.text = "正常值\n男 36-54%\n女 34-50%"
                }
                "5" -> { //血壓
                    // Blood pressure is the only type that fills all three rows from three
                    // separate fields: systolic, diastolic and pulse.
                    it.tvMdmItem1.text = "收縮壓"
                    it.tvMdmValue1.text = mDataRecord.systolic_value
                    it.tvMdmReference1.text = "正常值\n小於 120 mmHg"
                    it.llReport2.visibility = View.VISIBLE
                    it.tvMdmItem2.text = "舒張壓"
                    it.tvMdmValue2.text = mDataRecord.diastolic_value
                    it.tvMdmReference2.text = "正常值\n小於 80mmHg"
                    it.llReport3.visibility = View.VISIBLE
                    it.tvMdmItem3.text = "心跳"
                    it.tvMdmValue3.text = mDataRecord.pulse_value
                    it.tvMdmReference3.text = "正常值\n60-100 bpm"
                }

                "6" -> { //總膽固醇
                    it.tvMdmItem1.text = "總膽固醇"
                    it.tvMdmValue1.text = mDataRecord.tc_value
                    it.tvMdmReference1.text = "正常值\n110-200 mg/dL"
                }
                "7" -> { //血紅素
                    it.tvMdmItem1.text = "血紅素"
                    it.tvMdmValue1.text = mDataRecord.bool_value
                    it.tvMdmReference1.text = "正常值\n男 13-18 g/dL\n女 11-16 g/dL"
                }
                "8" -> { //身高
                    it.tvMdmItem1.text = "身高"
                    // Height and weight have no reference range ("--"); only the BMI row gets one.
                    it.tvMdmValue1.text = mDataRecord.height_value
                    it.tvMdmReference1.text = "--"
                    it.llReport2.visibility = View.VISIBLE
                    it.tvMdmItem2.text = "體重"
                    it.tvMdmValue2.text = mDataRecord.weight_value
                    it.tvMdmReference2.text = "--"
                    it.llReport3.visibility = View.VISIBLE
                    it.tvMdmItem3.text = "BMI"
                    it.tvMdmValue3.text = mDataRecord.bmi_value
                    it.tvMdmReference3.text = "正常值\n18.5-24"
                }
                "9" -> { //體溫
                    it.tvMdmItem1.text = "體溫"
                    it.tvMdmValue1.text = mDataRecord.tc_value
                    it.tvMdmReference1.text = "正常值\n36-37.6℃"
                }
                "11" -> { //體脂肪
                    it.tvMdmItem1.text = "體脂"
                    it.tvMdmValue1.text = mDataRecord.fat_value
                    it.tvMdmReference1.text = "--"
                }
            }
        }
    }

    //生命週期 on CREATE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //綁定佈局
        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_notification_mdmmeasure_report
            )
        // When the extra is missing, initial is skipped and the screen keeps its layout defaults,
        // but the back button is still wired below.
        if(intent.hasExtra(getString(R.string.NotificationData))){
            mData = Gson().fromJson(
                intent.getStringExtra(getString(R.string.NotificationData)),
                ModelData.PushApp::class.java
            )
            // Must come after both binding and mData are assigned, because initial dereferences
            // both with !!.
            initial()
        }


        //初始化
        initListener()

    }
}

/*
 * Serves two fixed lists of health-record categories and one holder for loaded MHBData.BData. The
 * lists are seeded at construction, while mhbData starts empty and changes only through setMHB.
 */
package com.welsalio.bigtreehealth.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.book.MHBData

class MhbVM(application: Application) : AndroidViewModel(application){
    /**
     * The ids here skip numbers, so they are not list positions; read the id from each entry
     * rather than using the index.
     */
    val outpatientData = MutableLiveData<ArrayList<ModelData.MeasureType>>().apply {
        value = arrayListOf(
            ModelData.MeasureType(1, "西醫門診資料"),
            ModelData.MeasureType(2, "住院資料"),
            ModelData.MeasureType(4, "過敏資料"),
            ModelData.MeasureType(6, "預防接種資料"),
            ModelData.MeasureType(7, "檢驗(查)結果"),
            ModelData.MeasureType(8, "影像或病檢驗(查)報告資料"),
            ModelData.MeasureType(9, "中醫門診資料"),
            ModelData.MeasureType(11, "癌症篩檢結果"),
        )
    }
    val healthData = MutableLiveData<ArrayList<ModelData.MeasureType>>().apply {
        value = arrayListOf(
            ModelData.MeasureType(1, "一般檢查"),
            ModelData.MeasureType(2, "血壓檢查"),
            ModelData.MeasureType(3, "血脂肪檢查"),
            ModelData.MeasureType(4, "血糖檢查"),
            ModelData.MeasureType(5, "腎功能檢查"),
            ModelData.MeasureType(6, "肝功能檢查"),
            ModelData.MeasureType(7, "B型肝炎檢查"),
            ModelData.MeasureType(8, "C型肝炎檢查"),
        )
    }
    val mhbData = MutableLiveData<MHBData.BData?>()
    /**
     * Uses postValue, so it may be called from a background thread; observers get the value later
     * on the main thread, and if several posts arrive before that, only the last is delivered.
     */
    fun setMHB(data: MHBData.BData?) {
        mhbData.postValue(data)
    }

}

/*
 * Holds the state of a pregnancy screen: today's date as display text, the selected egg id read
 * from stored preferences, and a symptom list plus a column-check flag that the screen replaces
 * through the two setters.
 */
package com.welsalio.bigtreehealth.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import app.common.PrefsManager
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.data.ModelData

import java.util.Calendar

class PregnantVM(application: Application) : AndroidViewModel(application){
    /**
     * Computed once when the view model is created, so it keeps that day's date for as long as the
     * instance lives.
     */
    val nowData = MutableLiveData<String>().apply {
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, hence the +1; a MONTH of 2 becomes "03" after
        // zero-padding.
        val month =
            String.format(
                "%02d",
                now.get(Calendar.MONTH) + 1
            )
        val day = String.format(
            "%02d",
            now.get(Calendar.DATE)
        )
        value = "${year}年${month}月${day}日"
    }
    val eggId = MutableLiveData<Int>().apply {
        // -1 when no baby-to-be is selected yet (the egg_id preference is empty).
        val data = PrefsManager.instance.getString(application.getString(R.string.egg_id))
        // Any non-numeric stored text also falls back to -1.
        value = data.toIntOrNull() ?: -1
    }
    val symptomDataList = MutableLiveData<ArrayList<ModelData.BottomSheetList>>().apply {
        value = arrayListOf()
    }
    var checkColumn = MutableLiveData<Boolean>().apply {
        value = false
    }
    fun setSymptomDataList(data: ArrayList<ModelData.BottomSheetList>) {
        symptomDataList.value = data
    }
    fun setCheckColumn(check:Boolean) {
        checkColumn.value = check
    }

}

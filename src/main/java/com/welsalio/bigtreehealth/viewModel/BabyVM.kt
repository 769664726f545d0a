/*
 * Gives the UI a timestamp string, the selected baby id and a replaceable list of symptom entries,
 * all set once in init when the view model is created.
 */
package com.welsalio.bigtreehealth.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.common.PrefsManager
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.data.ModelData
import java.util.Calendar

class BabyVM(application: Application) : AndroidViewModel(application) {
    val nowDataTime: MutableLiveData<String> =  MutableLiveData()
    val babyId: MutableLiveData<Int> =  MutableLiveData()
    val symptomDataList: MutableLiveData<ArrayList<ModelData.BottomSheetList>> =  MutableLiveData()
    init {
        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR]
        // Calendar months start at 0, hence the +1; %02d pads, so March becomes 03.
        val month = String.format("%02d", cal[Calendar.MONTH] + 1)
        val day = String.format("%02d", cal[Calendar.DAY_OF_MONTH])
        val time = String.format("%02d:%02d", cal[Calendar.HOUR_OF_DAY], cal[Calendar.MINUTE])
        // Fixed at construction and not refreshed later; a time of 9:05 is written as 09:05 after
        // the year, month and day markers.
        nowDataTime.value = "${year}年${month}月${day}日 $time"
        // -1 when no baby is selected yet (the baby_id preference is empty).
        babyId.value = PrefsManager.instance.getString(application.getString(R.string.baby_id)).toIntOrNull() ?: -1
        // Starts as an empty list rather than null, so observers can read it before
        // setSymptomDataList is called.
        symptomDataList.value = arrayListOf()
    }
    fun setSymptomDataList(data: ArrayList<ModelData.BottomSheetList>) {
        symptomDataList.value = data
    }
}

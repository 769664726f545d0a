/*
 * Holds state for an assistive flow as LiveData: three Boolean flags and one V2AddAssistiveReq,
 * each replaced through its own setter, plus a helper that turns yyyy-MM-dd text into epoch
 * milliseconds.
 */
package com.welsalio.bigtreehealth.viewModel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.welsalio.bigtreehealth.data.ModelData
import java.text.SimpleDateFormat

class AssistiveVM(application: Application) : AndroidViewModel(application) {

    val assistiveNext = MutableLiveData<Boolean>()
    val storeNext = MutableLiveData<Boolean>()
    val storeEnable = MutableLiveData<Boolean>()
    val assistiveRes = MutableLiveData<ModelData.V2AddAssistiveReq>()

    /**
     * The setters use value, which LiveData only accepts on the main thread.
     */
    fun setAssistiveNextEnable(tag: Boolean) {
        assistiveNext.value = tag
    }

    fun setStoreNextEnable(tag: Boolean) {
        storeNext.value = tag
    }

    fun setStoreEnable(tag: Boolean) {
        storeEnable.value = tag
    }

    fun setAssistiveRes(data: ModelData.V2AddAssistiveReq) {
        assistiveRes.value = data
    }

    @SuppressLint("SimpleDateFormat")
    fun convertDateToLong(date: String): Long {
        val simpleDate = SimpleDateFormat("yyyy-MM-dd")
        val newDate = date
        val conventedDate = simpleDate.parse(newDate)
        return conventedDate!!.time
    }

}

/*
 * Keeps state for a service-satisfaction form: track labels, the question list, added detail
 * entries and the checkField flag. setSatisfactionContentList loads the questions, setTag records
 * a star choice and comment on one of them, and check then recomputes checkField from the whole
 * list.
 */
package com.welsalio.bigtreehealth.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.welsalio.bigtreehealth.data.ModelData

class ServiceVM(application: Application) : AndroidViewModel(application){
    val checkField = MutableLiveData<Boolean>()
    val serviceTrack = MutableLiveData<ArrayList<String>>().apply({
        value = arrayListOf(
            "居家無礙",
            "安心團隊",
        )
    })
    val satisfactionContentList = MutableLiveData<ArrayList<ModelData.SatisfactionContentList>>()
    val addSatisfactionDataList = MutableLiveData<ArrayList<ModelData.AddSatisfactionDetail>>()

    /**
     * Walks the questions in order and stops at the first unanswered one, leaving checkField
     * false; the return exits check itself because forEach is inline. A null or empty list leaves
     * checkField unchanged. Example: a STAR item with point 3, then a required item with no
     * comment, sets true and then false.
     */
    fun check() {
        satisfactionContentList.value?.let {list->
            list.forEach {
                if(it.type == "STAR"){
                    checkField.value = it.point != null
                    if(it.point == null) {
                        return
                    }
                }else{
                    if(it.required != 0 && it.comment == null) {
                        checkField.value = false
                        return
                    }
                    checkField.value = true
                }
            }
        }
    }

    fun setSatisfactionContentList(data: ArrayList<ModelData.SatisfactionContentList>) {
        satisfactionContentList.value = data
    }

    /**
     * Edits the question in place without setting the LiveData value, so observers are not told;
     * call check afterwards to refresh checkField.
     */
    fun setTag(parent:Int,children:Int,comment:String?) {
        satisfactionContentList.value?.let {
            // With children 2, evaluation items at indices 0, 1 and 2 get tag true and every later
            // one false.
            it[parent].point = children
            // stars up to the chosen one are marked
            it[parent].evaluationList.forEachIndexed { i, item ->
                item.tag = children >= i
            }
            // A null comment keeps whatever comment the question already has.
            comment?.let { text ->
                it[parent].comment = text
            }
        }
    }


}

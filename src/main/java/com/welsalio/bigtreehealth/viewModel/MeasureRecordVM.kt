/*
 * Holds fixed, ready-filled lists for a health-record screen: groups of MeasureType entries, a
 * selectable MeasureProject list, label lists for tabs and note menus, and one editable note list.
 * Each list lives in a MutableLiveData seeded at construction, so an observing screen receives a
 * value at once. Only the take-care note lists change later, through the three setters, and
 * setNoteTakeCareList expects its list to exist before it can insert into it.
 */
package com.welsalio.bigtreehealth.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.welsalio.bigtreehealth.data.ModelData.MeasureProject
import com.welsalio.bigtreehealth.data.ModelData.MeasureType

class MeasureRecordVM (application: Application) : AndroidViewModel(application){

    /**
     * The ids in these five groups are separate from the running numbers in measureList; the same
     * label sits under 5 in measurePressure and under 1 there.
     */
    val measureSugar = MutableLiveData<ArrayList<MeasureType>>().apply({
        value = arrayListOf(
            MeasureType(1, "血糖"),
            MeasureType(2, "血酮"),
            MeasureType(3, "尿酸"),
            MeasureType(4, "血容積"),
            MeasureType(7, "血紅素"),
        )
    })
    val measurePressure = MutableLiveData<ArrayList<MeasureType>>().apply({
        value = arrayListOf(
            MeasureType(5, "血壓"),
            MeasureType(6, "總膽固醇")
        )
    })

    val measureTemperature = MutableLiveData<ArrayList<MeasureType>>().apply({
        value = arrayListOf(
            MeasureType(9, "體溫"),
        )
    })
    val measurePosture = MutableLiveData<ArrayList<MeasureType>>().apply({
        value = arrayListOf(
            MeasureType(8, "身高/體重"),
            MeasureType(11, "體脂"),
            MeasureType(12, "BMI"),
        )
    })
    val measureOxygen = MutableLiveData<ArrayList<MeasureType>>().apply({
        value = arrayListOf(
            MeasureType(148, "血氧"),
        )
    })
    val text = MutableLiveData<ArrayList<String>>().apply({
        value = arrayListOf(
            "焦點",
            "推薦",
            "娛樂",
            "國內",
            "生活",
            "國際",
            "訂閱",
            "電影",
            "音樂",
            "NBA",
            "中職",
            "運動",
            "理財",
            "健康",
            "鄉民",
            "人際",
            "星座",
            "親子",
            "美食",
            "旅遊",
            "潮流時尚",
            "科技",
            "汽車",
            "宅品味",
            )
    })
    val myNoteList = MutableLiveData<ArrayList<String>>().apply({
        value = arrayListOf(
            "生理紀錄",
            "照護紀錄",
            "孕產紀錄",
            "嬰幼紀錄",
            "基因檢測",
        )
    })
    /**
     * The boolean is true for the first five projects and false for the rest, and the numbers run
     * 1 to 12 in list order.
     */
    val measureList = MutableLiveData<ArrayList<MeasureProject>>().apply{
        value = arrayListOf(
            MeasureProject("血壓", 1,true),
            MeasureProject("血糖", 2,true),
            MeasureProject("血酮", 3,true),
            MeasureProject("尿酸", 4,true),
            MeasureProject("血容積比", 5,true),
            MeasureProject("血紅素", 6,false),
            MeasureProject("總膽固醇", 7,false),
            MeasureProject("體溫", 8,false),
            MeasureProject("BMI", 9,false),
            MeasureProject("腰圍", 10,false),
            MeasureProject("體脂", 11,false),
            MeasureProject("其他紀錄", 12,false),
        )
    }

    val noteList = MutableLiveData<ArrayList<String>>().apply{
        value = arrayListOf(
            "我的筆記",
            "照護筆記",
        )
    }
    val noteMainList = MutableLiveData<ArrayList<String>>().apply{
        value = arrayListOf(
            "健康筆記",
            "健康存摺",
            "保健分析",
            "藥歷查詢",
        )
    }

    /**
     * Starts with no value, so setNoteTakeCareList with non-null text does nothing until a list
     * has been set.
     */
    val noteTakeCareList = MutableLiveData<ArrayList<String>>()
    val noteTakeCareCommonList = MutableLiveData<ArrayList<String>>().apply{
        value = arrayListOf(
            "媽媽筆記",
        )
    }
    fun setNoteTakeCare(data:ArrayList<String>) {
        noteTakeCareList.value = data
    }
    fun setNoteTakeCareCommon(data:ArrayList<String>) {
        noteTakeCareCommonList.value = data
    }
    /**
     * Null resets the list to two entries ending in "add"; non-null text goes in at size minus
     * one, e.g. ["爸爸筆記","add"] plus "X" inserts at index 1, giving ["爸爸筆記","X","add"].
     */
    fun setNoteTakeCareList(data:String?){
        if (data != null) {
            noteTakeCareList.value?.let {list->
                val key = noteTakeCareList.value!!
                // insert before the last entry
                list.add(key.size - 1,data)
                // The list is changed in place, so assigning the same instance back is what makes
                // observers receive the update.
                noteTakeCareList.value = list
            }
        } else {
            noteTakeCareList.value = arrayListOf(
                "爸爸筆記",
                "add",
            )
        }

    }
}

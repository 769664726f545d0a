/*
 * Holds a fixed list of check items that observers read through LiveData. The list is filled once
 * when the view model is created, and nothing here changes it afterwards.
 */
package com.welsalio.bigtreehealth.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welsalio.bigtreehealth.data.ModelData

import java.util.ArrayList

class SsoMeasureVM(application: Application) : AndroidViewModel(application) {

    /**
     * This is exposed as read-only LiveData, and the MutableLiveData stays inside this
     * initializer, so callers cannot post new values without a cast.
     */
    val ssoMeasureList: LiveData<ArrayList<ModelData.SsoCheckItemBean>> = MutableLiveData<ArrayList<ModelData.SsoCheckItemBean>>().apply {
        // There are fourteen entries, each pairing a numeric code with a display label, and
        // observers receive them in this order.
        value = arrayListOf(
            ModelData.SsoCheckItemBean(80,"血糖"),
            ModelData.SsoCheckItemBean(83,"尿酸"),
            ModelData.SsoCheckItemBean(82,"血容積"),
            ModelData.SsoCheckItemBean(86,"血紅素"),
            ModelData.SsoCheckItemBean(84,"血壓"),
            ModelData.SsoCheckItemBean(87,"身高體重"),
            ModelData.SsoCheckItemBean(94,"白血球(WBC)"),
            ModelData.SsoCheckItemBean(26,"血清麩丙酮轉氨基脢(GPT/ALT)"),
            ModelData.SsoCheckItemBean(41,"膽固醇(Cholesterol)"),
            ModelData.SsoCheckItemBean(42,"三酸甘油酯(Triglyceride)"),
            ModelData.SsoCheckItemBean(43,"高密度脂蛋白膽固醇(HDL-C)"),
            ModelData.SsoCheckItemBean(44,"低密度脂蛋白膽固醇(LDL-C)"),
            ModelData.SsoCheckItemBean(67,"尿蛋白(Urinary Protein)"),
            ModelData.SsoCheckItemBean(112,"尿潛血(Occult Blood)")
        )
    }
}

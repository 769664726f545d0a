package com.welsalio.bigtreehealth.data

class ModelData {

    /**
     * All 34 entries are required and non-null with no defaults, so a Function can only be built
     * with every item supplied.
     */
    data class Function(
        val useDrugService: FunctionItem,
        val reservedDrug: FunctionItem,
        val remindDrug: FunctionItem,
        val mutualDrug: FunctionItem,
        val listDrug: FunctionItem,
        val healthCareService: FunctionItem,
        val smartTest: FunctionItem,
        val healthReport: FunctionItem,
        val healthInsurance: FunctionItem,
        val healthAnalysis: FunctionItem,
        val happyLifeService: FunctionItem,
        val storeActivity: FunctionItem,
        val healthSpeech: FunctionItem,
        val reservedAuxiliary: FunctionItem,
        val companyShopping: FunctionItem,
        val auxiliaryToolService: FunctionItem,
        val smartBuy: FunctionItem,
        val auxiliaryPicker: FunctionItem,
        val houseSave: FunctionItem,
        val saveGroup: FunctionItem,
        val serviceTrack: FunctionItem,
        val satisfactionSurvey: FunctionItem,
        val pay: FunctionItem,
        val Fubon: FunctionItem,
        val Bluetooth: FunctionItem,
        val memberPOS: FunctionItem,
        val staffArea: FunctionItem,
        val supervisor: FunctionItem,
        val supportFlow: FunctionItem,
        val supportAdvisory: FunctionItem,
        val proBuy: FunctionItem,
        val pharmacistList: FunctionItem,
        val telemedicine: FunctionItem,
        val emp_health_check: FunctionItem,
    )

    /**
     * Every flag defaults to false except outSideOpen, so FunctionItem() has no url and isOpen
     * false while outSideOpen is still true. The two flags are independent of each other.
     */
    data class FunctionItem(
        val url: String? = null,
        val isWebView: Boolean = false,
        val useToken: Boolean = false,
        val isOpen: Boolean = false,
        //外部開關，true為外部能正常點擊
        val outSideOpen: Boolean = true,
    )
}

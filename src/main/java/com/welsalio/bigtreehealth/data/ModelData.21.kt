package com.welsalio.bigtreehealth.data

class ModelData {
    /**
     * Equality and copy() cover all six strings.
     */
    data class BluDevice(
        val Name: String,
        val NickName: String,
        val Type: String,
        val Content: String,
        val Info: String,
        val Image: String,
    )

    /**
     * Data is non-null with no default, so a response cannot be built without a CheckInput.
     */
    data class CheckInputRes(
        val StatusCode: Int,
        val Message: String,
        val Data: CheckInput,
        val Title: String
    )

    data class CheckInput(
        val Check: Boolean,
    )

    /**
     * Inside ModelData the simple name Function means this class, not kotlin.Function, so lambda
     * types here need the full kotlin.Function name. Every entry is non-null with no default, so
     * building one takes all 34 FunctionItem values.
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
        val emp_health_check: FunctionItem
    )
}

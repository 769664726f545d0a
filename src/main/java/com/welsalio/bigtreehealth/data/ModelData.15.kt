package com.welsalio.bigtreehealth.data

class ModelData {
    //BabyVaccine
    data class BabyVaccineRes(
        val StatusCode: Int,
        val Message: String,
        var Title: String,
        var Data: BabyVaccine
    )

    data class BabyVaccine(
        val Ready: ArrayList<BabyVaccineItem>,
        val Finish: ArrayList<BabyVaccineItem>
    )

    /**
     * Hospital defaults to null and isOpen to false, so both may be left out when building an
     * item.
     */
    data class BabyVaccineItem(
        var ID: Int,
        val Title: String,
        val Date: String,
        val Memo: String,
        val Hospital: String? = null,
        var isOpen: Boolean = false
    )

    //BabyStatus
    data class BabyStatusRes(
        val StatusCode: Int,
        val Message: String,
        var Title: String,
        var Data: BabyStatus
    )

    /**
     * Every count defaults to zero, so BabyStatus() with no arguments gives an all-zero status.
     */
    data class BabyStatus(
        var BreastMilk: Int = 0,
        val BottleFeed: Int = 0,
        val Food: Int = 0,
        val Diaper: Int = 0
    )

    //BabyFeed
    data class BabyFeed(
        val Total: Int,
        val Type: Int,
        var Date: String
    )

    //BabyGrow
    data class BabyGrow(
        val Record: ArrayList<BabyGrowRecord>,
        val YStyle: ArrayList<Int>
    )

}

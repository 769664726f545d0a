package com.welsalio.bigtreehealth.ui.home.data

import java.util.ArrayList

class HospitalData {
    data class Response(
        val store: ArrayList<CityItem>
    )

    data class CityItem(
        val city: String,
        val area: ArrayList<String>
    ){
        /**
         * Printing or listing an item shows only the city, not its areas.
         */
        override fun toString(): String {
            return city
        }
    }

    data class Area(
        val name:String,
        val districts:ArrayList<Districts>
    ){
        override fun toString(): String {
            return name
        }
    }

    data class Districts(
        val zip:String,
        val name:String
    ){
        override fun toString(): String {
            return name
        }
    }

    data class Request(
        val StatusCode: Int,
        val Message: String,
        var Data:Response
    )

    data class Store(
        val StatusCode: Int,
        val Message: String,
        val Data: StoreList
    )

    /**
     * store and hospital default to null while favorite defaults to an empty list, so only
     * favorite can be read without a null check.
     */
    data class StoreList(
        var store: ArrayList<StoreItem>? = null,
        var hospital:ArrayList<StoreItem>? = null,
        val favorite: ArrayList<StoreItem> = arrayListOf()
    )

    /**
     * Every field defaults to null except reserved_id, which defaults to 0.
     */
    data class StoreItem(
        val ItemID: Int? = null,
        val StoreId: Int? = null,
        val StoreCode: String? = null,
        var Name: String? = null,
        var Tel: String? = null,
        var Address: String? = null,
        val Url: String? = null,
        val IsFavorite: Int? = null,
        val DrugTaking:String? = null,
        val reserved_id: Int? = 0
    ){
        /**
         * A null StoreCode or Name prints as the text "null", so StoreCode null with Name "A"
         * gives "null A".
         */
        override fun toString(): String {
            return "$StoreCode $Name"
        }
    }


    data class HospitalGroup(
        val type:String,
        val items: ArrayList<StoreItem>
    )

    data class FavoriteRequest(
        val AccessToken: String,
        val ItemID: Int
    )

    data class FavoriteResponse(
        val StatusCode: Int,
        val Message: String,
        val Title:String
    )
}

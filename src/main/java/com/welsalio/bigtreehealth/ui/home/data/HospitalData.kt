/*
 * Gson-mapped models for a city and area picker and for store and hospital listings. Request wraps
 * a status code, a message and a Response of cities. Store wraps a StoreList that splits items
 * into store, hospital and favorite lists. FavoriteRequest sends an access token with an item id,
 * and FavoriteResponse returns a status, message and title.
 */
package com.welsalio.bigtreehealth.ui.home.data

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class HospitalData {
    data class Response(
        val store: ArrayList<CityItem>
    )

    /**
     * Areas here are plain strings, not Area objects, and toString yields only the city.
     */
    data class CityItem(
        val city: String,
        val area: ArrayList<String>
    ){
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
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Data") var data:Response
    )

    data class Store(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Data") val data: StoreList
    )

    /**
     * store and hospital default to null, while favorite defaults to an empty list.
     */
    data class StoreList(
        var store: ArrayList<StoreItem>? = null,
        var hospital:ArrayList<StoreItem>? = null,
        val favorite: ArrayList<StoreItem> = arrayListOf()
    )

    data class StoreItem(
        @SerializedName("ItemID") val itemID: Int? = null,
        @SerializedName("StoreId") val storeId: Int? = null,
        @SerializedName("StoreCode") val storeCode: String? = null,
        @SerializedName("Name") var name: String? = null,
        @SerializedName("Tel") var tel: String? = null,
        @SerializedName("Address") var address: String? = null,
        @SerializedName("Url") val url: String? = null,
        @SerializedName("IsFavorite") val isFavorite: Int? = null,
        @SerializedName("DrugTaking") val drugTaking:String? = null,
        val reserved_id: Int? = 0
    ){
        /**
         * For storeCode "A1" and name "Clinic" this gives "A1 Clinic"; a null part renders as
         * "null" in the template.
         */
        override fun toString(): String {
            return "$storeCode $name"
        }
    }


    data class HospitalGroup(
        val type:String,
        val items: ArrayList<StoreItem>
    )

    /**
     * Without annotations, AccessToken and ItemID serialize under exactly these property names.
     */
    data class FavoriteRequest(
        val AccessToken: String,
        val ItemID: Int
    )

    data class FavoriteResponse(
        @SerializedName("StatusCode") val statusCode: Int,
        @SerializedName("Message") val message: String,
        @SerializedName("Title") val title:String
    )
}

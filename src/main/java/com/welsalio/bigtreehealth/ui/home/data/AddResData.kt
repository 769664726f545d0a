/*
 * Groups nullable text fields for two users, a store and five image slots into one Serializable
 * value.
 */
package com.welsalio.bigtreehealth.ui.home.data

import java.io.Serializable

/**
 * Every parameter defaults to null, so AddResData() builds an empty instance that callers can fill
 * field by field.
 */
data class AddResData(
    var needUserName: String? = null,
    var needUserIDC: String? = null,
    var needUserBir: String? = null,
    var getUserName: String? = null,
    var getUserMobile: String? = null,
    var storeCode: String? = null,
    var storeName: String? = null,
    var storePhone: String? = null,
    var storeAddress: String? = null,
    var img1: String? = null,
    var img2: String? = null,
    var img3: String? = null,
    var img4: String? = null,
    var img5: String? = null
) : Serializable

package com.welsalio.bigtreehealth.ui.home.data

import java.io.Serializable

/**
 * Serializable, so it can pass through Java serialization whole; every field is nullable and
 * defaults to null.
 */
data class AddResData(
    var NeedUserName: String? = null,
    var NeedUserIDC: String? = null,
    var NeedUserBir: String? = null,
    var GetUserName: String? = null,
    var GetUserMobile: String? = null,
    var StoreCode: String? = null,
    var StoreName: String? = null,
    var StorePhone: String? = null,
    var StoreAddress: String? = null,
    var Img1: String? = null,
    var Img2: String? = null,
    var Img3: String? = null,
    var Img4: String? = null,
    var Img5: String? = null
) : Serializable

package com.welsalio.bigtreehealth.data

import java.util.ArrayList

class ModelData {
    data class Response(
        val StatusCode: Int,
        val Message: String,
        var Title: String
    )

    data class Clause(
        val agree: String,
        val privacy: String,
        val pos: String,
        val sync: String
    )

    data class LoginRes(
        val StatusCode: Int,
        val Message: String,
        var Data: Login,
        val Title: String
    )

    /**
     * ft_member is the only nullable field in these types, so code reading a Login must handle its
     * absence; every other field is declared non-null.
     */
    data class Login(
        val AccessToken: String,
        val MemberID: String,
        val isVIP: Int,
        val ft_member: FtMember?
    )

    data class FtMember(
        val account: String,
        val name: String,
        val state: String,
        val phone: String
    )

    /**
     * Data is a mutable java.util.ArrayList held in a var, so both the list and its contents can
     * be changed after construction.
     */
    data class NoviceRes(
        val StatusCode: Int,
        val Message: String,
        var Data: ArrayList<CarouseContentData>
    )

    data class BuyUrl(
        var LoginUrl: String,
        val BuyUrl: String,
        val VipLoginUrl: String,
        val VipBuyUrl: String,
        val BuyReturn: String,
        val HealthLoginUrl: String,
        val HealthBuyUrl: String,
        val outSideOpen: Int
    )

}

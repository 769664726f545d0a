/*
 * Mutable holder for a member ID, a nullable access token and two flags; memberID defaults to -99.
 */
package com.welsalio.bigtreehealth.ui.home.data

class LoginUserData {
    var memberID: Int = -99
    var accessToken:String ? = null
    var isVIP:Int = 0
    var isIsFullRecognition:Boolean = false
}

/*
 * Header name and header-line constants; HEADER_AUTH is a whole "Name: value" line, and being
 * const it can be used in annotation arguments.
 */
package com.welsalio.bigtreehealth.webservice

object WebSource {

    const val HEADER_COOKIE = "cookie"

    const val HEADER_AUTH = "Content-Type: application/json;charset=UTF-8"

}

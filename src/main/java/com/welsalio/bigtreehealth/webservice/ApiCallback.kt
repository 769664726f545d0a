/*
 * Base for API result callbacks: subclasses implement onResponse, while onFailure is final and
 * does nothing.
 */
package com.welsalio.bigtreehealth.webservice

import android.content.Context

abstract class ApiCallback<T> private constructor(private val context: Context?) {

    abstract fun onResponse(response: T)


    fun onFailure(throwable: Throwable?) {
    }

    protected constructor() : this(null)
}

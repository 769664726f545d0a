/*
 * OkHttp interceptor that stops requests when the device has no connected network, and otherwise
 * adds an AccessToken header before passing the request on.
 */
package com.welsalio.bigtreehealth.webservice

import android.content.Context
import android.net.ConnectivityManager

import com.welsalio.bigtreehealth.application.MainApplication

import app.common.NetworkException

import okhttp3.Interceptor
import okhttp3.Response

class ConnectionInterceptor(private val mContext: Context) : Interceptor {

    private fun isConnected(): Boolean {
        val connectivityManager = mContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo counts as offline.
        return activeNetwork != null && activeNetwork.isConnected
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return if (!isConnected()) {
            // This is thrown before proceed, so nothing goes down the chain while offline.
            throw NetworkException()
        } else {
            val builder = chain.request().newBuilder()
            // The token is read from MainApplication on every request, so each call picks up its
            // current value.
            builder.addHeader("AccessToken", "Basic " + MainApplication.sIns.mAccessToken)
            chain.proceed(builder.build())
        }
    }
}

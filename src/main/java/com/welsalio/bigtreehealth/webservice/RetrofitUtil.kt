package com.welsalio.bigtreehealth.webservice

import android.app.Activity
import app.common.CityPickerDialog
import app.common.NetworkException
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.github.rupinderjeet.kprogresshud.KProgressHUD
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Runs a Call and hands only a successful body to the callback. The HUD, when given, is shown
 * while the call runs and dismissed before the callback or the error dialog. Errors go to
 * CityPickerDialog.showErrorDialog, whose StatusCode 499 branch ends the session at LoginActivity.
 */
class RetrofitUtil(private val activity: Activity?, private val hud: KProgressHUD?) {

    /**
     * App API: success is HTTP 2xx with a body whose StatusCode is 200. A null call does nothing.
     */
    fun <T> enqueue(call: Call<T>?, callback: ApiCallback<in T>) {
        start(call, callback) { body -> statusCode(Gson().toJsonTree(body)) == 200 }
    }

    /**
     * Partner (doctor) API: its bodies carry result/status instead of StatusCode, and the callers
     * read those themselves, so any HTTP 2xx body counts as success.
     */
    fun <T> doctorEnqueue(call: Call<T>?, callback: ApiCallback<in T>) {
        start(call, callback) { true }
    }

    private fun <T> start(call: Call<T>?, callback: ApiCallback<in T>, isSuccess: (T) -> Boolean) {
        if (call == null) return
        if (!CityPickerDialog().isActivityDestroyed(activity)) hud?.show()
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                dismissHud()
                val body = response.body()
                if (response.isSuccessful && body != null && isSuccess(body)) {
                    callback.onResponse(body)
                } else if (body != null) {
                    showError(Gson().toJson(body), null)
                } else {
                    // A non-2xx reply keeps its JSON (StatusCode, Title, Message) in the error body.
                    val error = try {
                        response.errorBody()?.string()
                    } catch (e: Exception) {
                        null
                    }
                    if (statusCode(parse(error)) != null) showError(error, null)
                    else showError(null, NetworkException().message)
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                t.printStackTrace()
                dismissHud()
                if (!call.isCanceled) showError(null, NetworkException().message)
                callback.onFailure(t)
            }
        })
    }

    private fun dismissHud() {
        if (!CityPickerDialog().isActivityDestroyed(activity)) hud?.dismiss()
    }

    private fun showError(response: String?, message: String?) {
        val activity = activity
        if (activity != null && !CityPickerDialog().isActivityDestroyed(activity)) {
            CityPickerDialog().showErrorDialog(activity, response, message)
        }
    }

    private fun parse(json: String?): Any? = try {
        Gson().fromJson(json, JsonObject::class.java)
    } catch (e: Exception) {
        null
    }

    private fun statusCode(tree: Any?): Int? = try {
        (tree as? JsonObject)?.get("StatusCode")?.asInt
    } catch (e: Exception) {
        null
    }
}

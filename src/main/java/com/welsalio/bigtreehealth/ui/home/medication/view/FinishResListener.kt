/*
 * Runs the upload for ResDetailActivity and reports the result, reading and writing that
 * activity's files, imageList, mAddResData and hud directly. positive rebuilds files from the
 * image paths, shows a progress HUD and starts FileUploader. The callback updates the HUD's
 * percent, then dismisses it and shows either the server's success message or an error. Each later
 * dismiss or dialog first checks whether the activity is destroyed, because the upload can finish
 * after the user has left.
 */
package com.welsalio.bigtreehealth.ui.home.medication.view

import android.content.DialogInterface
import android.content.Intent

import com.google.gson.Gson
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.webservice.FileUploader

import app.common.CityPickerDialog
import app.common.NetworkException
import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener

import io.github.rupinderjeet.kprogresshud.KProgressHUD

import retrofit2.Response

/**
 * Positive button of the "send the reservation" dialog: uploads the picked images with the
 * reservation (FileUploader, api_drug_taking_add.php). On success the server's message is shown;
 * confirming it closes the reservation screens and opens the reservation records.
 */
class FinishResListener(private val activity: ResDetailActivity) : PositiveListener {
    override fun positive(dialog: DialogInterface) {
        dialog.dismiss()
        // Cleared first, so a second send after a failed one does not upload the same paths twice.
        activity.files.clear()
        activity.imageList.forEach { item ->
            item.path?.let { activity.files.add(it) }
        }
        activity.hud = KProgressHUD.create(activity)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel("上傳中…")
            .show()
        FileUploader(activity).uploadFiles(
            activity.files,
            activity.mAddResData,
            object : FileUploader.FileUploaderCallback {
                override fun onProgressUpdate(currentPercent: Int, totalPercent: Int) {
                    // The HUD shows the overall progress, e.g. a totalPercent of 40 becomes "40%".
                    activity.hud?.setDetailsLabel("$totalPercent%")
                }

                override fun onEntityTooLarge() {
                    dismissHud()
                    showError(null, "照片檔案過大，請減少照片張數後再送出")
                }

                override fun onError() {
                    dismissHud()
                    showError(null, NetworkException().message)
                }

                override fun onFinish(responses: Response<ModelData.Response>?) {
                    dismissHud()
                    val body = responses?.body()
                    // Success needs both a 2xx reply and a statusCode of 200 in the body; a 2xx
                    // body with any other code goes to the error dialog as raw JSON.
                    if (responses?.isSuccessful == true && body?.statusCode == 200) {
                        if (CityPickerDialog().isActivityDestroyed(activity)) return
                        AlertDialogHelper(activity).showAlert(
                            body.title,
                            body.message,
                            false,
                            object : PositiveListener {
                                override fun positive(dialog: DialogInterface) {
                                    dialog.dismiss()
                                    // Closes every reservation step (MedActivity through this
                                    // screen) before the records page opens.
                                    SysApplication.instance?.exit()
                                    activity.startActivity(
                                        Intent(activity, ResRecordActivity::class.java)
                                    )
                                }
                            })
                    } else if (body != null) {
                        showError(Gson().toJson(body), null)
                    } else {
                        // A non-2xx reply keeps its JSON (StatusCode, Title, Message) in the
                        // error body.
                        val error = try {
                            // A failed read counts as no error body, and fromJson gives null for
                            // it.
                            responses?.errorBody()?.string()
                        } catch (e: Exception) {
                            null
                        }
                        val parsed = try {
                            Gson().fromJson(error, ModelData.Response::class.java)
                        } catch (e: Exception) {
                            null
                        }
                        // A body that parses but keeps statusCode 0 is treated like an unreadable
                        // one and gets the generic network message; otherwise the raw error JSON
                        // is shown.
                        if (parsed != null && parsed.statusCode != 0) showError(error, null)
                        else showError(null, NetworkException().message)
                    }
                }
            })
    }

    private fun dismissHud() {
        // The HUD is dismissed only while the activity is alive.
        if (!CityPickerDialog().isActivityDestroyed(activity)) activity.hud?.dismiss()
    }

    private fun showError(response: String?, message: String?) {
        if (!CityPickerDialog().isActivityDestroyed(activity)) {
            CityPickerDialog().showErrorDialog(activity, response, message)
        }
    }
}

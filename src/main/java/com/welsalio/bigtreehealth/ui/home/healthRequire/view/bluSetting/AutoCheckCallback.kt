/*
 * After the server accepts the request, stores the state of the cb_auto_blu checkbox and tells the
 * activity to finish synchronizing.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.bluSetting

import android.widget.CheckBox
import app.common.PrefsManager
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.webservice.ApiCallback

class AutoCheckCallback(private val activity: BluDeviceDetailActivity) : ApiCallback<ModelData.Response>() {
    override fun onResponse(response: ModelData.Response) {
        // The value is saved as the string "true" or "false" under "BluAuto", and this happens
        // before synchronizeFinish runs.
        PrefsManager.instance.putString("BluAuto", activity.findViewById<CheckBox>(R.id.cb_auto_blu).isChecked.toString())
        activity.synchronizeFinish()
    }
}

/*
 * Shows the user's medication patients, fetched from getMedUserList(1), in a RecyclerView through
 * MedUserAdapter, and hands the chosen patient on to the next screen. onCreate sets the layout,
 * reads the intent extras and builds the list in initial, wires the buttons in listener, then
 * loads the data. Tapping a patient writes that patient into an AddResData carried in this
 * activity's own intent. In edit-reservation mode that intent is returned as the result; otherwise
 * it is forwarded to DrugTakingActivity. Adding or editing goes through AddMedActivity under
 * ADD_REQUEST, and an OK result reloads the list.
 */
package com.welsalio.bigtreehealth.ui.home.medication.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.PopupMenu
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.ui.home.data.AddResData
import com.welsalio.bigtreehealth.ui.home.data.MedUserData
import com.welsalio.bigtreehealth.ui.home.medication.model.MedUserAdapter
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import com.luck.picture.lib.entity.LocalMedia

import app.common.CityPickerDialog
import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener

import java.io.Serializable

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MedActivity : BaseActivity() {

    /**
     * Read from the edit_res extra in initial; it decides whether a tap returns a result or opens
     * DrugTakingActivity.
     */
    private var isEditRes = false
    /**
     * Stays null unless the caller passed one; on the first tap without one, it is built from the
     * tapped patient.
     */
    private var mAddResData:AddResData?=null
    /**
     * Starts empty and is replaced by the caller's image list only when that extra is present.
     */
    private var imageList:ArrayList<LocalMedia>? = ArrayList()
    /**
     * Reloads the whole list, so deletes, adds, edits and pull-to-refresh all end here. The
     * response fills the adapter, clears the progress HUD and the refresh spinner, and toggles the
     * empty-state text.
     */
    fun getMedUserData() {
        showProgress(this)
        RetrofitUtil(
            this,
            kProgressHUD
        ).enqueue(apiInterface.getMedUserList(1), object :
            ApiCallback<BaseResponse<ArrayList<MedUserData>>>() {

            override fun onResponse(response: BaseResponse<ArrayList<MedUserData>>) {
                response.let {
                    medUserAdapter?.setDataSetChanged(it.data)
                    dismissProgress()
                    // With 0 patients the empty text shows and AddMedActivity opens at once; an OK
                    // result from it triggers this load again through onActivityResult.
                    if(it.data.size>0){
                        findViewById<TextView>(R.id.noData).visibility= View.GONE
                        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing=false
                    }else{
                        findViewById<TextView>(R.id.noData).visibility= View.VISIBLE
                        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing=false
                        // No patients yet: open the add screen right away
                        startActivityForResult(Intent(this@MedActivity, AddMedActivity::class.java),ADD_REQUEST)
                    }
                }
            }
        })
    }
    /**
     * Still null when the adapter is built; rows arrive later through setDataSetChanged.
     */
    private var arrayListDate: ArrayList<MedUserData>? = null
    private var medUserAdapter: MedUserAdapter?=null
    /**
     * Has to run before the first load, because onResponse reaches the adapter only through a safe
     * call and would skip the update if it were null.
     */
    private fun initial(){
        if (intent.hasExtra(getString(R.string.edit_res))) {
            isEditRes = intent.getBooleanExtra(getString(R.string.edit_res), false)
        }
        if (intent.hasExtra(getString(R.string.addResData))) {
            val obj = intent.getSerializableExtra(getString(R.string.addResData))
            // Keeps the extra only if it is an AddResData; any other value leaves null, so the
            // next tap builds a new one.
            mAddResData = if (obj is AddResData) obj else null
        }
        if(intent.hasExtra(getString(R.string.reservation_add_image))){
            imageList = intent.getParcelableArrayListExtra(getString(R.string.reservation_add_image))
        }
        medUserAdapter=MedUserAdapter(1, this,arrayListDate)
        medUserAdapter?.setListener(object : MedUserAdapter.ItemListener {
            override fun onItemClick(data: MedUserData, view: View) {
                // Only name, idc and birthday are overwritten on existing data, so the other
                // reservation fields from the caller are kept.
                if (mAddResData == null) {
                    mAddResData = AddResData(data.name, data.idc, data.birthday)
                } else {
                    mAddResData?.needUserName = data.name
                    mAddResData?.needUserIDC = data.idc
                    mAddResData?.needUserBir = data.birthday
                }
                // Reusing this activity's intent carries every original extra along to the next
                // screen or back to the caller.
                intent.putExtra(getString(R.string.addResData), mAddResData as Serializable)
                if (isEditRes) {
                    // Editing a reservation: hand the selected patient back to the caller
                    imageList?.let {
                        // Images are attached only when the list has at least one item; setClass
                        // sits inside the let, so it is skipped when imageList is null.
                        if (it.size > 0) intent.putExtra(
                            getString(R.string.reservation_add_image),
                            it as Serializable
                        )
                        intent.setClass(this@MedActivity,ResDetailActivity::class.java)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    // This activity stays open under DrugTakingActivity, so back returns to the
                    // patient list.
                    intent.setClass(this@MedActivity, DrugTakingActivity::class.java)
                    startActivity(intent)
                    overridePendingTransition(R.anim.slid_left_in, R.anim.slid_right_out)
                }
            }

            @SuppressLint("NewApi")
            override fun onItemLongClick(data: MedUserData, view: View) {
                // The long-press menu is anchored to the pressed row, and its items come from
                // popup_menu_health_data, inflated just before it is shown.
                val popupMenu = PopupMenu(this@MedActivity, view)
                popupMenu.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        // A status code of 200 reloads the list. Any other code shows the response
                        // body as JSON in an error dialog, and a network failure shows its message
                        // as a toast.
                        R.id.item_delete -> apiInterface.deleteMedUser(1, data.userID!!).enqueue(
                            object : Callback<ModelData.Response> {
                                override fun onResponse(
                                    call: Call<ModelData.Response>,
                                    response: Response<ModelData.Response>
                                ) {
                                    if (response.isSuccessful) {
                                        response.body()?.let {
                                            if (it.statusCode == 200) getMedUserData() else CityPickerDialog().showErrorDialog(
                                                this@MedActivity, Gson().toJson(response.body())
                                            )
                                        }
                                    }
                                }

                                override fun onFailure(call: Call<ModelData.Response>, t: Throwable) {
                                    showToast(t.message)
                                }
                            })
                        // Editing reuses the add screen, with the edit flag set and the patient
                        // passed as the commonDate extra; its result is handled like an add.
                        R.id.item_edit -> {
                            val intent = Intent(this@MedActivity, AddMedActivity::class.java)
                            intent.putExtra(getString(R.string.edit), true)
                            intent.putExtra(getString(R.string.commonDate), data)
                            startActivityForResult(intent, ADD_REQUEST)
                        }
                    }
                    false
                }
                popupMenu.inflate(R.menu.popup_menu_health_data)
                popupMenu.show()
            }
        })
        // The list uses a vertical linear layout, and every row goes through medUserAdapter.
        findViewById<RecyclerView>(R.id.recyclerMed).layoutManager=LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerMed).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recyclerMed).adapter=medUserAdapter
    }

    /**
     * Back closes the screen, add opens AddMedActivity for a result, and pulling down reloads the
     * list. Help shows an informational dialog whose positive button only dismisses it.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun listener() {
        findViewById<FrameLayout>(R.id.back).setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.add).setOnClickListener {
            val intent = Intent(this, AddMedActivity::class.java)
            startActivityForResult(intent, ADD_REQUEST)
        }
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            getMedUserData()
        }
        findViewById<FrameLayout>(R.id.help).setOnClickListener {
            val title = getString(R.string.select_patient)
            val message = getString(R.string.please_select_med_msg)
            AlertDialogHelper(this@MedActivity).show(title, message, true,  object : PositiveListener {
                override fun positive(dialogInterface: DialogInterface) {
                    dialogInterface.dismiss()
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled add or edit leaves the list as it was; only an OK result from ADD_REQUEST
        // refetches.
        if (requestCode == ADD_REQUEST && resultCode == Activity.RESULT_OK) {
            getMedUserData()
        }
    }

    /**
     * The layout must be set before initial and listener call findViewById. The activity is
     * registered with SysApplication before the views are wired and the first load starts.
     */
    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_res_med)
        SysApplication.instance?.addActivity(this)
        initial()
        listener()
        getMedUserData()
    }

}

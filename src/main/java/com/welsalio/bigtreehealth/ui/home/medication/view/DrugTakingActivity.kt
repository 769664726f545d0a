/*
 * Lists the medication users returned by getMedUserList(2) and lets the user pick, edit, delete or
 * add one while a reservation (AddResData) is carried through the flow. initial() reads the
 * launching intent's extras and builds the MedUserAdapter and its click handlers only when an
 * AddResData came in. It must run before getDrugUserData(), because the response is pushed into
 * that adapter. The add button, the edit menu entry and an empty list all open
 * AddDrugTakingActivity with ADD_REQUEST, and an OK result reloads the list.
 */
package com.welsalio.bigtreehealth.ui.home.medication.view

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.common.CityPickerDialog
import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener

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

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DrugTakingActivity : BaseActivity() {
    private var medUserAdapter: MedUserAdapter? = null
    /**
     * Passed to the adapter as its initial data while still null. Later results reach the adapter
     * through setDataSetChanged, not through this field.
     */
    private var arrayListDate: ArrayList<MedUserData>? = null
    /**
     * Starts empty and is replaced by the launching intent's image list when one is supplied. It
     * is only forwarded onward in the edit-reservation path.
     */
    private var imageList: ArrayList<LocalMedia>? = ArrayList()
    private var mAddResData: AddResData? = null
    /**
     * True when the screen was opened to change the user of an existing reservation, so picking a
     * user returns a result instead of starting a new screen.
     */
    private var isEditRes = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_res_drug_taking)
        SysApplication.instance?.addActivity(this)

        initial()
        listener()
        getDrugUserData()
    }

    fun getDrugUserData() {
        showProgress(this)
        RetrofitUtil(this,kProgressHUD).enqueue(
            apiInterface.getMedUserList(2),
            object : ApiCallback<BaseResponse<ArrayList<MedUserData>>>() {
                override fun onResponse(response: BaseResponse<ArrayList<MedUserData>>) {
                    // The adapter exists only when an AddResData arrived. Without one the list is
                    // never filled, though the no-data label still reflects the response.
                    if (medUserAdapter != null) {
                        medUserAdapter!!.setDataSetChanged(response.data)
                    }
                    dismissProgress()
                    // Both branches stop the swipe-refresh spinner, so a pull-to-refresh ends
                    // whenever onResponse runs.
                    if (response.data.isNotEmpty()) {
                        findViewById<TextView>(R.id.noData).visibility = View.GONE
                        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                    } else {
                        findViewById<TextView>(R.id.noData).visibility = View.VISIBLE
                        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false

                        // With no users yet and a reservation in progress, the add screen opens
                        // straight away. The same happens after each refresh or reload that comes
                        // back empty.
                        mAddResData?.let {
                            val intent = Intent(this@DrugTakingActivity, AddDrugTakingActivity::class.java)
                            intent.putExtra(getString(R.string.addResData), it)
                            startActivityForResult(intent, ADD_REQUEST)
                        }
                    }
                }
            })
    }


    private fun initial() {
        // Each extra is read only if present, so missing keys keep the defaults: a null
        // AddResData, isEditRes false and the empty image list.
        if (intent.hasExtra(getString(R.string.addResData))) {
            mAddResData = intent.getSerializableExtra(getString(R.string.addResData)) as? AddResData
        }
        if (intent.hasExtra(getString(R.string.edit_res))) {
            isEditRes=intent.getBooleanExtra(getString(R.string.edit_res), false)
        }
        if (intent.hasExtra(getString(R.string.reservation_add_image))) {
            imageList = intent.getParcelableArrayListExtra(getString(R.string.reservation_add_image))
        }

        if (mAddResData != null) {
            medUserAdapter = MedUserAdapter(2, this, arrayListDate)
            medUserAdapter?.setListener(object : MedUserAdapter.ItemListener {
                @SuppressLint("NewApi")
                override fun onItemLongClick(data: MedUserData, view: View) {
                    val menu = PopupMenu(this@DrugTakingActivity, view)
                    menu.setOnMenuItemClickListener { item: MenuItem ->
                        when (item.itemId) {
                            R.id.item_edit -> {
                                val intent =
                                    Intent(this@DrugTakingActivity, AddDrugTakingActivity::class.java)
                                // Edit mode passes the existing MedUserData under commonDate with
                                // the edit flag set. It uses the same ADD_REQUEST code, so a
                                // successful edit also triggers a reload.
                                intent.putExtra(getString(R.string.edit), true)
                                intent.putExtra(getString(R.string.commonDate), data)
                                startActivityForResult(intent, ADD_REQUEST)
                            }

                            R.id.item_delete -> {
                                var userID = data.userID!!

                                // Deletion skips RetrofitUtil and handles the raw Retrofit
                                // callback. Only a successful HTTP response whose body has
                                // statusCode 200 refreshes the list. Any other status code shows
                                // the body as JSON in an error dialog, and a network failure shows
                                // the throwable's message as a toast.
                                apiInterface.deleteMedUser(2, userID)
                                    .enqueue(object : Callback<ModelData.Response?> {
                                        override fun onResponse(
                                            call: Call<ModelData.Response?>,
                                            response: Response<ModelData.Response?>
                                        ) {
                                            if (response.isSuccessful) {
                                                response.body()?.let {
                                                    if (it.statusCode == 200) {
                                                        getDrugUserData()
                                                    } else {
                                                        CityPickerDialog().showErrorDialog(
                                                            this@DrugTakingActivity,
                                                            Gson().toJson(it)
                                                        )
                                                    }
                                                }
                                            }
                                        }

                                        override fun onFailure(call: Call<ModelData.Response?>, t: Throwable) {
                                            showToast(t.message)
                                        }
                                    })

                            }
                        }
                        false
                    }
                    menu.inflate(R.menu.popup_menu_health_data)
                    menu.show()
                }

                override fun onItemClick(data: MedUserData, view: View) {
                    mAddResData?.let {
                        it.getUserName = data.name
                        it.getUserMobile = data.mobile
                    }
                    // The activity's own launching intent is reused, so every extra it arrived
                    // with travels on to the next screen along with the AddResData, now holding
                    // the chosen user's name and mobile.
                    intent.putExtra(getString(R.string.addResData),  mAddResData!!)

                    if (isEditRes) {
                        imageList?.let {
                            // An empty image list is not put back; only a non-empty one is written
                            // again under reservation_add_image.
                            val imgList = if (it.isEmpty()) null else it
                            if (imgList != null)
                                intent.putParcelableArrayListExtra(getString(R.string.reservation_add_image), imgList)
                        }

                        // Setting a class on a result intent starts nothing. The caller receives
                        // this intent with RESULT_OK in its onActivityResult, and this screen
                        // closes.
                        intent.setClass(this@DrugTakingActivity, ResDetailActivity::class.java)
                        setResult(RESULT_OK, intent)
                        finish()

                    } else {
                        // The non-edit flow labels the next screen with the reservation title and
                        // slides to StoreListActivity, leaving this screen on the back stack.
                        intent.putExtra(getString(R.string.type_title), getString(R.string.reservation_title))

                        intent.setClass(this@DrugTakingActivity, StoreListActivity::class.java)
                        startActivity(intent)
                        overridePendingTransition(R.anim.slid_left_in, R.anim.slid_right_out)

                    }
                }
            })

        }
        // When no AddResData came in, medUserAdapter is still null here, so the RecyclerView gets
        // no adapter.
        findViewById<RecyclerView>(R.id.recycleDrugTaking).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycleDrugTaking).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recycleDrugTaking).adapter = medUserAdapter
    }

    private fun listener() {
        findViewById<FrameLayout>(R.id.back).setOnClickListener { finish() }
        findViewById<Button>(R.id.add).setOnClickListener {
            // The add button does nothing unless a reservation is in progress.
            mAddResData?.let {
                val intent = Intent(this@DrugTakingActivity, AddDrugTakingActivity::class.java)
                intent.putExtra(getString(R.string.addResData), it)
                startActivityForResult(intent, ADD_REQUEST)
            }
        }

        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener { getDrugUserData() }

        findViewById<ImageView>(R.id.help).setOnClickListener {
            val dialog = AlertDialogHelper(this@DrugTakingActivity)
            dialog.showConfirmDialog(
                getString(R.string.select_drug_taking),
                getString(R.string.please_select_drug_msg),
                true,
                object : PositiveListener {
                    override fun positive(dialogInterface: DialogInterface) {
                        dialogInterface.dismiss()
                    }

                })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the add/edit screen reloads the list; a cancelled add leaves the
        // current list in place.
        if (requestCode == ADD_REQUEST && resultCode == RESULT_OK) {
            //add or edit
            getDrugUserData()
        }
    }
}

/*
 * Shows one reservation in one of two modes, chosen by whether the launching intent carries the
 * res_number extra. In detail mode it fetches the record by id through drugDetail and hides every
 * edit control. In draft mode it renders an AddResData passed in the intent, lets the user re-edit
 * sections in other activities and replace up to five images. imageList is the shared image state:
 * it is filled from the intent, the system picker, the Album library or the server response, and
 * each time it is rebuilt into SelectedImage items pushed to mAdapter. onCreate must run initial
 * before listener, because listener captures imageList and relies on the mode already being set.
 */
package com.welsalio.bigtreehealth.ui.home.medication.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.ui.home.data.AddResData
import com.welsalio.bigtreehealth.ui.home.medication.view.AddImageActivity.ImageType
import com.welsalio.bigtreehealth.ui.home.medication.view.AddImageActivity.SelectedImage
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.api.widget.Widget
import io.github.rupinderjeet.kprogresshud.KProgressHUD
import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener

/**
 * Draft mode is marked by itemId staying below zero; the back button, the back key and the visible
 * controls all branch on that mode.
 */
class ResDetailActivity : BaseActivity() {
    private var themeId = 0

    /**
     * Replaced wholesale by every image source rather than appended to, so it always holds just
     * the latest selection or the server's list.
     */
    var imageList = ArrayList<AlbumFile>()
    var files = ArrayList<String>()

    var hud: KProgressHUD? = null

    /**
     * Stays -1 in draft mode; only the res_number branch of initial overwrites it with the
     * reservation id.
     */
    private var itemId = -1

    /**
     * Assigned only in the draft branch of initial and in onActivityResult, so detail mode never
     * initialises it.
     */
    lateinit var mAddResData: AddResData

    /**
     * Built once by initAdapter; every later image change goes through update instead of creating
     * a new adapter.
     */
    private var mAdapter: DataAdapter<SelectedImage>? = null

    /**
     * Registered as a property initializer so registration happens while the activity is created,
     * before it starts. On grant, Android 13 and above use the system photo picker and older
     * versions use the Album library; on denial a confirm dialog is shown with
     * PermissionDeniedListener.
     */
    private val albumPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    pickMultipleMedia.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                } else {
                    goToAlbum()
                }
            } else {
                AlertDialogHelper(this).showConfirmDialog(
                    getString(R.string.reminder),
                    getString(R.string.media_permission),
                    getString(R.string.define),
                    getString(R.string.recall), PermissionDeniedListener(this)
                )
            }
        }

    /**
     * The contract already caps the picker at five items, and the size check below repeats that
     * limit. Cancelling the picker delivers an empty list, which leaves the current images
     * untouched.
     */
    private val pickMultipleMedia = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(5)
    ) { uri ->
        if (uri.isNotEmpty()) {
            if (uri.size > 5) {
                Toast.makeText(this, "最多只能選取五張照片", Toast.LENGTH_SHORT).show()
                return@registerForActivityResult
            }
            imageList.clear()
            uri.forEach { item ->
                val image = AlbumFile().apply {
                    // The content URI is kept as a string in path, which the adapter later hands
                    // to Glide.
                    path = item.toString()
                }
                imageList.add(image)
            }
            val images = ArrayList<SelectedImage>()
            imageList.forEach { item ->
                images.add(SelectedImage(ImageType.Image, item))
            }
            findViewById<TextView>(R.id.imgTotal).text =
                getString(R.string.image_total, imageList.size)
            mAdapter?.update(images)
        }
    }

    /**
     * The positive button dismisses the dialog and finishes the activity, discarding the draft;
     * the other button leaves the screen open.
     */
    private fun checkResFinish() {
        AlertDialogHelper(this).showDialog(
            getString(R.string.reminder),
            getString(R.string.not_complete_msg),
            getString(R.string.define),
            getString(R.string.recall), object : PositiveListener {
                override fun positive(dialog: DialogInterface) {
                    dialog.dismiss()
                    finish()
                }
            }, false
        )
    }

    /**
     * Shows the progress HUD, requests the reservation by itemId and fills the status card and
     * every section from the response. The HUD is dismissed at the end of onResponse.
     */
    private fun drugDetail() {
        showProgress(this)
        RetrofitUtil(this, kProgressHUD).enqueue(
            apiInterface.getMedDetail(itemId),
            object : ApiCallback<ModelData.MedDetailRes>() {
                @SuppressLint("SetTextI18n")
                override fun onResponse(response: ModelData.MedDetailRes) {
                    findViewById<CardView>(R.id.cardResStatus).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.number).text = response.data.number
                    findViewById<TextView>(R.id.resStatus).text = response.data.statusName
                    findViewById<TextView>(R.id.drugTakingName).text = response.data.needUserName
                    val needUserIDC = response.data.needUserIDC
                    // Keeps characters 0–3 and 8–9 and masks 4–7, so an ID of "A123456789" becomes
                    // "A123XXXX89". Any value shorter than ten characters makes substring throw.
                    findViewById<TextView>(R.id.idc).text =
                        needUserIDC.substring(0, 4) + "XXXX" + needUserIDC.substring(8, 10)
                    findViewById<TextView>(R.id.birthday).text = response.data.needUserBir
                    findViewById<TextView>(R.id.medName).text = response.data.getUserName
                    findViewById<TextView>(R.id.drugTakingPhone).text = response.data.getUserMobile
                    findViewById<TextView>(R.id.storeName).text = response.data.storeName
                    findViewById<TextView>(R.id.storePhone).text = response.data.storePhone
                    findViewById<TextView>(R.id.storeAddress).text = response.data.storeAddress
                    imageList.clear()
                    response.data.img.forEach { item ->
                        val image = AlbumFile().apply {
                            path = item
                        }
                        imageList.add(image)
                    }
                    val images = ArrayList<SelectedImage>()
                    imageList.forEach { item ->
                        images.add(SelectedImage(ImageType.Image, item))
                    }
                    mAdapter?.update(images)
                    // Status 2 shows the pickup date under the drug_day title, and status 99 shows
                    // the refund reason. Statuses 0, 1 and 4 hide both description views, and any
                    // other status leaves them as the layout set them.
                    when (response.data.status) {
                        0, 1 -> {
                            findViewById<TextView>(R.id.descTitle).visibility = View.GONE
                            findViewById<TextView>(R.id.descMsg).visibility = View.GONE
                        }
                        2 -> {
                            findViewById<TextView>(R.id.descTitle).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.descMsg).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.descTitle).text =
                                getString(R.string.drug_day)
                            findViewById<TextView>(R.id.descMsg).text = response.data.getDate
                        }
                        4 -> {
                            findViewById<TextView>(R.id.descTitle).visibility = View.GONE
                            findViewById<TextView>(R.id.descMsg).visibility = View.GONE
                        }
                        99 -> {
                            findViewById<TextView>(R.id.descTitle).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.descMsg).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.descTitle).text =
                                getString(R.string.refund_reason)
                            findViewById<TextView>(R.id.descMsg).text = response.data.refundTxt
                        }
                        else -> {}
                    }
                    dismissProgress()
                }
            })
    }

    private fun initial() {
        themeId = R.style.picture_default_style

        // Posting defers the scroll until after the first layout pass, so the screen opens at the
        // top.
        findViewById<ScrollView>(R.id.scrollView).post {
            findViewById<ScrollView>(R.id.scrollView).scrollTo(0, 0)
        }

        // The mere presence of the extra picks detail mode. A missing int value would still take
        // this branch and leave itemId at -1.
        if (intent.hasExtra(getString(R.string.res_number))) {
            itemId = intent.getIntExtra(getString(R.string.res_number), -1)
            findViewById<TextView>(R.id.editMed).visibility = View.GONE
            findViewById<TextView>(R.id.editDrugTaking).visibility = View.GONE
            findViewById<TextView>(R.id.editImages).visibility = View.GONE
            findViewById<TextView>(R.id.editStore).visibility = View.GONE
            findViewById<Button>(R.id.add).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.warningLayout).visibility = View.GONE
            drugDetail()
        } else {
            findViewById<CardView>(R.id.cardResStatus).visibility = View.GONE
            // A missing AddResData, or one of another type, throws here and ends the activity
            // during onCreate.
            mAddResData =
                (intent.getSerializableExtra(getString(R.string.addResData)) as? AddResData)
                    ?: throw IllegalStateException("addResData is missing")

            if (intent.hasExtra(getString(R.string.reservation_add_image))) {
                // Replaces the imageList object itself, which must happen before listener captures
                // the list and initAdapter builds the first items. A present but null list makes
                // the !! throw.
                with(intent.getParcelableArrayListExtra<AlbumFile>(getString(R.string.reservation_add_image))) {
                    imageList = this!!
                }
                findViewById<TextView>(R.id.imgTotal).text =
                    getString(R.string.image_total, imageList.size)
            }
            updateDrugDetail()
        }

        findViewById<RecyclerView>(R.id.recycleImage).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Runs after imageList is filled in either branch, so the adapter starts with the intent's
        // images. In detail mode it starts empty until the response arrives.
        initAdapter()
        findViewById<RecyclerView>(R.id.recycleImage).adapter = mAdapter
    }

    @SuppressLint("NewApi")
    private fun listener() {
        findViewById<FrameLayout>(R.id.back).setOnClickListener {
            if (itemId < 0) {
                checkResFinish()
            } else {
                finish()
            }
        }

        // A single Intent is shared by all three edit buttons. The current mAddResData is put on
        // it at click time, so the value refreshed by onActivityResult is the one sent. Extras
        // persist across clicks, so type_title added by the store button is still present on later
        // launches of the other two screens.
        val intent = Intent()
        intent.putExtra(getString(R.string.edit_res), true)
        intent.putExtra(getString(R.string.reservation_add_image), imageList)

        findViewById<TextView>(R.id.editMed).setOnClickListener {
            intent.putExtra(getString(R.string.addResData), mAddResData)
            intent.setClass(this, MedActivity::class.java)
            startActivityForResult(intent, RES_REQUEST)
        }

        findViewById<TextView>(R.id.editDrugTaking).setOnClickListener {
            intent.putExtra(getString(R.string.addResData), mAddResData)
            intent.setClass(this, DrugTakingActivity::class.java)
            startActivityForResult(intent, RES_REQUEST)
        }

        findViewById<TextView>(R.id.editStore).setOnClickListener {
            intent.putExtra(getString(R.string.addResData), mAddResData)
            intent.setClass(this, StoreListActivity::class.java)
            intent.putExtra(getString(R.string.type_title), getString(R.string.reservation_title))
            startActivityForResult(intent, RES_REQUEST)
        }

        // Requests READ_MEDIA_IMAGES from Android 13 on and READ_EXTERNAL_STORAGE before that; the
        // picker is opened only from the permission callback.
        findViewById<TextView>(R.id.editImages).setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                albumPermissionRequest.launch(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                albumPermissionRequest.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }

        // Confirming hands control to FinishResListener; this screen only shows the dialog.
        findViewById<Button>(R.id.add).setOnClickListener {
            AlertDialogHelper(this).showConfirmDialog(
                getString(R.string.reminder),
                getString(R.string.finish_res_msg),
                getString(R.string.define),
                getString(R.string.recall), FinishResListener(this)
            )
        }
    }

    /**
     * Opens the Album library in a three-column grid with the camera enabled, allowing up to five
     * picks. The current imageList is preselected as checked items. A result replaces the list and
     * refreshes the count and adapter, while cancel changes nothing.
     */
    private fun goToAlbum() {
        Album.image(this)
            .multipleChoice()
            .camera(true)
            .columnCount(3)
            .selectCount(5)
            .checkedList(imageList)
            .widget(
                Widget.newDarkBuilder(this).title("相簿").build()
            )
            .onResult { result ->
                imageList.clear()
                imageList.addAll(result)
                val images = ArrayList<SelectedImage>()
                imageList.forEach { item ->
                    images.add(SelectedImage(ImageType.Image, item))
                }
                findViewById<TextView>(R.id.imgTotal).text =
                    getString(R.string.image_total, imageList.size)
                mAdapter?.update(images)
            }.onCancel {}
            .start()
    }

    /**
     * The null check means a second call keeps the existing adapter and its items. Each bound item
     * loads its path through Glide with a placeholder shown while loading and on failure. Items
     * whose type is not Image are left unbound.
     */
    private fun initAdapter() {
        if (mAdapter == null) {
            val images = ArrayList<SelectedImage>()
            imageList.forEach { item ->
                images.add(SelectedImage(ImageType.Image, item))
            }
            mAdapter = DataAdapter.Builder<SelectedImage>()
                .setLayoutId(R.layout.item_selected_image)
                .setData(images)
                .addBindView { view, itemData, _ ->
                    when (itemData.type) {
                        ImageType.Image -> {
                            Glide.with(this).load(itemData.albumFile?.path)
                                .error(R.drawable.placeholder).placeholder(R.drawable.placeholder)
                                .into(view.findViewById<ImageView>(R.id.iv_imageView))
                        }
                        else -> {}
                    }
                }
                .create()
        }
    }

    /**
     * Copies the draft's taker, pickup person and store fields into the views, and is called from
     * initial and again after each edit screen returns. The ID is masked as in drugDetail. The
     * mobile number is split 4-3-3, so "0912345678" shows as "0912-345-678". A null field throws
     * at the !!, and a value shorter than ten characters throws in substring.
     */
    @SuppressLint("SetTextI18n")
    private fun updateDrugDetail() {
        mAddResData.apply {
            findViewById<TextView>(R.id.drugTakingName).text = needUserName
            val needUserIDC = needUserIDC
            findViewById<TextView>(R.id.idc).text =
                needUserIDC!!.substring(0, 4) + "XXXX" + needUserIDC.substring(8, 10)
            findViewById<TextView>(R.id.birthday).text = needUserBir
            findViewById<TextView>(R.id.medName).text = getUserName
            val getUserMobile = getUserMobile
            findViewById<TextView>(R.id.drugTakingPhone).text =
                getUserMobile!!.substring(0, 4) + "-" + getUserMobile.substring(
                    4,
                    7
                ) + "-" + getUserMobile.substring(7, 10)
            findViewById<TextView>(R.id.storeName).text = storeName
            findViewById<TextView>(R.id.storePhone).text = storePhone
            findViewById<TextView>(R.id.storeAddress).text = storeAddress
        }
    }

    /**
     * Only an OK result for RES_REQUEST that carries an AddResData replaces the draft; otherwise
     * the current draft stays. The image list is not refreshed here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == RES_REQUEST) {
            mAddResData = (data?.getSerializableExtra(getString(R.string.addResData)) as? AddResData)
                ?: return
            updateDrugDetail()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_res_detail)
        SysApplication.instance?.addActivity(this)

        initial()
        listener()
    }

    @SuppressLint("NewApi")
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (itemId < 0) {
                checkResFinish()
            } else {
                finish()
            }
        }
        return false
    }

    companion object {
        /**
         * One request code serves all three edit screens, so onActivityResult treats a result from
         * any of them the same way.
         */
        private const val RES_REQUEST = 100
    }
}

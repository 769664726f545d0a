/*
 * Shows the signed-in member's profile and lets the member replace the profile picture. Member
 * info is observed from the view model of a shared BaseActivity instance and bound to the layout,
 * with the ID number masked and gender and ID-type codes mapped to text. A new picture comes
 * either from the camera, after CAMERA permission, into a fixed image.jpg, or from the system
 * picker resolved to a file path. Both paths reach upLoadImage, which rotates the image by EXIF
 * data, writes it as JPEG at quality 50, posts it as the multipart part "Img", and then calls
 * baseActivity.getMemberInfo. Screenshots are blocked unless a stored preference allows them.
 */
package com.welsalio.bigtreehealth.ui.home.member

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.MainApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.databinding.ActivityMemberInfoNewBinding
import com.welsalio.bigtreehealth.ui.home.data.HospitalData
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import app.common.CityPickerDialog
import app.common.DeviceImageUtil
import app.common.PrefsManager
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

class MemberInfoNewActivity : AppCompatActivity() {

    companion object {
        // 相機權限請求碼
        private const val CAMERA_PERMISSION_REQUEST = 3226
        /**
         * Request code for MemberEditActivity; a RESULT_OK reply under this code re-runs
         * updateMember in onActivityResult.
         */
        private const val RESULT_MEMBER_EDIT = 456
        private const val TAKE_PHOTO_REQUEST = 3678
    }

    private var mBinding: ActivityMemberInfoNewBinding? = null
    /**
     * Assigned from BaseActivity.getInstance() in onCreate; being lateinit, any use before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var baseActivity: BaseActivity

    /** API 33+ 系統相簿（不需讀相簿權限） */
    private val pickPhotoLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            if (uri != null) {
                handleSelectedImage(uri)
            }
        }

    /** API < 33 檔案選擇 */
    private val pickFromAlbumLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) {
                handleSelectedImage(uri)
            }
        }

    /**
     * Type 1 marks a picked image whose source must not be overwritten; if the URI yields no DATA
     * path, imagePath is null and upLoadImage does nothing.
     */
    private fun handleSelectedImage(uri: Uri) {
        val imagePath = getImagePath(uri, null)
        upLoadImage(imagePath, 1)
    }

    private fun initListener() {
        mBinding!!.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_user_edit -> {
                    // The reply is handled in onActivityResult under RESULT_MEMBER_EDIT.
                    startActivityForResult(
                        Intent(this, MemberEditActivity::class.java),
                        RESULT_MEMBER_EDIT
                    )
                }
            }
            false
        }

        mBinding!!.ivUpload.setOnClickListener { view ->
            val popupMenu = PopupMenu(this, view)
            // The popup offers camera or gallery; both choices end in upLoadImage, by different
            // routes.
            popupMenu.inflate(R.menu.popup_menu_pick_photo)
            popupMenu.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.item_camera ->
                        requestCameraPermissionOrOpen()
                    R.id.item_select_photo ->
                        launchPhotoPicker()
                }
                false
            }
            popupMenu.show()
        }
    }

    private fun initial() {
        baseActivity.statusBarModel(this, mBinding!!.toolbar)
        mBinding!!.toolbar.inflateMenu(R.menu.home_user)
        // The staff title is set for any staff member, but the employee-ID views appear only when
        // ftData is non-null.
        if (MainApplication.sIns.isFtMember) {
            mBinding!!.toolbarTitle.text = "員工會員資料"
            MainApplication.sIns.ftData?.let {
                mBinding!!.txtEmpId.visibility = View.VISIBLE
                mBinding!!.txtEmpIdTitle.visibility = View.VISIBLE
                mBinding!!.txtEmpId.text = it.account
            }
        }
        updateMember()
    }

    /** 開啟 Android 內建選檔（API 33 系統相簿、舊版檔案選取器），不需讀取相簿權限 */
    private fun launchPhotoPicker() {
        if (Build.VERSION.SDK_INT >= 33) {
            pickPhotoLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        } else {
            pickFromAlbumLauncher.launch("image/*")
        }
    }

    /** 開啟系統拍照頁面 */
    private fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // This path must match the one rebuilt in onActivityResult, which picks the same directory
        // by the same SDK 29 check; changing one without the other makes the upload read the wrong
        // file.
        val file = if (Build.VERSION.SDK_INT >= 29) {
            File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "image.jpg")
        } else {
            File(Environment.getExternalStorageDirectory(), "image.jpg")
        }
        // FileProvider throws IllegalArgumentException if the file lies outside the paths
        // configured for this authority.
        val uri = FileProvider.getUriForFile(
            this,
            "${packageName}.provider", file
        )
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // The camera writes the full-size photo to the EXTRA_OUTPUT file, so the result intent's
        // data is not used.
        startActivityForResult(intent, TAKE_PHOTO_REQUEST)
    }

    private fun requestCameraPermissionOrOpen() {
        // 僅請求 CAMERA 權限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // The answer arrives in onRequestPermissionsResult, which opens the camera only when
            // the first grant result is PERMISSION_GRANTED.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                CAMERA_PERMISSION_REQUEST
            )
        } else {
            openCamera()
        }
    }

    /**
     * Type 1 is a picked image copied to image_temp.jpg before upload; type 2 is the camera file
     * rewritten in place.
     */
    private fun upLoadImage(imagePath: String?, type: Int) {
        imagePath?.let {
            var file = File(it)
            val bitmap = BitmapFactory.decodeFile(it)
            try {
                when (type) {
                    1 -> {
                        // A picked image is re-encoded into image_temp.jpg in app storage, leaving
                        // the source file unchanged. The camera's own file is overwritten in
                        // place.
                        if (Build.VERSION.SDK_INT >= 29) {
                            val temp = File(
                                getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                                "image_temp.jpg"
                            )
                            val newBitmap = DeviceImageUtil.rotateBitmapByExif(bitmap, it)
                            FileOutputStream(temp).use { fos -> newBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos) }
                            file = temp
                        } else {
                            // This branch yields the same temp file as the SDK 29+ branch; it only
                            // assigns file before writing rather than after.
                            file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "image_temp.jpg")
                            val newBitmap = DeviceImageUtil.rotateBitmapByExif(bitmap, it)
                            FileOutputStream(file).use { fos -> newBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos) }
                        }
                    }
                    else -> {
                        // The camera file is both read and overwritten here, so the uploaded
                        // image.jpg is the rotated, recompressed version.
                        val newBitmap = DeviceImageUtil.rotateBitmapByExif(bitmap, it)
                        FileOutputStream(file).use { fos -> newBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos) }
                    }
                }

            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }

            // The part is named "Img" and carries the file's own name, so the server receives
            // either image_temp.jpg or image.jpg.
            val requestBody = file.asRequestBody("*/*".toMediaTypeOrNull())
            val body: MultipartBody.Part =
                MultipartBody.Part.createFormData("Img", file.name, requestBody)
            val util = RetrofitUtil(this, null)
            util.enqueue(
                baseActivity.apiInterface.memberModImg(body),
                object : ApiCallback<HospitalData.FavoriteResponse>() {
                    override fun onResponse(favoriteResponse: HospitalData.FavoriteResponse) {
                        Toast.makeText(this@MemberInfoNewActivity, favoriteResponse.message, Toast.LENGTH_SHORT).show()
                        // The reply's message is shown first, then member info is requested again.
                        baseActivity.getMemberInfo(this@MemberInfoNewActivity)
                    }
                }
            )
        }
    }

    private fun updateMember() {
        // Each call adds another observer bound to this activity's lifecycle; LiveData sends its
        // latest value to a newly active observer at once, which is how a later call redraws the
        // screen.
        baseActivity.homeVm?.memberInfo?.observe(this) {
            mBinding!!.data = it
            // Gender "1" shows as 男, and any other value shows as 女. This overwrites the bound
            // object's field, so a 男 already written there stays 男 when the object comes again.
            mBinding!!.data?.gender = if (it.gender == "1" || it.gender == "男") "男" else "女"
            // Only the literal text "null" skips loading; a Kotlin null passes this check.
            if (it.img != "null") {
                // Glide rejects loads started for a destroyed activity, so the load is skipped
                // once the activity is gone.
                if (!CityPickerDialog().isActivityDestroyed(this)) {
                    Glide.with(this).load(it.img).into(mBinding!!.ivImg)
                }
            }
            if (!it.iDC.isNullOrEmpty()) {
                // Only 10-character IDs are masked: "A123456789" keeps "A1", adds six asterisks
                // and keeps substring(8) "89", giving "A1******89"; any other length is shown
                // unchanged.
                mBinding!!.tvIdc.text =
                    if (it.iDC!!.length == 10) it.iDC!!.substring(0, 2) + "******" + it.iDC!!.substring(
                        8
                    ) else it.iDC
            }
            // Type "0" shows the ID-card label, "1" the resident label, and any other value or
            // null clears the text.
            mBinding!!.tvIdcType.text = when(it.iDCType) {
                "0" -> getString(R.string.id_card_number)
                "1" -> getString(R.string.resident)
                else -> ""
            }
        }
    }

    /**
     *  內容解析
     */
    @SuppressLint("Recycle", "Range")
    fun getImagePath(uri: Uri?, selection: String?): String? {
        //通過Uri和selection來獲取真實的圖片路徑
        if (uri == null)
            return null
        var path: String? = null
        // Only the first row of the query is read. An empty cursor, or one without the DATA
        // column, leaves path null.
        val cursor: Cursor? = contentResolver.query(uri, null, selection, null, null)
        cursor?.use {
            // getColumnIndex returns -1 when the provider has no DATA column, and the column >= 0
            // check turns that into a null path.
            val column = it.getColumnIndex(MediaStore.Images.Media.DATA)
            if (column >= 0 && it.moveToFirst()) {
                path = it.getString(column)
            }
        }
        return path
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TAKE_PHOTO_REQUEST && resultCode == RESULT_OK) {
            // The camera result carries no URI, so the path openCamera used is rebuilt; if
            // getExternalFilesDir returns null, the template yields "null/image.jpg".
            val filePath: String = if (Build.VERSION.SDK_INT >= 29) {
                "${getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.toString()}/image.jpg"
            } else {
                Environment.getExternalStorageDirectory().toString() + "/image.jpg"
            }
            upLoadImage(filePath, 2)
        } else if (requestCode == RESULT_MEMBER_EDIT && resultCode == RESULT_OK) {
            // Calling updateMember again adds an observer that at once receives the current member
            // info.
            updateMember()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_member_info_new)
        baseActivity = BaseActivity.getInstance()

        val sharedPreferences = PrefsManager.instance.preferences
        // The default is false, so FLAG_SECURE is set unless the preference is stored as true.
        val canScreenShot = sharedPreferences.getBoolean(getString(R.string.can_screen_shot), false)

        if (!canScreenShot) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        initial()
        initListener()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            CAMERA_PERMISSION_REQUEST -> {
                // firstOrNull treats an empty result array, as from a cancelled request, as a
                // denial.
                if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                    openCamera()
                } else {
                    Toast.makeText(this, getString(R.string.authorization_err), Toast.LENGTH_SHORT).show()
                }
            }
            else -> Toast.makeText(this, getString(R.string.authorization_err), Toast.LENGTH_SHORT).show()
        }
    }

}

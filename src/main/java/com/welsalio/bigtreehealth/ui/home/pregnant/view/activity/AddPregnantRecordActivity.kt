/*
 * Lets the user attach one photo and a date, then uploads them as a multipart request tied to an
 * egg id kept in shared preferences. A photo comes from the camera or the gallery. Either path
 * first passes a runtime permission check, then an activity result, then ends with a file path in
 * mImagePath and a preview. isSelectedPhoto switches the add button between picking a photo and
 * deleting it. Saving checks both inputs, posts them, and finishes with RESULT_OK once the server
 * responds.
 */
package com.welsalio.bigtreehealth.ui.home.pregnant.view.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.transition.Slide
import android.view.Gravity
import android.widget.PopupMenu
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil

import app.common.PrefsManager
import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener

import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityAddPregnantRecordBinding
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import java.io.File

class AddPregnantRecordActivity: BaseActivity() {
    var binding: ActivityAddPregnantRecordBinding? = null
    /**
     * Stays -1 until onResume reads the preference, and is sent as the first form part.
     */
    private var mEggId = -1
    /**
     * Absolute file path of the chosen photo; null means no photo, and saving is blocked.
     */
    var mImagePath: String? = null

    /**
     * Decides whether tapping ivAddPhoto opens the pick menu or the delete dialog.
     */
    var isSelectedPhoto = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.enterTransition = Slide(Gravity.BOTTOM)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_pregnant_record)
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Reread on every resume, so a preference changed by another screen is used by the next
        // save.
        updateEggId()
    }

    override fun updateTime(time: String) {
        super.updateTime(time)
        // savePregnantRecord reads this field as the date, so whatever is shown here is what gets
        // sent.
        binding!!.tvPregnantTime.text = time
    }

    fun updateEggId() {
        // A missing or empty preference falls back to "-1"; a stored value that is not an integer
        // makes toInt throw NumberFormatException.
        val eggIdStr = if (!TextUtils.isEmpty(PrefsManager.instance.getString(getString(R.string.egg_id)))) {
            PrefsManager.instance.getString(getString(R.string.egg_id))
        } else {
            "-1"
        }
        mEggId = eggIdStr.toInt()
    }

    @SuppressLint("NonConstantResourceId", "SetTextI18n")
    private fun initListener() {
        binding!!.ivCancel.setOnClickListener { finish() }

        binding!!.tvPregnantTime.setOnClickListener {
            val dueDateTitle = getString(R.string.please_input_due_date)
            val dueDateStr = getString(R.string.format_day)
            initialDatePicker_new(this, dueDateTitle, dueDateStr, binding!!.tvPregnantTime)
        }

        binding!!.ivAddPhoto.setOnClickListener {
            if (!isSelectedPhoto) {
                val popupMenu = PopupMenu(this, it)
                popupMenu.setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.item_camera -> {
                            // If the camera is not granted, both camera and storage are requested
                            // together; if only storage is missing, just storage is requested.
                            // Both cases use the same request code, so onRequestPermissionsResult
                            // opens the camera only when every returned result is granted.
                            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), CAMERA_PERMISSION_REQUEST)
                            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), CAMERA_PERMISSION_REQUEST)
                            else
                                openCamera()
                        }
                        R.id.item_select_photo -> checkStoragePermission()
                    }
                    // Returning false leaves the menu click unreported as consumed.
                    false
                }
                popupMenu.inflate(R.menu.popup_menu_pick_photo)
                popupMenu.show()
            } else {
                // Confirming resets the preview, the flag, the icon and the path together, so the
                // next tap offers the menu again and save asks for a photo.
                AlertDialogHelper(this).showDialog(getString(R.string.delete_photo), getString(R.string.delete_photo_message), getString(R.string.remove), getString(R.string.recall), object: PositiveListener{
                    override fun positive(dialogInterface: DialogInterface) {
                        binding!!.ivPhoto.setImageDrawable(null)
                        isSelectedPhoto = false
                        binding!!.ivAddPhoto.setImageResource(R.mipmap.add_photo)
                        mImagePath = null
                    }
                }, null)
            }
        }
        binding!!.btSave.setOnClickListener { savePregnantRecord() }
    }

    private fun openCamera() {
        val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The camera always writes to the same image.jpg in the external storage root, so each
        // capture overwrites the last; onActivityResult rebuilds this exact path.
        val outputImg =
            File(Environment.getExternalStorageDirectory(), "image.jpg")
        // The FileProvider authority must match a provider declared for "$packageName.provider",
        // or getUriForFile throws IllegalArgumentException.
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "$packageName.provider", outputImg))
        startActivityForResult(takePhotoIntent, TAKE_PHOTO_REQUEST)
    }

    private fun savePregnantRecord() {
        val date = binding!!.tvPregnantTime.text.toString()

        // The date is checked before the photo, and the progress indicator appears only after both
        // checks pass.
        if (date.isEmpty()) {
            Toast.makeText(this, getString(R.string.please_input_date), Toast.LENGTH_SHORT).show()
            return
        }

        if (mImagePath == null) {
            Toast.makeText(this, getString(R.string.please_select_photo), Toast.LENGTH_SHORT).show()
            return
        }

        showProgress(this)
        // Photo records are the mother records of type 1; the picked file is sent as it is.
        val text = "text/plain".toMediaTypeOrNull()
        val file = File(mImagePath!!)
        RetrofitUtil(this, kProgressHUD).enqueue(apiInterface.addPregnantImg(
            RequestBody.create(text, mEggId.toString()), RequestBody.create(text, "1"), RequestBody.create(text, date),
            MultipartBody.Part.createFormData("Img", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))),
            object : ApiCallback<ModelData.Response>() {
                override fun onResponse(response: ModelData.Response) {
                    dismissProgress()
                    // Only the success callback is overridden here; it tells the caller a record
                    // was added and closes the screen.
                    setResult(RESULT_OK)
                    finish()
                }
            })
    }

    /**
     * Only storage permission gates the gallery; a grant result leads to openAlbum through
     * STORAGE_PERMISSION_REQUEST.
     */
    fun checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), STORAGE_PERMISSION_REQUEST)
        else
            openAlbum()
    }

    fun openAlbum() {

        val albumIntent = Intent("android.intent.action.GET_CONTENT")
        albumIntent.type = "image/*"
        startActivityForResult(albumIntent, CHOOSE_PHOTO)
    }

    @SuppressLint("Range")
    fun getImagePath(uri: Uri?, selection: String?): String? {
        var path: String? = null
        val cursor: Cursor? = contentResolver.query(uri!!, null, selection, null, null)

        if (cursor != null){
            if (cursor.moveToFirst()){
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
            }
        }
        cursor!!.close()

        return path

    }

    private fun displayImage(imagePath: String?) {
        // A null path shows an error toast and leaves the preview and flag as they were.
        if (imagePath != null) {
            mImagePath = imagePath
            val btm = BitmapFactory.decodeFile(imagePath)
            binding!!.ivPhoto.setImageBitmap(btm)
            isSelectedPhoto = true
            binding!!.ivAddPhoto.setImageResource(R.mipmap.delete_photo)
        } else {
            Toast.makeText(this, getString(R.string.error_get_photo), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Turns the picker's URI into a file path. For example, a media document id "image:42" gives
     * the selection "_id=42", which is looked up in the external images table.
     */
    private fun handleImage(data: Intent?) {

        var imagePath: String? = null
        val uri: Uri? = data!!.data
        if (DocumentsContract.isDocumentUri(this, uri)){
//            如果是document 类型的Uri，则通过document id进行处理
            val docId: String = DocumentsContract.getDocumentId(uri)
            if (uri!!.authority.equals("com.android.providers.media.documents")){
//                解析出数字格式的 Id
                val id: String = docId.split(":")[1]
                val selection: String = MediaStore.Images.Media._ID + "=" + id
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection)
            } else if (uri.authority.equals("com.android.providers.downloads.documents")){
                // The document id decides the route: "raw:/sdcard/a.jpg" drops the four-character
                // prefix to give "/sdcard/a.jpg", while "123" is appended to public_downloads and
                // queried. Any other id leaves the path null.
                val downloadId: Long? = docId.toLongOrNull()
                if (docId.startsWith("raw:")) {
                    imagePath = docId.substring(4)
                } else if (downloadId != null) {
                    val contentUri: Uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), downloadId)
                    imagePath = getImagePath(contentUri, null)
                }
            }
        } else if ("content".equals(uri!!.scheme, ignoreCase = true)){
//            如果不是 document 类型的Uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
        }
        // Assigning before display means a failed lookup leaves mImagePath null, so a later save
        // asks for a photo again.
        mImagePath = imagePath
        displayImage(imagePath)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            TAKE_PHOTO_REQUEST -> {
                if (resultCode == RESULT_OK) {
                    // The data intent is not read, because EXTRA_OUTPUT made the camera write
                    // straight to the fixed file.
                    mImagePath = Environment.getExternalStorageDirectory().toString() + "/image.jpg"
                    val bitmap = BitmapFactory.decodeFile(mImagePath)
                    binding!!.ivPhoto.setImageBitmap(bitmap)
                    isSelectedPhoto = true
                    binding!!.ivAddPhoto.setImageResource(R.mipmap.delete_photo)
                }
            }
            CHOOSE_PHOTO -> {
                if (resultCode == RESULT_OK) {
                    handleImage(data)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            CAMERA_PERMISSION_REQUEST -> {
                var permitted = false
                if (grantResults.isNotEmpty()) {
                    // Stops at the first denial; permitted ends true only when the array is
                    // non-empty and no entry is denied.
                    for (count in  grantResults) {
                        if (count == PackageManager.PERMISSION_DENIED) {
                            permitted = false
                            break
                        }
                        permitted = count == PackageManager.PERMISSION_GRANTED
                    }
                }
                if (permitted) {
                    openCamera()
                } else {
                    showToast(getString(R.string.authorization_err))
                }
            }
            STORAGE_PERMISSION_REQUEST -> {
                // Only the first result is checked, since this code requests a single permission.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum()
                } else {
                    showToast(getString(R.string.authorization_err))
                }
            }
        }
    }

    companion object {
        /**
         * Each code is distinct, so both result callbacks can tell the camera, gallery and
         * permission flows apart.
         */
        const val TAKE_PHOTO_REQUEST = 3678
        const val CAMERA_PERMISSION_REQUEST = 3226
        const val STORAGE_PERMISSION_REQUEST = 3415
        const val CHOOSE_PHOTO = 9737
    }
}

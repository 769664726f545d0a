/*
 * Collects a question's text, with a live character count, an optional line of device details and
 * one optional photo, then posts them through addQa. The photo comes from the system photo picker
 * on API 33 and later, or from a content chooser below that. Either way setPhoto scales it down,
 * shows it, and keeps it as Base64 JPEG in mImage for sendQuestion to send. On a successful reply
 * the screen shows a toast and finishes with RESULT_OK.
 */
package com.welsalio.bigtreehealth.ui.home.qa.view

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.welsalio.bigtreehealth.BuildConfig
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityQaAddBinding
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import java.io.ByteArrayOutputStream
import java.util.Date

/**
 * Sends a question (text, optionally the device details and one photo) through addQa and returns
 * RESULT_OK. QaGroupActivity reloads the member questions in onResume.
 */
class QaAddActivity : BaseActivity() {
    /**
     * Set in onCreate; every listener assumes it is non-null.
     */
    var binding: ActivityQaAddBinding? = null

    /** The picked photo as Base64 JPEG, or empty when there is none. */
    private var mImage = ""

    /** API 33+ 系統相簿（不需讀相簿權限） */
    private val pickPhotoLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            if (uri != null) setPhoto(uri)
        }

    /** API < 33 檔案選擇 */
    private val pickFromAlbumLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) setPhoto(uri)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qa_add)
        initListener()
    }

    private fun initListener() {
        binding!!.ivCancel.setOnClickListener { finish() }
        binding!!.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The counter shows the current length over MAX_LENGTH, for example "12/500" after
                // twelve characters.
                binding!!.tvCount.text = "${s.length}/$MAX_LENGTH"
            }
        })
        binding!!.ivAddPhoto.setOnClickListener {
            // API 33 and later use the photo picker, which needs no album permission.
            if (Build.VERSION.SDK_INT >= 33) {
                pickPhotoLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            } else {
                // Accepts any image type from the content chooser.
                pickFromAlbumLauncher.launch("image/*")
            }
        }
        binding!!.tvSend.setOnClickListener { sendQuestion() }
    }

    /**
     * Scales the photo down to at most MAX_SIDE pixels on its longer side before encoding it.
     */
    private fun setPhoto(uri: Uri) {
        try {
            // The first pass reads only the image size, without decoding any pixels.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // The first decode uses up the stream, so the pixels are read from a second stream
            // below.
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            var sample = 1
            // The factor doubles until the longer side divided by it fits MAX_SIDE. For example,
            // 4000x3000 gives 4000, then 2000, then 1000, so the sample is 4 and the result is
            // about 1000x750. If the size could not be read, it stays -1 and the sample stays 1.
            while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
            val options = BitmapFactory.Options().apply { inSampleSize = sample }
            // A missing stream or a failed decode returns early, leaving any earlier photo and
            // mImage as they were.
            val bitmap = contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it, null, options)
            } ?: return
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out)
            // NO_WRAP keeps the Base64 on one line with no line breaks.
            mImage = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
            binding!!.ivPhoto.setImageBitmap(bitmap)
            binding!!.ivPhoto.visibility = View.VISIBLE
        } catch (e: Exception) {
            // Any failure while reading or encoding leaves the earlier photo in place.
            e.printStackTrace()
        }
    }

    private fun sendQuestion() {
        // The text is trimmed, so whitespace alone counts as empty.
        var content = binding!!.etContent.text.toString().trim()
        if (content.isEmpty()) {
            showToast("請輸入您的問題")
            return
        }
        if (binding!!.cbDeviceInfo.isChecked) {
            // The device line follows a blank line after the question.
            content += "\n\n裝置資訊：${Build.MANUFACTURER} ${Build.MODEL}，Android ${Build.VERSION.RELEASE}，App ${BuildConfig.VERSION_NAME}"
        }
        showProgress(this)
        // The time is taken when sending. mImage is an empty string when no photo was picked.
        RetrofitUtil(this, kProgressHUD).enqueue(apiInterface.addQa(mFormatSecond.format(Date()), content, mImage),
            object : ApiCallback<ModelData.Response>() {
                override fun onResponse(response: ModelData.Response) {
                    dismissProgress()
                    showToast("送出成功")
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            })
    }

    companion object {
        private const val MAX_LENGTH = 500
        private const val MAX_SIDE = 1280
    }
}

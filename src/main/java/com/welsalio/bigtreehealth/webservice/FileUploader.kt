/*
 * Compresses up to five picked images to JPEG off the main thread, then posts them with six text
 * fields as one multipart request and reports per-file and overall progress to a callback.
 * uploadFiles stores the callback and runs compressBodyImage on the IO dispatcher, which adds each
 * file's size to mTotalFileLength. Each PRRequestBody then streams its file and advances the
 * shared mTotalFileUploadLength. Compression must finish before streaming starts, because the
 * overall percent divides by mTotalFileLength. The Retrofit callback cancels the scope and sends a
 * 413 to onEntityTooLarge, other responses to onFinish and failures to onError.
 */
package com.welsalio.bigtreehealth.webservice

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.ui.home.data.AddResData

import app.common.DeviceImageUtil

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import okio.BufferedSink

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

class FileUploader(val context: Context) {
    /**
     * Set by uploadFiles; the progress and result paths call it with !!, so it must not be null
     * once an upload starts.
     */
    var mFileUploaderCallback: FileUploaderCallback? = null

    /**
     * Sum of the sizes of all files to send, filled by compressBodyImage and used as the
     * denominator of the overall percent.
     */
    private var mTotalFileLength: Long = 0
    /**
     * Bytes counted as sent across all files, advanced chunk by chunk in writeTo.
     */
    private var mTotalFileUploadLength: Long = 0

    interface FileUploaderCallback {
        fun onProgressUpdate(
            currentPercent: Int, totalPercent: Int
        )
        fun onEntityTooLarge()

        fun onError()

        fun onFinish(responses: Response<ModelData.Response>?)
    }

    interface UploadInterface {
        @Multipart
        @POST("api_drug_taking_add.php")
        fun uploadFile(
            @Part Img1: MultipartBody.Part?,
            @Part Img2: MultipartBody.Part?,
            @Part Img3: MultipartBody.Part?,
            @Part Img4: MultipartBody.Part?,
            @Part Img5: MultipartBody.Part?,
            @Part("NeedUserName") NeedUserName: RequestBody?,
            @Part("NeedUserIDC") NeedUserIDC: RequestBody?,
            @Part("NeedUserBir") NeedUserBir: RequestBody?,
            @Part("GetUserName") GetUserName: RequestBody?,
            @Part("GetUserMobile") GetUserMobile: RequestBody?,
            @Part("StoreCode") StoreCode: RequestBody?,
        ): Call<ModelData.Response>
    }

    /**
     * Built from the shared Retrofit instance in WebServiceUtil, so it uses that instance's base
     * URL and client.
     */
    internal val mApi: UploadInterface =
        WebServiceUtil.retrofit.create(UploadInterface::class.java)

    /**
     * Runs on the main dispatcher; it is cancelled once a response or failure arrives.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Streams a file in 2048-byte chunks and reports progress for each chunk it reads, so the
     * caller can track one file and the whole batch.
     */
    inner class PRRequestBody : RequestBody {
        private val DEFAULT_BUFFER_SIZE = 2048

        val file: File

        constructor(filePath: String?) {
            file = File(filePath)
        }

        override fun contentLength(): Long {
            return file.length()
        }

        override fun contentType(): MediaType? {
            return "image/*".toMediaTypeOrNull()
        }

        // An empty file never enters the loop, so the divisions by totalSize never run for it.
        override fun writeTo(sink: BufferedSink) {
            val totalSize = file.length()
            val data = ByteArray(DEFAULT_BUFFER_SIZE)
            var byteUploaded: Long = 0
            var bytesPerPercent: Long = 0
            FileInputStream(file).use { `in` ->
                val handler = Handler(Looper.getMainLooper())
                var read: Int
                while (`in`.read(data).also { read = it } != -1) {
                    // Adds the bytes sent since the previous chunk to the total over all files
                    mTotalFileUploadLength += byteUploaded - bytesPerPercent
                    if (byteUploaded != 0L) {
                        bytesPerPercent = byteUploaded
                    }
                    // Uses the bytes written before this chunk, so a 10000-byte file reports 0,
                    // 20, 40, 61 and 81 percent.
                    val percent = (100 * byteUploaded / totalSize).toInt()
                    val totalPercent = (100 * mTotalFileUploadLength / mTotalFileLength).toInt()
                    // Posted to the main looper so the callback can touch UI, since writeTo runs
                    // on OkHttp's thread.
                    handler.post { mFileUploaderCallback!!.onProgressUpdate(percent, totalPercent) }
                    byteUploaded += read.toLong()
                    sink.write(data, 0, read)
                }
            }
        }
    }

    /**
     * Returns one body per input path, in input order. Each image is re-encoded as a JPEG at
     * quality 80 in the app's external Pictures directory, named by its index, so a later call
     * overwrites files of the same index.
     */
    internal fun compressBodyImage(fileArrayList:ArrayList<String>) : ArrayList<PRRequestBody> {
        val requestFiles = ArrayList<PRRequestBody>()
        for (i in 0 until fileArrayList.size) {
            val fileName = try {
                // From Android 13 the string is parsed as a content Uri for ImageDecoder; before
                // that it is read as a plain file path.
                val bitmap = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                    BitmapFactory.decodeFile(fileArrayList[i]) 
                else {
                    val source: ImageDecoder.Source =
                        ImageDecoder.createSource(context.contentResolver, Uri.parse(fileArrayList[i]))
                    ImageDecoder.decodeBitmap(source)
                }
                val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),"upload_img_${i}"+".jpg")
                FileOutputStream(file).use { out ->
                    DeviceImageUtil.rotateBitmapByExif(bitmap,fileArrayList[i])
                        .compress(Bitmap.CompressFormat.JPEG, 80, out)
                }
                // Measured after use has closed the stream, so the size is that of the complete
                // JPEG.
                mTotalFileLength += file.length()
                bitmap.recycle()
                file.absolutePath
            } catch (e: Exception) {
                // Falls back to uploading the original file as it is
                e.printStackTrace()
                // Any decode or write error falls back to the untouched source string, and its
                // size on disk is counted instead.
                fileArrayList[i]?.let { mTotalFileLength += File(it).length() }
                fileArrayList[i]
            }
            requestFiles.add(PRRequestBody(fileName))
        }
        return requestFiles
    }

    /**
     * Only the first five bodies become parts. With a null addresData nothing is sent and no
     * callback runs, and each of its six fields must be non-null or the !! throws.
     */
    fun uploadFiles(
        fileArrayList: ArrayList<String>,
        addresData: AddResData?,
        fileUploaderCallback: FileUploaderCallback?
    ): Unit {
        mFileUploaderCallback = fileUploaderCallback
        Log.d(TAG, "uploadFiles: " + fileArrayList.size)

        var filePart1: MultipartBody.Part? = null
        var filePart2: MultipartBody.Part? = null
        var filePart3: MultipartBody.Part? = null
        var filePart4: MultipartBody.Part? = null
        var filePart5: MultipartBody.Part? = null


        coroutineScope.launch {
            // Decoding and writing bitmaps is done on the IO dispatcher; the parts are built and
            // the call enqueued back on main.
            val requestFiles = withContext(Dispatchers.IO){
                compressBodyImage(fileArrayList)
            }
            requestFiles.forEachIndexed { index, item ->
                when(index){
                    // Form names Img1 to Img5 follow the position in the list; a missing image
                    // leaves its part null.
                    0-> filePart1= MultipartBody.Part.createFormData("Img1", item.file.name, item)
                    1-> filePart2= MultipartBody.Part.createFormData("Img2", item.file.name, item)
                    2-> filePart3= MultipartBody.Part.createFormData("Img3", item.file.name, item)
                    3-> filePart4= MultipartBody.Part.createFormData("Img4", item.file.name, item)
                    4-> filePart5= MultipartBody.Part.createFormData("Img5", item.file.name, item)
                }
            }
            addresData?.let{
                 mApi.uploadFile(
                    filePart1,filePart2,filePart3,filePart4,filePart5,
                    "text/plain".toMediaTypeOrNull()
                        .let { mp->
                            RequestBody.create(mp ,it.needUserName!!)
                        },
                    "text/plain".toMediaTypeOrNull().let { mp-> RequestBody.create(mp,it.needUserIDC!!) },
                    "text/plain".toMediaTypeOrNull().let { mp-> RequestBody.create(mp,it.needUserBir!!) },
                    "text/plain".toMediaTypeOrNull().let { mp-> RequestBody.create(mp ,it.getUserName!!) },
                    "text/plain".toMediaTypeOrNull().let { mp -> RequestBody.create(mp,it.getUserMobile!!) },
                    "text/plain".toMediaTypeOrNull().let { mp -> RequestBody.create(mp,it.storeCode!!) },
                ).enqueue(object : Callback<ModelData.Response> {
                    override fun onFailure(call: Call<ModelData.Response>, t: Throwable) {
                        // A cancelled scope launches nothing more, so each instance carries only
                        // one upload.
                        coroutineScope.cancel()
                        mFileUploaderCallback!!.onError()
                    }
                    override fun onResponse(
                        call: Call<ModelData.Response>,
                        response: Response<ModelData.Response>
                    ) {
                        coroutineScope.cancel()
                        // HTTP 413 means the server refused the request as too large, and it is
                        // reported apart from other responses.
                        if (response.code() == 413) {
                            mFileUploaderCallback!!.onEntityTooLarge()
                            return
                        }
                        mFileUploaderCallback!!.onFinish(response)
                    }
                })
            }


        }
    }




    companion object {
        private val TAG = FileUploader::class.java.getCanonicalName()
    }
}

/*
 * Downloads a PDF from the URL in the pdf_url extra on a background task and shows it in a
 * PDFView. initial shows the progress indicator and starts the task. onPostExecute, back on the
 * main thread, hides the indicator and either renders the bytes or shows a toast when nothing was
 * fetched.
 */
package com.welsalio.bigtreehealth.ui.home.edu

import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.Keep
import androidx.appcompat.widget.Toolbar
import com.github.barteksc.pdfviewer.PDFView
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import org.apache.commons.io.IOUtils

@Keep
class PDFViewerActivity : BaseActivity() {
    /**
     * An AsyncTask instance can run only once, so each activity holds one task and starts it a
     * single time from initial.
     */
    private val retrievePDFBytes: RetrievePDFBytes = RetrievePDFBytes()
    private var pdfView: PDFView? = null
    private var toolbar: Toolbar? = null
    private fun initial() {
        val url = intent.getStringExtra(getString(R.string.pdf_url))
        toolbar = findViewById(R.id.toolbar)
        toolbarModel(toolbar)
        pdfView = findViewById(R.id.pdfViewer)
        showProgress(this)
        // execute throws if this task instance was already started; that error is turned into a
        // toast.
        try {
            retrievePDFBytes.execute(url)
        } catch (e: Exception) {
            showToast("Failed to load Url :$e")
        }
    }

    private fun initialListener() {
        toolbar!!.setNavigationOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdfviewer)
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        initial()
        initialListener()
    }

    inner class RetrievePDFBytes : AsyncTask<String?, Void?, ByteArray>() {
        override fun doInBackground(vararg strings: String?): ByteArray? {
            var bytes: ByteArray? = null
            try {
                // A null or malformed URL raises MalformedURLException, which is an IOException,
                // so it is logged and null is returned like any failed download.
                val url = URL(strings[0])
                val urlConnection = url.openConnection() as HttpURLConnection
                try {
                    // Only a 200 response is read; any other code leaves bytes null.
                    if (urlConnection.responseCode == 200) {
                        bytes = BufferedInputStream(urlConnection.inputStream).use { IOUtils.toByteArray(it) }
                    }
                } finally {
                    // disconnect runs in finally, so the connection is closed even when reading
                    // the body fails.
                    urlConnection.disconnect()
                }
            } catch (e: IOException) {
                Log.d("TAG", "doInBackground: " + e.message)
            }
            return bytes
        }

        override fun onPostExecute(bytes: ByteArray?) {
            super.onPreExecute()
            dismissProgress()
            // A null result means no PDF was fetched; otherwise the pages render with a spacing of
            // 8 between them.
            if(bytes==null){
                retrievePDFBytes.cancel(true)
                Toast.makeText(this@PDFViewerActivity,"檔案不存在", Toast.LENGTH_SHORT).show()
            } else {
                pdfView!!.fromBytes(bytes)
                    .spacing(8)
                    .load()
            }
        }
    }
}

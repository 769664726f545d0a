/*
 * Shows the user's default payment card along with a payment code for it, drawn as both a QR code
 * and a CODE_128 barcode. Each onResume fetches the card list. A card with default 1 fills the
 * bank views, sets mCardToken and requests a code, while an empty list opens the add-card screen.
 * Each code response starts a countdown of its duration, and when the countdown ends a new code is
 * requested, so the code keeps refreshing. The mStopped flag and the timer cancellation in onStop
 * stop that loop while the screen is hidden.
 */
package com.welsalio.bigtreehealth.ui.home.pay

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.timer.CountdownTextTimer
import com.google.zxing.BarcodeFormat
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.journeyapps.barcodescanner.BarcodeEncoder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PayCardActivity : BaseActivity() {

    /**
     * Replaced by timeCount and cancelled in onStop and onDestroy.
     */
    private var minSecTimeCountUtil: CountdownTextTimer? = null
    /**
     * Set in onStop and cleared in onResume, so a code response arriving after the screen stops
     * does not start a new countdown.
     */
    private var mStopped = false
    /**
     * onResume runs again when the add-card screen closes, so without this flag an empty list
     * would reopen that screen every time.
     */
    private var mAddCardLaunched = false
    /**
     * Must be set by getPayList before createScanCode runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCardToken: String

    fun initListener() {

        findViewById<ImageView>(R.id.iv_add_card).setOnClickListener {
            startActivity(Intent(this@PayCardActivity, PayCardAddActivity::class.java))
        }
        findViewById<TextView>(R.id.tv_pay_detail).setOnClickListener {
            startActivity(Intent(this@PayCardActivity, PayDetailActivity::class.java))
        }
    }

    fun initial() {
        //Configure this Screen Toolbar
        toolbarModel(findViewById<Toolbar>(R.id.toolbar))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_card)
        initial()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        mStopped = false
        // Fetching on every resume picks up a card just added on the add-card screen.
        getPayList()
    }

    override fun onStop() {
        super.onStop()
        mStopped = true
        // Cancelling stops the overTime callback from requesting new codes while the screen is not
        // visible.
        minSecTimeCountUtil?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        minSecTimeCountUtil?.cancel()
    }

    private fun createScanCode() {
        showProgress(this@PayCardActivity)
        val mData = ModelData.GtPayBarCodeReq("payment-barcode", mCardToken, "N")
        apiInterface.getPayBarCode(mData)
                .enqueue(object: Callback<ModelData.GtPayBarCodeRes> {
                    override fun onFailure(call: Call<ModelData.GtPayBarCodeRes>, t: Throwable) {
                        showToast(t.message)
                        dismissProgress()
                    }

                    override fun onResponse(call: Call<ModelData.GtPayBarCodeRes>, response: Response<ModelData.GtPayBarCodeRes>) {
                        dismissProgress()
                        if (response.code() == 200) {
                            val res = response.body()
                            val data = res?.data!!

                            // The countdown is started before encoding, so the code still
                            // refreshes on expiry even if drawing it throws.
                            if (!mStopped) timeCount(data.duration)
                            try {
                                var barCodeEncoder = BarcodeEncoder()
                                // The same barcode string is drawn twice, as a 1024x1024 QR code
                                // and then as CODE_128. An encoding exception only shows a toast.
                                var bitmap = barCodeEncoder.encodeBitmap(data.barcode, BarcodeFormat.QR_CODE, 1024, 1024)
                                findViewById<ImageView>(R.id.iv_pay_qr_code).setImageBitmap(bitmap)
                                bitmap = barCodeEncoder.encodeBitmap(data.barcode, BarcodeFormat.CODE_128, 1024, 1024)
                                findViewById<ImageView>(R.id.iv_pay_bar_code).setImageBitmap(bitmap)
                            } catch (e: Exception) {
                                showToast(e.message)
                            }
                        } else {
                            showToast(response.message())
                        }
                    }
                })
    }

    private fun getPayList() {
        apiInterface.gtPayList("list")
                .enqueue(object: Callback<ModelData.GtPayListRes> {
                    override fun onFailure(call: Call<ModelData.GtPayListRes>, t: Throwable) {
                        showToast(t.message)
                        dismissProgress()
                    }

                    override fun onResponse(call: Call<ModelData.GtPayListRes>, response: Response<ModelData.GtPayListRes>) {
                        if (response.code() == 200) {
                            val res = response.body()
                            val data = res?.data!!
                            if (data.size > 0) {
                                for (i in data.indices) {
                                    // A null default is skipped. Every entry equal to 1 updates
                                    // the views and calls createScanCode.
                                    if (data[i].default != null && data[i].default == 1) {
                                        findViewById<TextView>(R.id.tv_pay_bank).text = data[i].cardName
                                        findViewById<TextView>(R.id.tv_pay_bank_code).text = data[i].cardNumber
                                        mCardToken = data[i].cardToken!!
                                        createScanCode()
                                    }
                                }
                            } else {
                                // An empty list sends the user straight to the add-card screen, once.
                                if (!mAddCardLaunched) {
                                    mAddCardLaunched = true
                                    startActivity(Intent(this@PayCardActivity, PayCardAddActivity::class.java))
                                }
                            }
                        }
                    }
                })
    }

    private fun timeCount(duration: Int) {
        // Cancelling the old timer first keeps a single countdown running per code.
        minSecTimeCountUtil?.cancel()
        // The duration is in seconds, so 60 becomes 60000 ms counted down in 1000 ms steps.
        minSecTimeCountUtil = CountdownTextTimer(this, 1000 * duration.toLong(), 1000, findViewById<TextView>(R.id.tv_code_content), 1, "")
        minSecTimeCountUtil!!.start()
        minSecTimeCountUtil!!.setOverTimeListener(object : CountdownTextTimer.OverTimeListener {
            override fun overTime() {
                // Fetching a new code calls timeCount again, which continues the refresh loop.
                createScanCode()
            }
        })
    }

}

/*
 * Shows the details of one coupon passed in through the intent and lets the user either use it or
 * exchange it, depending on the type extra. onCreate inflates the binding, then initial reads the
 * coupon and type and sets the views. It then calls initListener to wire the toolbar and the use
 * button. mCouponNewData is set once in initial and is read later by the exchange dialog and the
 * use callback. Both server calls end by putting the views into the same used state that initial
 * shows for state "1".
 */
package com.welsalio.bigtreehealth.ui.coupon

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import app.common.CityPickerDialog
import app.common.DebouncedClickListener
import app.dialog.AlertDialogHelper
import app.dialog.BarcodeFragment
import app.dialog.DataReadyListener
import com.bumptech.glide.Glide
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.data.NewCouponData
import com.welsalio.bigtreehealth.databinding.ActivityCouponDetailNewBinding
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import java.text.SimpleDateFormat
import java.util.Date

class CouponDetailActivity : BaseActivity() {

    /**
     * Set in onCreate before initial and initListener run; those methods and the network callbacks
     * all read it.
     */
    lateinit var mBinding: ActivityCouponDetailNewBinding
    private var type = 0 //0 => receive/use; otherwise => exchange

    /**
     * Stays null when the intent has no coupon extra, and then initial skips all coupon setup.
     */
    var mCouponNewData: NewCouponData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view has to be set here, because initial looks up ll_container and every
        // binding field right after.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_coupon_detail_new)
        initial()
        initListener()
    }

    // Today's date is formatted but not compared; exchange is always allowed
    @SuppressLint("SimpleDateFormat")
    private fun canUse(): Boolean {
        SimpleDateFormat(getString(R.string.format_day)).format(Date())
        return true
    }

    /**
     * Builds the exchange-code dialog; the helper shows it first and the inflated layout becomes
     * its content at the end, after its buttons are wired.
     */
    private fun exchange() {
        val inflater = LayoutInflater.from(this)
        val layout = inflater.inflate(R.layout.dialog_coupon_edittext, null)

        val dialog = AlertDialogHelper(this@CouponDetailActivity).showDialog()

        layout.findViewById<Button>(R.id.bt_cancel).setOnClickListener {
            dialog.dismiss()
        }

        // An empty code only shows a toast and leaves the dialog open, so no request is sent.
        layout.findViewById<Button>(R.id.bt_confirm).setOnClickListener {
            if (TextUtils.isEmpty(layout.findViewById<EditText>(R.id.edt_ex_code).text)) {
                showToast(getString(R.string.please_input_exchange_password))
            } else {
                // This requires a coupon with non-null code; otherwise !! throws
                // before any request is made. A null ft_code is sent as empty.
                RetrofitUtil(this, null).enqueue(
                    apiInterface.exchangeCoupon(
                        mCouponNewData!!.code!!, mCouponNewData!!.ft_code.orEmpty(), layout.findViewById<EditText>(R.id.edt_ex_code).text.toString()),
                    object : ApiCallback<ModelData.Response>() {
                        // On success this sets the button the same way initial does for a coupon
                        // whose state is already "1", so the screen matches a fresh load.
                        override fun onResponse(data: ModelData.Response) {
                            dialog.dismiss()
                            mBinding.btReceive.isEnabled = false
                            mBinding.btReceive.text = getString(R.string.exchange_finish)
                        }
                    })
            }
        }

        // Because the dialog is not cancelable, it closes only through the cancel button or a
        // successful exchange.
        dialog.setCancelable(false)
        dialog.setContentView(layout)
    }

    fun initListener() {
        // This replaces the navigation listener set in initial with one that does the same thing:
        // it returns RESULT_OK and finishes.
        mBinding.toolbar.setNavigationOnClickListener {
            setResult(RESULT_OK)
            finish()
        }

        mBinding.llReceive.setOnClickListener(object : DebouncedClickListener() {
            // The debounced listener keeps a fast double tap from opening two input dialogs.
            override fun onOneClick() {
                AlertDialogHelper(this@CouponDetailActivity).showInputDialog(
                    object : DataReadyListener {
                        override fun dataReady(dialogInterface: DialogInterface, data: String) {
                            // With no coupon loaded nothing is sent, and the input dialog stays
                            // open.
                            mCouponNewData?.let { coupon ->
                                RetrofitUtil(this@CouponDetailActivity, null).enqueue(mApi.useCoupon(code = coupon.code.toString()),
                                    object : ApiCallback<ModelData.Response>() {
                                        // After a successful use, this shows the used mark, shows
                                        // the invalid text with no words, stops the barcode from
                                        // opening, and hides the use area.
                                        override fun onResponse(response: ModelData.Response) {
                                            dialogInterface.dismiss()

                                            mBinding.ivBarcodeUsed.visibility = View.VISIBLE
                                            mBinding.tvInvalid.apply {
                                                visibility = View.VISIBLE
                                                text = ""
                                            }

                                            mBinding.clBarcode.setOnClickListener(null)

                                            mBinding.clUse.visibility = View.GONE
                                        }
                                    })
                            }
                        }
                    }
                )
            }
        })
    }

    fun initial() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        // The status bar is white, so the icons are switched to dark to stay visible; the call is
        // skipped if no insets controller is found.
        ViewCompat.getWindowInsetsController(findViewById(R.id.ll_container))?.isAppearanceLightStatusBars = true

        mBinding.toolbar.setNavigationIcon(R.mipmap.back_new)

        mBinding.toolbar.setNavigationOnClickListener {
            setResult(RESULT_OK)
            finish()
        }

        // The extra keys come from string resources, so the sender has to build its intent with
        // the same resources.
        if (intent.hasExtra(getString(R.string.CouponData))) {
            mCouponNewData = intent.getParcelableExtra(getString(R.string.CouponData))
        }

        if (intent.hasExtra(getString(R.string.type))) {
            // If the extra is missing, type keeps 0, which means use mode.
            type = intent.getIntExtra(getString(R.string.type), 0)
        }

        // Everything below runs only when a coupon was passed in.
        mCouponNewData?.let { coupon ->
            if (type == 0) {
                //use
                if (coupon.begin_at.toString() == "" && coupon.end_at.toString() == "") {
                    coupon.endDate = "使用期間：無期限"
                } else {
                    coupon.endDate = getString(R.string.used_period, CityPickerDialog().formatDateSlash(coupon.begin_at.toString()), CityPickerDialog().formatDateSlash(coupon.end_at.toString()))
                }

                // In use mode the button says receive and the use area shows; the exchange click
                // is never attached.
                mBinding.btReceive.text = getString(R.string.receive)
                mBinding.clUse.visibility = View.VISIBLE
            } else {
                if (coupon.begin_at.toString() == "" && coupon.end_at.toString() == "") {
                    coupon.endDate = "使用期間：無期限"
                } else {
                    coupon.endDate = getString(R.string.used_period, CityPickerDialog().formatDateSlash(coupon.begin_at.toString()), CityPickerDialog().formatDateSlash(
                        coupon.end_at.toString()
                    ))
                }

                // Exchange mode hides the use area, since the action is on btReceive instead.
                mBinding.clUse.visibility = View.GONE

                if (canUse()) {
                    // State "1" means the coupon was already taken, so the button is disabled. Any
                    // other state shows the end_at period text and opens the exchange dialog.
                    if (coupon.state == "1") {
                        mBinding.btReceive.isEnabled = false
                        mBinding.btReceive.text = getString(R.string.exchange_finish)
                    } else {
                        mBinding.btReceive.text = getString(R.string.use_period, coupon.end_at)
                        mBinding.btReceive.setOnClickListener { exchange() }
                    }
                } else {
                    mBinding.btReceive.isEnabled = false
                    mBinding.btReceive.text = getString(R.string.no_open_exchange)
                }
            }

            coupon.content

            // A non-empty barcode is loaded into ivExBarcode, and tapping the barcode area opens
            // BarcodeFragment with the URL under the key barcodeURL.
            coupon.barcode?.let { barcode ->
                if (barcode.isNotEmpty()) {
                    Glide.with(this).load(coupon.barcode).into(mBinding.ivExBarcode)
                    mBinding.clBarcode.setOnClickListener {
                        val ft = supportFragmentManager.beginTransaction()
                        val barcodeFragment = BarcodeFragment()
                        val bundle = Bundle()
                        bundle.putString("barcodeURL", barcode)
                        barcodeFragment.arguments = bundle
                        val fragmentByTag = supportFragmentManager.fragments

                        if (!fragmentByTag.contains(barcodeFragment)) {
                            // The fragment replaces the content of ll_container and is tagged
                            // Barcode; it is not added to the back stack.
                            ft.replace(R.id.ll_container, barcodeFragment, "Barcode").commit()
                        } else {
                            ft.show(barcodeFragment).commit()
                        }
                    }
                }
            }

            coupon.ft_code?.let {
                if (it.isNotEmpty() && coupon.barcode.isNullOrEmpty()) {
                    // This loads into the same ImageView as the barcode above, so it is loaded
                    // only when there is no barcode, which would otherwise be dropped.
                    Glide.with(this).load(coupon.ft_code).into(mBinding.ivExBarcode)
                }
            }

            // The state decides the overlay. With "0" the invalid text is hidden. With "1" the
            // used image shows and the barcode stops responding. With "2" the invalid label shows
            // and the barcode also stops responding. Any other state leaves the layout defaults.
            when (coupon.state) {
                "0" -> {
                    mBinding.tvInvalid.visibility = View.GONE
                }
                "1" -> {
                    // 已使用
                    mBinding.ivBarcodeUsed.visibility = View.VISIBLE

                    mBinding.tvInvalid.apply {
                        visibility = View.VISIBLE
                        text = ""
                    }

                    mBinding.clBarcode.setOnClickListener(null)
                }
                "2" -> {
                    // 已失效
                    mBinding.tvInvalid.apply {
                        visibility = View.VISIBLE
                        text = "已失效"
                    }

                    // Removing the listener here overrides the barcode click attached above, so an
                    // expired coupon's barcode cannot be opened.
                    mBinding.clBarcode.setOnClickListener(null)
                }
            }

            Glide.with(this).load(coupon.img).into(mBinding.ivImgContent)

            // This is assigned last, so the layout binds the coupon after endDate has been filled
            // in above.
            mBinding.data = coupon
        }
    }

    @SuppressLint("NewApi")
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // The hardware back key returns RESULT_OK, the same as the toolbar arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK)
            finish()
        }
        // The method returns false for every key, including back after finish has been called.
        return false
    }
}

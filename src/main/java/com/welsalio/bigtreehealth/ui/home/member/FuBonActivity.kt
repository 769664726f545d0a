/*
 * Lets the user pick a store from a spinner filled by a server call, enter a five-character code,
 * and submit both. A successful response opens FuBonDetailActivity with the parsed info. A details
 * button opens an AlertDialog that shows HTML event text and is resized once, after its first
 * layout, to fit the visible screen. The store list and mPosition are shared between the spinner
 * listener and the submit check. A value of -99 in mPosition means no store is chosen, and the
 * placeholder at list index 0 carries -99 too, so choosing it keeps submission blocked.
 */
package com.welsalio.bigtreehealth.ui.home.member

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.ui.home.data.HospitalData
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import com.google.gson.Gson
import android.content.Intent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The two-argument Html.fromHtml with FROM_HTML_MODE_COMPACT used in the dialog exists only from
 * API 24 (N).
 */
@RequiresApi(Build.VERSION_CODES.N)
class FuBonActivity : BaseActivity() {

    //門市清單
    private lateinit var mStore : ArrayList<HospitalData.StoreItem>

    //選項ID
    private var mPosition = -99

    /**
     * Note:設定樣式
     */

    fun initial() {
        toolbarModel(findViewById<Toolbar>(R.id.toolbar))
    }

    /**
     * Note:監聽器
     */

    @SuppressLint("InflateParams")
    fun initListener() {
        //詳情內容
        findViewById<Button>(R.id.bt_more).setOnClickListener {
            // The dialog is created without content; its view is attached at the end of this
            // listener, after show().
            val mDialog = AlertDialog.Builder(this).create()
            val inflater = LayoutInflater.from(this)
            // Inflating with a null parent is why InflateParams is suppressed. The root is cast to
            // ConstraintLayout so its minHeight can be set in the layout listener below.
            val mDialogView = inflater.inflate(R.layout.dialog_app, null, false) as ConstraintLayout
            val tvDialogTitle = mDialogView.findViewById<TextView>(R.id.tv_dialog_title)
            val tvDialogAns = mDialogView.findViewById<TextView>(R.id.tv_dialog_ans)
            val btConfirm = mDialogView.findViewById<Button>(R.id.bt_confirm)

            //標題
            tvDialogTitle.text = getString(R.string.fu_bon_activity)
            tvDialogTitle.gravity = Gravity.CENTER

            //內容
            val ans = "一、活動內容：<br><font color=\"#949494\">安心健康會員於防疫活動期間可免費登錄獲贈法定傳染病關懷補助健康保險(保障期間一年，保險金額一萬元)</font><br><br>" +
                    "<font color=\"#FF0000\">二、參加資格：<br>25歲~60歲，限中華民國地區國民</font><br><br>" +
                    "三、限量登錄：<br><font color=\"#949494\">每周限量名額2000名(每一身分證字號僅限登錄索取一次)</font><br><br>" +
                    "四、活動步驟：<br><font color=\"#949494\">步驟一：前往全省安心健康門市索取活動推薦碼<br>步驟二：下載安心健康APP並註冊成為會員<br>步驟三：於安心健康APP活動登錄專區輸入推薦碼並填寫資料完成索取</b></font>"

            //確認文字
            tvDialogAns.text = Html.fromHtml(ans, Html.FROM_HTML_MODE_COMPACT)
            // Adds 1 px of extra spacing per line with a multiplier of 1.0.
            tvDialogAns.setLineSpacing(1.0f, 1.0f)
            tvDialogAns.textSize = 14f
            val mLayoutParams = tvDialogAns.layoutParams as ViewGroup.MarginLayoutParams
            // These margins are raw pixels, not dp, so their visual size varies with screen
            // density.
            mLayoutParams.setMargins(24, 24, 24, 24)
            tvDialogAns.layoutParams = mLayoutParams

            //確認按鈕
            btConfirm.text = getString(R.string.understanding)
            btConfirm.setTextColor(ContextCompat.getColor(this, R.color.white))
            btConfirm.background = getDrawable(R.drawable.drawable_bg_bt_green)
            val mLayoutParams1 = btConfirm.layoutParams as ViewGroup.MarginLayoutParams
            mLayoutParams1.setMargins(60, 60, 60, 60)
            btConfirm.layoutParams = mLayoutParams1
            btConfirm.setOnClickListener {
                mDialog.dismiss()
            }

            // show() is called before setContentView so the window and its decor view exist for
            // the listener registered next.
            mDialog.show()

            val window = mDialog.window

            //依可視範圍調整對話框高度
            window?.decorView?.let { decorView ->
                //只在第一次佈局時調整
                decorView.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Removing itself first makes the adjustment run only once; setting
                            // minHeight below triggers another layout pass, which would otherwise
                            // call this again.
                            decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                            // The view is found through the decor view, so dialog_app must contain
                            // a NestedScrollView with this ID; if it is missing, the cast throws.
                            val nestedScrollView = decorView.findViewById<View>(R.id.nestedScrollView) as NestedScrollView
                            //計算NestedScrollView非捲動視圖高度
                            val scrollViewHeightNotScrollHeight =
                                    nestedScrollView.paddingTop +
                                            nestedScrollView.paddingBottom
                            //取得NestedScrollView的高度
                            val scrollViewHeightWithScrollHeight =
                                    nestedScrollView.height -
                                            scrollViewHeightNotScrollHeight
                            //取得NestedScrollView的實際高度
                            val scrollViewHeight =
                                    nestedScrollView.getChildAt(0).height
                            //內容未超出時不需調整
                            if (scrollViewHeight <= scrollViewHeightWithScrollHeight) {
                                // When the scroll child fits inside the viewport, the dialog keeps
                                // its natural height.
                                return
                            }
                            //取得可視範圍高度
                            val displayFrame = Rect()
                            // The visible frame is the window area not covered by system
                            // decorations. Example: scroll view height 800 with padding 20+20
                            // gives a viewport of 760, and the child is 1000. The frame is 1800
                            // with decor padding 30+30, so available = 1800 - 100 = 1700. The
                            // dialog height is 900 + 1000 - 760 = 1140, so minHeight = min(1700,
                            // 1140) = 1140.
                            decorView.getWindowVisibleDisplayFrame(displayFrame)
                            //計算AlertDialog非捲動視圖高度
                            val dialogHeightNotScrollHeight =
                                    decorView.paddingTop +
                                            decorView.paddingBottom +
                                            scrollViewHeightNotScrollHeight
                            //計算AlertDialog可用高度
                            val dialogHeightAvailable =
                                    displayFrame.height() -
                                            dialogHeightNotScrollHeight
                            //計算AlertDialog實際高度
                            val dialogHeight =
                                    mDialogView.height + scrollViewHeight - scrollViewHeightWithScrollHeight
                            //設定調整後的AlertDialog高度
                            mDialogView.minHeight = dialogHeightAvailable.coerceAtMost(dialogHeight)
                        }
                    }
                )
            }

            // Sets the inflated view as the dialog content; the layout listener above then runs on
            // the next layout pass.
            mDialog.setContentView(mDialogView)
        }

        //確認送出
        findViewById<Button>(R.id.bt_confirm_apple).setOnClickListener {
            submitApplication()
        }
    }

    /**
     * Note:確認
     */

    private fun submitApplication() {
        // -99 is the unchosen value, set either by default or by selecting the placeholder item.
        if (mPosition == -99) {
            showToast(getString(R.string.please_input_store_id))
            return
        }

        if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_recommen_code).text)) {
            // The field's hint text doubles as the "empty" message.
            showToast(findViewById<EditText>(R.id.edt_recommen_code).hint.toString())
            return
        }

        // The code must be exactly 5 characters; no content check beyond length is made.
        if (findViewById<EditText>(R.id.edt_recommen_code).text.toString().length != 5) {
            showToast(getString(R.string.input_error_recommen_code))
            return
        }

        // The progress indicator is shown before the request; fuBonModel hands mKProgressHUD to
        // RetrofitUtil.
        showProgress(this)
        fuBonModel()
    }

    @SuppressLint("NewApi")
    private fun fuBonModel() {
        val code = findViewById<EditText>(R.id.edt_recommen_code).text.toString()
        // Sends the fixed action "get", the entered code and the chosen storeId; only the success
        // path is overridden here.
        RetrofitUtil(this, mKProgressHUD).enqueue(apiInterface.fuBonModel(ModelData.FuBonReq("get", code, storeId = mPosition)), object : ApiCallback<ModelData.EncryptDataRes>() {
            override fun onResponse(response: ModelData.EncryptDataRes) {
                // response.data is a JSON string that is decoded into FuBonContent, and only its
                // info part is kept.
                val info = Gson().fromJson(response.data, ModelData.FuBonContent::class.java).info
                // The entered code is copied into info so the detail screen receives it along with
                // the server data.
                info.ins_code = code
                startActivity(Intent(this@FuBonActivity, FuBonDetailActivity::class.java).putExtra(getString(R.string.FuBonInfoData), info))
            }
        })
    }

    /**
     * Note:門市API
     */

    private fun getStore() {
        // An empty map is passed to the store request.
        val map = HashMap<String, String>()
        getApiInterface().storeAllByPath(map).enqueue(object : Callback<HospitalData.Store> {
            //狀態異常
            override fun onFailure(call: Call<HospitalData.Store>, t: Throwable) {
                // t.message can be null, in which case the toast gets a null text.
                showToast(t.message)
            }

            override fun onResponse(call: Call<HospitalData.Store>, response: Response<HospitalData.Store>) {
                //成功
                if (response.code() == 200) {
                    val data = response.body()
                    // Both !! operators throw if the body or its store list is null on a 200
                    // response. A placeholder with storeId -99 is then inserted at index 0.
                    mStore = data!!.data.store!!
                    //前置資料
                    mStore.add(0, HospitalData.StoreItem(-99, -99, "",
                            "請選擇門市店代號"))

                    // The spinner shows each StoreItem through the adapter's default toString
                    // text.
                    findViewById<Spinner>(R.id.sp_store).adapter = ArrayAdapter(this@FuBonActivity, R.layout.support_simple_spinner_dropdown_item,
                            mStore)
                    findViewById<Spinner>(R.id.sp_store).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onNothingSelected(parent: AdapterView<*>?) {
                        }

                        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                            // Spinner positions map one-to-one onto mStore, so position 0 gives
                            // -99. The spinner also reports its initial selection once the adapter
                            // is set.
                            mPosition = mStore[position].storeId!!
                        }
                    }
                }
            }

        })
    }


    /**
     * The layout must be set before the three calls below, since each one looks up views in it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fubon)
        initial()
        initListener()
        getStore()
    }

}

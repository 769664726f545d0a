/*
 * Bundles app-wide helpers: bottom-anchored wheel pickers built with OptionsPickerBuilder, checks
 * for ID numbers, passwords and phones, date formatting, link routing, error dialogs and loading
 * of the home function list. The region and select builders share the single optionsPicker field.
 * Whichever runs first fixes that picker's layout, buttons and listener for the life of the
 * instance. feedPicker is cleared on dismiss and rebuilt on the next call. The nested click
 * classes hold the owning instance and act on those same fields, so confirm and cancel reach the
 * picker that instance built. Stateless helpers are often called on a fresh CityPickerDialog();
 * updatePushToken leads to loadFunctionList, whose FunctionListCallback fills the home view model.
 */
package app.common

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.text.method.ReplacementTransformationMethod
import android.util.Log
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.android.material.button.MaterialButton
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.MainApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.ui.HomeActivity
import com.welsalio.bigtreehealth.ui.LoginActivity
import com.welsalio.bigtreehealth.ui.home.BuyActivity
import com.welsalio.bigtreehealth.ui.home.SubMainActivity
import com.welsalio.bigtreehealth.ui.home.experience.activity.ExperienceActivity
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.baby.BabyActivity
import com.welsalio.bigtreehealth.ui.home.pregnant.view.activity.PregnantActivity
import com.welsalio.bigtreehealth.ui.home.qa.view.QaGroupActivity
import com.welsalio.bigtreehealth.ui.more.activity.MeasureRemindActivity
import com.welsalio.bigtreehealth.ui.more.activity.MedRemindActivity
import com.welsalio.bigtreehealth.ui.more.activity.NotificationSettingActivity
import com.welsalio.bigtreehealth.viewModel.HomeVM
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import com.welsalio.bigtreehealth.webservice.WebServiceUtil
import com.welsalio.bigtreehealth.webservice.ApiInterface

import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener
import app.common.PrefsManager

import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Plain class with an implicit constructor. The pickers need one instance kept across calls so
 * their fields persist, while helpers that read no field are also reached through throwaway
 * CityPickerDialog() instances.
 */
open class CityPickerDialog {
    /**
     * Shared by buildRegionPicker and buildSelectPicker. It is created on the first call to either
     * and is never set back to null here, so later calls reuse the same view.
     */
    private var optionsPicker: OptionsPickerView<String>? = null
    /**
     * Holds the picker from buildFeedPicker. Its dismiss listener sets it back to null, so each
     * showing after a dismissal gets a fresh picker with the new title and start row.
     */
    private var feedPicker: OptionsPickerView<String>? = null

    /**
     * Builds the region picker on first use, with a title, the region click classes and
     * isRestoreItem(false). Any later call returns the cached optionsPicker as is and ignores the
     * new lists and listener, even when buildSelectPicker created it.
     */
    fun buildRegionPicker(
        context: Context,
        list: List<String>,
        secondList: List<List<String>>?,
        listener: OnOptionsSelectListener
    ): OptionsPickerView<String> {
        if (optionsPicker == null) {
            // The change listener is empty, so a selection reaches the OnOptionsSelectListener
            // through the confirm button's returnData call.
            val optionsPickerI = OptionsPickerBuilder(context, listener)
                .setOutSideCancelable(true)
                .setContentTextSize(20)
                .setDividerColor(ContextCompat.getColor(context, R.color.greenishGrey))
                .setSelectOptions(0)
                .setTextColorCenter(ContextCompat.getColor(context, com.luck.picture.lib.R.color.black))
                .setTextColorOut(ContextCompat.getColor(context, R.color.gray))
                .isRestoreItem(false)
                .setOptionsSelectChangeListener { option1, option2, options3 ->
                }
                .setLayoutRes(
                    R.layout.pickerview_options
                ) { v -> // 自定义布局中的控件初始化及事件处理
                    // 查找标題
                    v.findViewById<TextView>(R.id.tv_title).text = "請選擇縣市區域"
                    // 關閉
                    v.findViewById<MaterialButton>(R.id.bt_cancel).setOnClickListener(DismissRegionClick(this))
                    // 確認
                    v.findViewById<MaterialButton>(R.id.bt_confirm).setOnClickListener(ConfirmRegionClick(this))
                }
                .build<String>()
            // The field must be set before configureDialogWindow runs, because that method finds
            // the container through the fields rather than from the dialog alone.
            optionsPicker = optionsPickerI
            configureDialogWindow(optionsPicker?.dialog)
            // secondList may be null here and is passed straight to setPicker, unlike the null
            // branching in buildSelectPicker.
            optionsPicker?.setPicker(list, secondList)
        }
        return optionsPicker!!
    }

    /**
     * Same look as the region picker, but with isRestoreItem(true) and no title text. Unlike
     * buildRegionPicker, every call reloads the wheels with the given lists, while the listener
     * and buttons stay those of the first build.
     */
    fun buildSelectPicker(
        context: Context,
        list: List<String>,
        secondList: List<List<String>>?,
        listener: OnOptionsSelectListener
    ): OptionsPickerView<String> {
        if (optionsPicker == null) {
            val optionsPickerI = OptionsPickerBuilder(context, listener)
                .setOutSideCancelable(true)
                .setContentTextSize(20)
                .setDividerColor(ContextCompat.getColor(context, R.color.greenishGrey))
                .setSelectOptions(0)
                .setTextColorCenter(ContextCompat.getColor(context, com.luck.picture.lib.R.color.black))
                .setTextColorOut(ContextCompat.getColor(context, R.color.gray))
                .isRestoreItem(true)
                .setOptionsSelectChangeListener { option1, option2, options3 ->
                }
                .setLayoutRes(
                    R.layout.pickerview_options
                ) { v -> // 自定义布局中的控件初始化及事件处理
                    // 關閉
                    v.findViewById<MaterialButton>(R.id.bt_cancel).setOnClickListener(DismissSelectClick(this))
                    // 確認
                    v.findViewById<MaterialButton>(R.id.bt_confirm).setOnClickListener(ConfirmSelectClick(this))
                }
                .build<String>()

            optionsPicker = optionsPickerI
            configureDialogWindow(optionsPicker?.dialog)
            // With secondList null only one wheel is filled; otherwise secondList[i] holds the
            // second-wheel rows shown for list[i].
            if (secondList != null) {
                optionsPicker?.setPicker(list, secondList)
            } else {
                optionsPicker?.setPicker(list)
            }
        } else {
            // Reuse path: the cached picker gets new data, but the result still goes to the
            // listener from the first build.
            if (secondList != null) {
                optionsPicker?.setPicker(list, secondList)
            } else {
                optionsPicker?.setPicker(list)
            }
        }
        // Non-null because either the branch above assigned it or an earlier call did.
        return optionsPicker!!
    }

    /**
     * feedType picks the title (1 to 4, anything else a generic prompt) and option the first-wheel
     * start row, with null meaning row 0. Both take effect only when a new picker is built, on the
     * first call or after the previous picker was dismissed.
     */
    fun buildFeedPicker(
        context: Context,
        list: List<String>,
        secondList: List<List<String>>?,
        listener: OnOptionsSelectListener,
        feedType: Int,
        option: Int?,
    ): OptionsPickerView<String> {
        if (feedPicker == null) {
            feedPicker = OptionsPickerBuilder(context, listener)
                .setOutSideCancelable(true)
                .setContentTextSize(20)
                .setDividerColor(ContextCompat.getColor(context, R.color.greenishGrey))
                .setSelectOptions(0)
                .setTextColorCenter(ContextCompat.getColor(context, com.luck.picture.lib.R.color.black))
                .setTextColorOut(ContextCompat.getColor(context, R.color.gray))
                .isRestoreItem(true)
                .setOptionsSelectChangeListener { option1, option2, options3 ->
                }
                .setLayoutRes(
                    R.layout.pickerview_options
                ) { v -> // 自定义布局中的控件初始化及事件处理
                    // 關閉
                    v.findViewById<MaterialButton>(R.id.bt_cancel).setOnClickListener(DismissPickerClick(this))
                    // 確認
                    v.findViewById<MaterialButton>(R.id.bt_confirm).setOnClickListener(ConfirmPickerClick(this))
                    // 标题
                    when (feedType) {
                        // Types 1, 2 and 4 read their titles from string resources; type 3 and the
                        // fallback use literal text.
                        1 -> {
                            v.findViewById<TextView>(R.id.tv_title).text =
                                context.getString(R.string.bottle_capacity)
                        }

                        2 -> {
                            v.findViewById<TextView>(R.id.tv_title).text =
                                context.getString(R.string.bottle_liquid)
                        }

                        3 -> {
                            v.findViewById<TextView>(R.id.tv_title).text =
                                "請選擇自覺症狀"
                        }

                        4 -> {
                            v.findViewById<TextView>(R.id.tv_title).text =
                                context.getString(R.string.feed_speed)
                        }

                        else -> {
                            v.findViewById<TextView>(R.id.tv_title).text = "請選擇"
                        }
                    }
                }
                .build()
            // Clearing the field here lets the next call rebuild with a new title. Until the
            // dismissal, repeated calls return the same picker and ignore their arguments.
            feedPicker!!.setOnDismissListener {
                feedPicker = null
            }
            // Replaces the builder's setSelectOptions(0) with the caller's row before setPicker
            // fills the wheels below.
            feedPicker!!.setSelectOptions(option ?: 0)
            configureDialogWindow(feedPicker?.dialog)
            if (secondList != null) {
                feedPicker?.setPicker(list, secondList)
            } else {
                feedPicker?.setPicker(list)
            }
        }
        return feedPicker!!
    }

    //判断activity是否已被销毁
    @SuppressLint("ObsoleteSdkInt")
    open fun isActivityDestroyed(activity: Activity?): Boolean {
        // A missing activity counts as destroyed, and so does a finishing one, so callers can
        // guard UI work with one call.
        if (activity == null) {
            return true
        }
        if (activity.isFinishing) {
            return true
        }
        if (activity.isDestroyed) {
            return true
        }
        return false
    }

    /**
     * activityName must equal ComponentName.toString() of a task's top or base activity, which has
     * the form ComponentInfo{package/class}, not a bare class name.
     */
    fun isActivityRunning(context: Context, activityName: String): Boolean {
        val activityManager = context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Looks at up to 100 tasks; on current Android versions getRunningTasks reports only the
        // caller's own tasks.
        val info = activityManager.getRunningTasks(100)
        for (runningTaskInfo in info) {
            // A null topActivity becomes the string "null" through Kotlin's nullable toString and
            // simply fails to match.
            if (runningTaskInfo.topActivity.toString() == activityName
                || runningTaskInfo.baseActivity.toString() == activityName
            ) {
                Log.i(
                    "TAG123",
                    runningTaskInfo.topActivity?.packageName + " info.baseActivity.getPackageName()=" + runningTaskInfo.baseActivity?.packageName
                )
                return true
            }
        }
        return false
    }

    /*
    判斷是否開啟通知
    */
    fun areNotificationsEnabled(activity: Activity): Boolean {
        // Any exception from the compat call is printed and reported as disabled, so callers take
        // their not-enabled path.
        try {
            return NotificationManagerCompat.from(activity).areNotificationsEnabled()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    //身分證檢查
    open fun isValidTaiwanId(type: Int, str: String?): Boolean {
        // Null or empty input fails here. Indexing up to tempArray[9] happens only after a
        // 10-character pattern has matched.
        if (str.isNullOrEmpty()) return false
        // Must stay sorted A to Z, because Arrays.binarySearch relies on that order to turn a
        // letter into its 0 to 25 index into the tables below.
        val str_eng = charArrayOf(
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
            'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z',
        )
        // Indexed by the first letter's position; used by type 1 and by the digit-second-character
        // branch of type 2.
        val str_num1 = intArrayOf(
            1, 10, 19, 28, 37, 46, 55, 64, 39, 73, 82, 2, 11,
            20, 48, 29, 38, 47, 56, 65, 74, 83, 21, 3, 12, 30
        )
        // str_num2 and str_num3 are used together by the letter-letter branch of type 2: str_num2
        // by the first letter's index, str_num3 by the second letter's index.
        val str_num2 = intArrayOf(
            1, 10, 9, 8, 7, 6, 5, 4, 9, 3, 2, 2, 11,
            10, 8, 9, 8, 7, 6, 5, 4, 3, 11, 3, 12, 10
        )
        val str_num3 = intArrayOf(
            0, 8, 6, 4, 2, 0, 8, 6, 2, 4, 2, 0, 8,
            6, 0, 4, 2, 0, 8, 6, 4, 2, 6, 0, 8, 4
        )
        val tempArray: CharArray
        var initialCheckNum: Int
        var code_ABC: Int
        // Upper-casing lets lower-case input pass the patterns. The patterns then accept only A to
        // Z, so binarySearch here finds an index from 0 to 25.
        val tempString = str.uppercase(Locale.getDefault())
        tempArray = tempString.toCharArray()

        // Type 1 accepts a letter plus 1 or 2. Type 2 accepts a letter plus A to D, or a letter
        // plus 8 or 9. Any other type returns false.
        when (type) {
            1 -> {
                if (Regex("[A-Z][1-2][0-9]{8}").matches(tempString)) {
                    code_ABC = str_num1[Arrays.binarySearch(str_eng, tempArray[0])]
                    // Weights run down from 8: the digit at index 1 counts 8 times, index 2 seven
                    // times, and so on to index 8, which counts once.
                    initialCheckNum = 8

                    //區碼的十位數、個位數分別依照數字對應的數值，乘上01*9、10*8、10*7...01*2、總合=y
                    for (i in 1..8) {
                        code_ABC += Character.digit(tempArray[i], 10) * initialCheckNum
                        initialCheckNum--
                    }

                    // Check-digit rule: a total of 137 gives (10 - 7) % 10 = 3, so index 9 must be
                    // 3; a total of 140 gives (10 - 0) % 10 = 0.
                    return (10 - code_ABC % 10) % 10 == Character.digit(tempArray[9], 10)
                }
            }
            2 -> {
                //純數字統一證號
                if (Regex("[A-Z][A-D][0-9]{8}").matches(tempString)) {
                    // Both letters add a table value. The digits at indices 2 to 8 then get
                    // weights 7 down to 1, and the same check-digit rule as type 1 applies.
                    code_ABC = str_num2[Arrays.binarySearch(str_eng, tempArray[0])] + str_num3[Arrays.binarySearch(str_eng, tempArray[1])]
                    initialCheckNum = 7
                    //區碼的十位數、個位數分別依照數字對應的數值，乘上01*9、10*8、10*7...01*2、總合=y
                    for (i in 2..8) {
                        code_ABC += Character.digit(tempArray[i], 10) * initialCheckNum
                        initialCheckNum--
                    }
                    return (10 - code_ABC % 10) % 10 == Character.digit(tempArray[9], 10)
                }
                //純數字特殊證號
                if (Regex("[A-Z][8-9][0-9]{8}").matches(tempString)) {
                    // Same sum and check as type 1; only the accepted second character differs.
                    code_ABC = str_num1[Arrays.binarySearch(str_eng, tempArray[0])]
                    initialCheckNum = 8
                    //區碼的十位數、個位數分別依照數字對應的數值，乘上01*9、10*8、10*7...01*2、總合=y
                    for (i in 1..8) {
                        code_ABC += Character.digit(tempArray[i], 10) * initialCheckNum
                        initialCheckNum--
                    }
                    return (10 - code_ABC % 10) % 10 == Character.digit(tempArray[9], 10)
                }
            }
            else -> {
                return false
            }
        }
        // Reached when type is 1 or 2 but no pattern matched, such as a wrong length or a second
        // character outside the allowed set.
        return false
    }

    //密碼檢查
    fun validatePassword(password: String): String {
        val mainApplication = MainApplication.sIns
        val resources: Resources = mainApplication.resources
        // An empty result means the password passed; otherwise the result is the message to show.
        if (password.isEmpty()) {
            return resources.getString(R.string.please_input_password)
        }
        if (password.length < 6) {
            return resources.getString(R.string.please_input_password_length)
        }
        // Only ASCII digits and ASCII letters are counted, and other characters neither help nor
        // block: "abc123" passes, while "abcdef" and "123456" fail.
        var numberCount = 0
        var wordCount = 0
        for (char in password) {
            if (char in '0'..'9') numberCount++
            if (char in 'A'..'Z') wordCount++
            if (char in 'a'..'z') wordCount++
        }
        // A missing digit or missing letter returns the same message resource as the length check.
        if (numberCount == 0 || wordCount == 0) {
            return resources.getString(R.string.please_input_password_length)
        }
        return ""
    }

    //手機號碼檢查
    fun validatePhone(phone: String): String {
        val mainApplication = MainApplication.sIns
        val resources: Resources = mainApplication.resources
        if (phone.isEmpty()) {
            return resources.getString(R.string.please_input_phone)
        }
        // Checks only the length and the "09" prefix: "0912345678" passes, while "0812345678" and
        // "091234567" fail.
        if (phone.length != 10 || !phone.startsWith("09")) {
            return resources.getString(R.string.error_phone)
        }
        return ""
    }

    fun openUrl(context: Context, url: String?, isHasToken: Boolean) {
        // With isHasToken the access token is appended as a query, so u becomes u?token=<token>.
        // The "?" is added whether or not u already has a query.
        val fullUrl = if (isHasToken) {
            "$url?token=" + MainApplication.sIns.mAccessToken
        } else {
            url ?: ""
        }
        // Tests the original url, so a null or blank url opens nothing even when a token suffix
        // was built.
        if (!url.isNullOrBlank()) {
            val url = Uri.parse(fullUrl)
            val intent = Intent(Intent.ACTION_VIEW, url)
            context.startActivity(intent)
        }
    }

    fun formatDashedDate(str: String): String {
        var sendData = str
        // Only 10-character input is split, into 4, 3 and 3 characters: "1234567890" becomes
        // "1234-567-890". Any other length comes back unchanged.
        if (str.length == 10)
            sendData =
                "${str.substring(0, 4)}-${str.substring(4, 7)}-${str.substring(7, 10)}"
        return sendData
    }

    open fun isMobileNumber(phone: String): Boolean {
        // Same rule as validatePhone, but as a boolean: exactly 10 characters beginning with "09".
        val phone10 = phone.take(2)
        return if (phone10 == "09" && phone.length == 10) {
            true
        } else {
            false
        }
    }

    /**
     * Pins the picker content to the bottom at full width and gives the window the library's slide
     * animation. A null dialog leaves everything untouched.
     */
    private fun configureDialogWindow(dialog: Dialog?) {
        dialog?.let {
            // Chooses the picker by comparing dialog identity with feedPicker's dialog, so callers
            // must assign the field first. Otherwise optionsPicker's container would be changed
            // instead.
            val dialogContainer = (if (feedPicker?.dialog === it) feedPicker else optionsPicker)?.dialogContainerLayout
            val dialogParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            // Full width, height wrapped to the content, bottom gravity inside the container
            // frame.
            dialogContainer?.layoutParams = dialogParams

            val window = it.window
            if (window != null) {
                window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)
                window.setGravity(Gravity.BOTTOM)
            }
        }
    }

    /**
     * Cancel button of the feed picker. Dismissing it lets the listener set in buildFeedPicker
     * clear the field.
     */
    class DismissPickerClick(private val cityPicker: CityPickerDialog) : DebouncedClickListener() {
        override fun onOneClick() {
            cityPicker.feedPicker?.dismiss()
        }
    }

    /**
     * Calls returnData before dismiss so the selection reaches the buildFeedPicker listener.
     * Dismissing can set feedPicker to null, and after that the ?. call would do nothing.
     */
    class ConfirmPickerClick(private val cityPicker: CityPickerDialog) : DebouncedClickListener() {
        override fun onOneClick() {
            cityPicker.feedPicker?.returnData()
            cityPicker.feedPicker?.dismiss()
        }
    }

    /**
     * Cancel for the region picker; closes optionsPicker without reporting a selection.
     */
    class DismissRegionClick(private val cityPicker: CityPickerDialog) : DebouncedClickListener() {
        override fun onOneClick() {
            cityPicker.optionsPicker?.dismiss()
        }
    }

    /**
     * Confirm for the region picker: reports the wheel positions to the listener from the first
     * build, then closes. optionsPicker stays cached afterwards.
     */
    class ConfirmRegionClick(private val cityPicker: CityPickerDialog) : DebouncedClickListener() {
        override fun onOneClick() {
            cityPicker.optionsPicker?.returnData()
            cityPicker.optionsPicker?.dismiss()
        }
    }

    /**
     * Cancel for the select picker; uses the same field as the region classes because both
     * builders share optionsPicker.
     */
    class DismissSelectClick(private val cityPicker: CityPickerDialog) : DebouncedClickListener() {
        override fun onOneClick() {
            cityPicker.optionsPicker?.dismiss()
        }
    }

    /**
     * Confirm for the select picker. The listener it reaches is the one from whichever build
     * created optionsPicker.
     */
    class ConfirmSelectClick(private val cityPicker: CityPickerDialog) : DebouncedClickListener() {
        override fun onOneClick() {
            cityPicker.optionsPicker?.returnData()
            cityPicker.optionsPicker?.dismiss()
        }
    }

    /**
     * Used by the deep-link branches that need a session; its positive action leads to the login
     * screen.
     */
    private fun showLoginDialog(activity: Activity) {
        AlertDialogHelper(activity).showAlert(activity.getString(R.string.reminder), activity.getString(
            R.string.no_login_message
        ),true,LoginPromptListener(activity))
    }

    /**
     * Starts LoginActivity and then dismisses the dialog; the calling activity is not finished.
     */
    class LoginPromptListener(private val activity: Activity) : PositiveListener {
        override fun positive(dialog: DialogInterface) {
            val intent = Intent(activity, LoginActivity::class.java)
            activity.startActivity(intent)
            dialog.dismiss()
        }
    }

    /**
     * buyUrl is encoded with Uri.encode so its own ?, & and = stay inside the url parameter:
     * "a?b=1" is sent as "a%3Fb%3D1".
     */
    fun openWebWithToken(context: Context, loginUrl: String, buyUrl: String) {
        val openUrl = "$loginUrl?token=" + MainApplication.sIns.mAccessToken + "&url=" + Uri.encode(buyUrl)
        // The intent is started on the main dispatcher. openUrl gets isHasToken false because the
        // token is already in the query.
        CoroutineScope(Dispatchers.Main).launch {
            // Only loginUrl is logged; the token-bearing openUrl is not.
            Log.d("TAG", "open url : $loginUrl")
            openUrl(context, openUrl, false)
        }
    }

    class UpdatePushTokenCallback(private val activity: BaseActivity, private val callback: UpdateCallback?) : ApiCallback<ModelData.Response>() {
        /**
         * After the push token is stored, the function list and member info are reloaded, then the
         * caller is told. The same three steps run when no API interface is available or no push
         * token can be had.
         */
        override fun onResponse(response: ModelData.Response) {
            // A fresh instance is enough because loadFunctionList reads no field.
            CityPickerDialog().loadFunctionList(activity)
            activity.getMemberInfo(activity)                  // 會員資訊
            callback?.updateFinish()
        }
    }

    /**
     * onResponse ignores the body and only opens BuyActivity with VIP false and an empty type
     * title, both keyed by string resources.
     */
    class BuyUrlCallback(private val activity: Activity) : ApiCallback<BaseResponse<ModelData.BuyUrl>>() {
        override fun onResponse(response: BaseResponse<ModelData.BuyUrl>) {
            val intent = Intent(activity, BuyActivity::class.java)
            intent.putExtra(activity.getString(R.string.VIP), false)
            intent.putExtra(activity.getString(R.string.type_title), "")
            activity.startActivity(intent)
        }
    }

    /**
     * Returns [start, end] as yyyy/MM/dd strings, with start one day beyond the named span: "30天"
     * gives today minus 31 days and today plus 1.
     */
    @SuppressLint("SimpleDateFormat")
    open fun getDateRange(value: String): ArrayList<String> {
        val df: DateFormat = SimpleDateFormat("yyyy/MM/dd")
        val result: ArrayList<String> = ArrayList()
        val calendarStart = Calendar.getInstance()
        val calendarEnd = Calendar.getInstance()
        calendarEnd.add(Calendar.DATE, 1)   // 結束日期加ㄧ

        // Only these five labels match, and only exactly. Any other value starts 8 days back, and
        // "三年內" goes back one day and then three years.
        when (value) {
            "14天" -> {
                calendarStart.add(Calendar.DATE, -15)
            }
            "30天" -> {
                calendarStart.add(Calendar.DATE, -31)
            }
            "60天" -> {
                calendarStart.add(Calendar.DATE, -61)
            }
            "90天" -> {
                calendarStart.add(Calendar.DATE, -91)
            }
            "三年內" -> {
                calendarStart.add(Calendar.DATE, -1)
                calendarStart.add(Calendar.YEAR, -3)
            }
            else -> {
                calendarStart.add(Calendar.DATE, -8)
            }
        }
        // Both dates use the current time and the default time zone of the device.
        result.add(df.format(calendarStart.time))
        result.add(df.format(calendarEnd.time))
        return result
    }

    /**
     * The push token is fetched asynchronously, so this method returns before the upload and the
     * follow-up steps run inside the completion listener.
     */
    open fun updatePushToken(baseActivity: BaseActivity, callback: UpdateCallback?) {
        // Sent along with the token as brand, model and OS version joined by slashes.
        val mobileInfo = "${DeviceImageUtil.getBrand()}/${DeviceImageUtil.getModel()}/${DeviceImageUtil.getOsVersion()}"
        try {
            // The try covers only starting the token request; a failed fetch arrives as an
            // unsuccessful task, not as an IOException here.
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener{ task ->
                    val call = if (task.isSuccessful) {
                        // task.result is read only after success, since reading it on a failed
                        // task throws.
                        val token = task.result
                        Log.d("updatePushToken", "updatePushToken : $token")
                        baseActivity.apiInterface?.mobileInfo(token,mobileInfo)
                    } else null
                    // Without a push token or an API interface, the follow-up steps still run so
                    // callers are not left waiting.
                    if (call != null) {
                        RetrofitUtil(baseActivity, null).enqueue(call, UpdatePushTokenCallback(baseActivity,callback))
                    } else {
                        CityPickerDialog().loadFunctionList(baseActivity)
                        baseActivity.getMemberInfo(baseActivity)                  // 會員資訊
                        callback?.updateFinish()
                    }
                }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Routes a link by substring match on its trimmed, upper-cased form, so case and surrounding
     * spaces do not matter and extra path or query text still matches. The first matching branch
     * wins, in the order written, and any other link goes to the system as a view intent.
     */
    fun handleDeepLink(activity: Activity, isLogin: Boolean, linkUrl: String, vm: HomeVM?) {
        when {
            //疫、問健康疑
            linkUrl.trim().uppercase(Locale.ROOT).contains("BIGTREE://QA") -> {
                // Logged-in users open the QA screen directly. Others open it too, but with
                // request code 600, so the calling activity's onActivityResult receives the
                // return.
                if (isLogin) {
                    activity.startActivity(
                        Intent(
                            activity,
                            QaGroupActivity::class.java
                        )
                    )
                } else {
                    activity.startActivityForResult(
                        Intent(
                            activity,
                            QaGroupActivity::class.java
                        ), 600
                    )
                }
            }

            //量測數據輸入
            linkUrl.trim().uppercase(Locale.ROOT).contains("BIGTREE://BODYRECORD") -> {
                // Needs both a session and a view model. With a session but no vm nothing happens;
                // without a session the login prompt shows.
                if (isLogin) {
                    if (vm != null) {
                        activity.startActivity(
                            Intent(
                                activity,
                                SubMainActivity::class.java
                            ).apply {
                                // The screen receives a JSON SubMain under "FunctionData": a title
                                // from resources, null icon, background and style, and the measure
                                // items. The cast needs vm.healthMeasureList to hold an ArrayList
                                // at this point.
                                putExtra(
                                    "FunctionData",
                                    Gson().toJson(
                                        ModelData.SubMain(
                                            activity.getString(R.string.health_content), null, null, null,
                                            vm.healthMeasureList.value as ArrayList<ModelData.SubMainItem>
                                        )
                                    )
                                )
                            }
                        )
                    }
                } else {
                    showLoginDialog(activity)
                }
            }

            //嬰幼兒密錄紀錄
            linkUrl.trim().uppercase(Locale.ROOT).contains("BIGTREE://BABYRECORD") -> {
                if (isLogin) {
                    activity.startActivity(
                        Intent(
                            activity,
                            BabyActivity::class.java
                        )
                    )
                } else {
                    showLoginDialog(activity)
                }
            }

            //孕婦密錄紀錄
            linkUrl.trim().uppercase(Locale.ROOT).contains("BIGTREE://MOTHERRECORD") -> {
                if (isLogin) {
                    activity.startActivity(
                        Intent(
                            activity,
                            PregnantActivity::class.java
                        )
                    )
                } else {
                    showLoginDialog(activity)
                }
            }

            //推播設定
            linkUrl.trim().uppercase(Locale.ROOT).contains("BIGTREE://PUSHNOTICE") -> {
                if (isLogin) {
                    activity.startActivity(
                        Intent(
                            activity,
                            NotificationSettingActivity::class.java
                        )
                    )
                } else {
                    showLoginDialog(activity)
                }
            }

            //用藥提醒設定
            linkUrl.trim().uppercase(Locale.ROOT).contains("BIGTREE://MEDICINENOTICE") -> {
                if (isLogin) {
                    activity.startActivity(
                        Intent(
                            activity,
                            MedRemindActivity::class.java
                        )
                    )
                } else {
                    showLoginDialog(activity)
                }
            }

            //量測提醒設定
            linkUrl.trim().uppercase(Locale.ROOT).contains("BIGTREE://MEASURENOTICE") -> {
                if (isLogin) {
                    activity.startActivity(
                        Intent(
                            activity,
                            MeasureRemindActivity::class.java
                        )
                    )
                } else {
                    showLoginDialog(activity)
                }
            }

            //首頁
            linkUrl.trim().uppercase(Locale.ROOT).contains("BIGTREE://HOME") -> {
                // Opens the home screen without any login check.
                activity.startActivity(
                    Intent(
                        activity,
                        HomeActivity::class.java
                    )
                )
            }

            // this link is recognised but opens nothing
            linkUrl.trim().uppercase(Locale.ROOT).contains("BIGTREE://FUBON") -> {
            }

            //預約設定
            linkUrl.trim().uppercase(Locale.ROOT).contains("BIGTREE://APPOINTMENT") -> {
                // Same shape as the body-record branch, with the medicine title and the items from
                // vm.receiveMedicine.
                if (isLogin) {
                    if (vm != null) {
                        activity.startActivity(
                            Intent(
                                activity,
                                SubMainActivity::class.java
                            ).apply {
                                putExtra(
                                    "FunctionData",
                                    Gson().toJson(
                                        ModelData.SubMain(
                                            activity.getString(R.string.e_medicine), null, null, null,
                                            vm.receiveMedicine.value as ArrayList<ModelData.SubMainItem>,
                                        )
                                    )
                                )
                            }
                        )
                    }
                } else {
                    showLoginDialog(activity)
                }
            }

            //立即體驗
            linkUrl.trim().uppercase(Locale.ROOT).contains("BIGTREE://RESERVEDAUXILIARY") -> {
                if (isLogin) {
                    activity.startActivity(
                        Intent(
                            activity,
                            ExperienceActivity::class.java
                        )
                    )
                } else {
                    showLoginDialog(activity)
                }
            }

            //線上購物
            linkUrl.trim().uppercase(Locale.ROOT).contains("BIGTREE://BUY") -> {
                // Builds an ApiInterface from WebServiceUtil.retrofit rather than from an
                // activity, and makes no login check.
                val apiInterface = WebServiceUtil.retrofit.create(ApiInterface::class.java)
                val callBack = apiInterface.getBuyUrl()
                RetrofitUtil(activity, null)
                    .enqueue(callBack, BuyUrlCallback(activity))
            }

            //門市
            linkUrl.trim().uppercase(Locale.ROOT).contains("BIGTREE://STORE") -> {
                // Opens HomeActivity with the boolean extra "isGotoStore" set to true, with no
                // login check.
                activity.startActivity(
                    Intent(
                        activity,
                        HomeActivity::class.java
                    ).apply {
                        putExtra("isGotoStore", true)
                    }
                )
            }

            //預購商城
            linkUrl.trim().uppercase(Locale.ROOT).contains("BIGTREE://PROBUY") -> {
                // Reads the function list from the view model reached through
                // HomeActivity.newInstance(); if that list is null nothing happens.
                val adLinkUrlModel = HomeActivity.newInstance().homeVm?.functionList?.value
                if (adLinkUrlModel != null) {

                    Log.d("TAG", "adLinkUrlModel : ${Gson().toJson(adLinkUrlModel)}")
                    Log.d(
                        "TAG",
                        "KotlinUtil().isNotificationEnabled(activity) : ${CityPickerDialog().areNotificationsEnabled(activity)}"
                    )

                    // With notifications on, the pre-order section opens at once. With them off,
                    // the user is asked once to enable them, and later links open the section
                    // without asking.
                    if (CityPickerDialog().areNotificationsEnabled(activity)) {
                        openSubMain(activity, adLinkUrlModel, activity.getString(R.string.order_title), activity.getString(R.string.pre_order))
                    } else {
                        // Defaults to true, so the first link without notification permission
                        // counts as the first ask.
                        val askFirst = PrefsManager.instance.preferences
                            .getBoolean(activity.getString(R.string.askFirstPush), true)
                        if (askFirst) {
                            // The flag is cleared before the dialog shows, so the prompt appears
                            // once whatever the user picks; on this path openSubMain is not
                            // called.
                            PrefsManager.instance.preferences.edit()
                                .putBoolean(activity.getString(R.string.askFirstPush), false)
                                .apply()
                            // OpenSettingsListener is the positive action and opens this app's
                            // notification settings.
                            AlertDialogHelper(activity).showConfirm(
                                activity.getString(R.string.reminder),
                                activity.getString(R.string.dialog_push_msg),
                                activity.getString(R.string.blu_setting),
                                activity.getString(R.string.recall),
                                OpenSettingsListener(activity)
                            )
                        } else {
                            openSubMain(activity, adLinkUrlModel, activity.getString(R.string.order_title), activity.getString(R.string.pre_order))
                        }
                    }
                }
            }

            else -> {
                // Fallback for every other link. An exception from parsing or from starting the
                // intent, such as no app handling the uri, ends in a short error toast.
                try {
                    Intent("android.intent.action.VIEW").apply {
                        val uri = Uri.parse(linkUrl)
                        data = uri
                        activity.startActivity(this)
                    }
                } catch (e: java.lang.Exception) {
                    Toast.makeText(
                        activity,
                        "發生錯誤",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Uses a fresh instance because openNotificationSettings reads no field, then dismisses after
     * starting the settings screen.
     */
    class OpenSettingsListener(private val activity: Activity) : PositiveListener {
        override fun positive(dialog: DialogInterface) {
            CityPickerDialog().openNotificationSettings(activity)
            dialog.dismiss()
        }
    }

    /**
     * Finds the first section whose mainName equals key and opens SubMainActivity with its
     * detailList under R.string.order_title. If no section matches, nothing opens.
     */
    private fun openSubMain(activity: Activity, adLinkUrlModel: ArrayList<ModelData.SubMain>, key: String, itemKey: String) {
        adLinkUrlModel.find { it.mainName == key }?.let {
            activity.startActivity(Intent(activity, SubMainActivity::class.java).apply {
                putExtra(
                    "FunctionData",
                    Gson().toJson(
                        ModelData.SubMain(
                            activity.getString(R.string.order_title), null,
                            null, null,
                            it.detailList
                        )
                    )
                )
            })
        }
    }

    /**
     * Converts "yyyy-MM-dd HH:mm:ss" text to "yyyy/MM/dd". If parsing throws, the input comes back
     * unchanged, so callers get either form.
     */
    @SuppressLint("SimpleDateFormat")
    fun formatDateSlash(date: String): String {
        var nowdate = date
        try {
            val inputFormat: DateFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // DateFormat.parse reads from the start and need not use the whole text, so trailing
            // characters after the seconds do not force the fallback.
            val date = inputFormat.parse(date)!!
            val outputFormat: DateFormat = SimpleDateFormat("yyyy/MM/dd")
            nowdate = outputFormat.format(date)
        } catch (e: Exception) {        }
        return nowdate
    }

    open fun normalizeTaiwanChar(string :String):String{
        return string.replace("台","臺")
    }

    /**
     * Returns a weekday label for "yyyy-MM-dd HH:mm:ss" text; unparsable input yields the "週一"
     * default.
     */
    @SuppressLint("SimpleDateFormat")
    fun getWeekdayName(date: String): String {
        // 星期索引（calendar.get(Calendar.DAY_OF_WEEK) 回傳 1 ~ 7）
        var weekdayName = "週一"
        try{
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. This table moves Sunday to 7
            // and Monday to 1: 1 gives calendarToWeek[0] = 7, shown as "週日", and 2 gives 1, shown
            // as "週一".
            val calendarToWeek = arrayOf(7, 1, 2, 3, 4, 5, 6)

            val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date = inputFormat.parse(date)!!
            val calendar = Calendar.getInstance().apply {
                time = date
            }
            // 取得星期的索引
            val index = calendar.get(Calendar.DAY_OF_WEEK)


            weekdayName = when (calendarToWeek[if(index - 1 >= 0) index - 1 else 0]) {
                1 -> "週一"
                2 -> "週二"
                3 -> "週三"
                4 -> "週四"
                5 -> "週五"
                6 -> "週六"
                7 -> "週日"
                else -> weekdayName
            }

        }catch (e: Exception){

        }
        return weekdayName
    }

    /**
     * Deletes the entries directly inside the json folder of the app's external files directory
     * and keeps the folder itself. Nothing happens when external storage or the folder is missing,
     * since listFiles then returns null.
     */
    open fun clearJsonCache(activity: Activity) {
        val externalFilesDir = activity.getExternalFilesDir(null)
        if (externalFilesDir != null) {
            val dir = File(externalFilesDir.path + "/json")
            val files = dir.listFiles()
            files?.forEach {
                // File.delete removes files and empty folders only, so a non-empty subfolder
                // stays.
                if (it.exists()){
                    it.delete()
                }
            }
        }
    }

    // 登出時清除儲存的使用者資料與健康存摺暫存檔
    open fun clearUserData(activity: Activity) {
        PrefsManager.instance.clearUserData()
        clearJsonCache(activity)
    }

    /**
     * An explicit message takes precedence and is shown as is. Otherwise response is parsed as a
     * ModelData.Response and its statusCode picks the dialog, and a null or unparsable response
     * ends in the catch with no dialog.
     */
    open fun showErrorDialog(activity: Activity, response: String? = null, message: String? = null) {
        if (message != null) {
            AlertDialogHelper(activity).showAlert(
                activity.getString(R.string.reminder),
                message,
                false,
                EmptyDialogListener()
            )
        } else {
            try {
                val error = Gson().fromJson(response, ModelData.Response::class.java)
                when (error.statusCode) {
                    // 405 shows a fixed no-coupon text instead of the server's title and message.
                    405 -> {
                        AlertDialogHelper(activity).showAlert(
                            activity.getString(R.string.reminder),
                            "目前無優惠券",
                            false,
                            DismissCouponListener()
                        )
                    }

                    // 499 shows the server text, and its positive action sends the user to login
                    // and clears stored user data.
                    499 -> {
                        AlertDialogHelper(activity).showAlert(
                            error.title,
                            error.message,
                            false,
                            LoginRedirectListener(activity)
                        )
                    }

                    else -> {
                        AlertDialogHelper(activity).showAlert(
                            error.title,
                            error.message,
                            false,
                            DismissErrorListener()
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    class EmptyDialogListener : PositiveListener {
        override fun positive(dialog: DialogInterface) {
            // DO Nothing
        }
    }

    /**
     * Dismisses first, starts LoginActivity, then clears the stored user data; the current
     * activity is not finished.
     */
    class LoginRedirectListener(private val activity: Activity) : PositiveListener {
        override fun positive(dialog: DialogInterface) {
            dialog.dismiss()
            activity.startActivity(
                Intent(
                    activity,
                    LoginActivity::class.java
                )
            )
            PrefsManager.instance.clearUserData()
        }
    }

    class DismissCouponListener : PositiveListener {
        override fun positive(dialog: DialogInterface) { dialog.dismiss() }
    }

    class DismissErrorListener : PositiveListener {
        override fun positive(dialog: DialogInterface) { dialog.dismiss() }
    }

    /**
     * Enqueues the function-list request and returns nothing. The result reaches the home view
     * model through FunctionListCallback.
     */
    open fun loadFunctionList(activity: BaseActivity) {
        RetrofitUtil(activity, null)
            .enqueue(activity.apiInterface.getFunctionList(), FunctionListCallback(activity))
    }

    // 以地址查詢經緯度，回傳 [緯度, 經度]，查無結果時為空
    open fun getLatLng(context: Context, address: String): ArrayList<Double> {
        val geocoder = Geocoder(context)
        val list = ArrayList<Double>()
        try {
            // Asks for at most one match. Only IOException is caught, and then the list comes back
            // empty.
            val fromLocationName = geocoder.getFromLocationName(address, 1) as List<Address>?
            if (!fromLocationName.isNullOrEmpty()) {
                val address1 = fromLocationName[0]
                list.add(address1.latitude)
                list.add(address1.longitude)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return list
    }

    /**
     * Parses "yyyy/MM/dd HH:mm" in the default time zone. A failure returns 0L rather than null,
     * so 0 marks a failed parse.
     */
    @SuppressLint("SimpleDateFormat")
    open fun dateToMillis(strDate: String): Long? {
        val format: DateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm")
        return try {
            format.parse(strDate)!!.time
        } catch (e: Exception) {
            0L
        }
    }

    // type 為 1 時回傳 versionCode，否則回傳 versionName
    open fun getAppVersion(activity: Activity, type: Int): String {
        // If the package lookup throws NameNotFoundException, the result is an empty string.
        val packageManager = activity.packageManager
        return try {
            val packageInfo = packageManager!!.getPackageInfo(activity.packageName, 0)
            if (type == 1) {
                packageInfo.versionCode.toString()
            } else {
                packageInfo.versionName
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Opens the system notification settings for this package; FLAG_ACTIVITY_NEW_TASK starts the
     * settings screen in its own task.
     */
    fun openNotificationSettings(activity: Activity) {
        val intent = Intent()
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    /**
     * Uses the decor view's window token, so no focused view is needed. HIDE_NOT_ALWAYS leaves a
     * keyboard that was shown with SHOW_FORCED open.
     */
    open fun hideKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(
            activity.window.decorView.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    /**
     * Turns the server's feature switches into home-screen data. The raw data goes to
     * setFunctionData, the tiles to setControl and the section list to setFunctionList, in that
     * order. Null data leaves the view model untouched.
     */
    class FunctionListCallback(private val activity: BaseActivity) : ApiCallback<BaseResponse<ModelData.Function>>() {
        override fun onResponse(response: BaseResponse<ModelData.Function>) {
            val list = ArrayList<ModelData.SubMain>()
            val data = response.data
            if (data != null) {
                activity.homeVm.setFunctionData(data)

                // Two tiles always, plus two card tiles when pay is open, which gives four tiles
                // in all.
                val controlList = arrayListOf(
                    ModelData.ControlData(R.drawable.h_member, "會員資訊", "", R.drawable.h_member_bg),
                    ModelData.ControlData(R.drawable.h_buy, "在家購物", "立刻下訂", R.drawable.h_buy_bg),
                )

                if (data.pay.isOpen) {
                    controlList.add(ModelData.ControlData(0, "信用卡綁定", "", R.drawable.h_buy_bg))
                    controlList.add(ModelData.ControlData(0, "信用卡支付", "", R.drawable.h_member_bg))
                }
                activity.homeVm.setControl(controlList)
                //預約領藥
                val reservedList = ArrayList<ModelData.SubMainItem>()
                // Each item is added only when its own flag is open, so an open section can still
                // carry an empty item list.
                if (data.reservedDrug.isOpen) {
                    reservedList.add(ModelData.SubMainItem("預約領藥", R.drawable.med_res_1, data.reservedDrug))
                }
                if (data.remindDrug.isOpen) {
                    reservedList.add(ModelData.SubMainItem("用藥提醒", R.drawable.med_remind, data.remindDrug))
                }
                if (data.mutualDrug.isOpen) {
                    reservedList.add(ModelData.SubMainItem("交互作用", R.drawable.med_interaction, data.mutualDrug))
                }
                if (data.listDrug.isOpen) {
                    reservedList.add(ModelData.SubMainItem("藥歷查詢", R.drawable.med_info, data.listDrug))
                }
                //血壓.血糖量測
                val healthCareItems = ArrayList<ModelData.SubMainItem>()
                if (data.smartTest.isOpen) {
                    healthCareItems.add(ModelData.SubMainItem("健康量測", R.drawable.ic_h_measure, data.smartTest))
                }
                if (data.healthReport.isOpen) {
                    healthCareItems.add(ModelData.SubMainItem("健康報表", R.drawable.ic_h_report, data.healthReport))
                }
                // the records hub (HealthActivity) and the note hub (NoteMainActivity), opened by name in SubMainActivity
                healthCareItems.add(ModelData.SubMainItem("健康紀錄", R.drawable.ic_h_measure, null))
                healthCareItems.add(ModelData.SubMainItem("健康筆記", R.drawable.ic_h_book, null))
                if (data.healthInsurance.isOpen) {
                    healthCareItems.add(ModelData.SubMainItem("健康存摺", R.drawable.ic_h_book, data.healthInsurance))
                }
                if (data.healthAnalysis.isOpen) {
                    healthCareItems.add(ModelData.SubMainItem("健康分析", R.drawable.ic_h_analyze, data.healthAnalysis))
                }
                //輔具購買
                val assistiveItems = ArrayList<ModelData.SubMainItem>()
                if (data.smartBuy.isOpen) {
                    assistiveItems.add(ModelData.SubMainItem("輔具導購", R.drawable.life_smart_purchase, data.smartBuy))
                }
                if (data.auxiliaryPicker.isOpen) {
                    assistiveItems.add(ModelData.SubMainItem("輔具挑選", R.drawable.life_assistive_selection, data.auxiliaryPicker))
                }
                if (data.houseSave.isOpen) {
                    assistiveItems.add(ModelData.SubMainItem("居家無礙", R.drawable.life_house, data.houseSave))
                }
                if (data.saveGroup.isOpen) {
                    assistiveItems.add(ModelData.SubMainItem("安心團隊", R.drawable.life_mind_team, data.saveGroup))
                }
                if (data.serviceTrack.isOpen) {
                    assistiveItems.add(ModelData.SubMainItem("服務進度追蹤", R.drawable.life_service_track, data.serviceTrack))
                }
                if (data.satisfactionSurvey.isOpen) {
                    assistiveItems.add(ModelData.SubMainItem("滿意度調查", R.drawable.life_satisfaction, data.satisfactionSurvey))
                }
                if (data.supportFlow.isOpen) {
                    assistiveItems.add(ModelData.SubMainItem("補助流程", R.drawable.life_support_flow, data.supportFlow))
                }
                if (data.supportAdvisory.isOpen) {
                    assistiveItems.add(ModelData.SubMainItem("補助諮詢", R.drawable.life_support_advisory, data.supportAdvisory))
                }
                //"快樂生活專區"
                val happyLifeItems = ArrayList<ModelData.SubMainItem>()
                if (data.proBuy.isOpen) {
                    happyLifeItems.add(ModelData.SubMainItem("預購專區", R.drawable.play_leisure_preorder, data.proBuy))
                }
                if (data.storeActivity.isOpen) {
                    happyLifeItems.add(ModelData.SubMainItem("門市活動", R.drawable.play_activity, data.storeActivity))
                }
                if (data.healthSpeech.isOpen) {
                    happyLifeItems.add(ModelData.SubMainItem("健康講座", R.drawable.play_lecture, data.healthSpeech))
                }
                if (data.reservedAuxiliary.isOpen) {
                    happyLifeItems.add(ModelData.SubMainItem("預約體驗", R.drawable.play_experience, data.reservedAuxiliary))
                }
                if (data.companyShopping.isOpen) {
                    happyLifeItems.add(ModelData.SubMainItem("優惠購物專區", R.drawable.play_group_buy, data.companyShopping))
                }
                if (data.supervisor.isOpen) {
                    happyLifeItems.add(ModelData.SubMainItem("主管專區", R.drawable.play_supervisor, data.supervisor))
                }
                if (data.staffArea.isOpen) {
                    happyLifeItems.add(ModelData.SubMainItem("員工專區", R.drawable.play_staffarea, data.staffArea))
                }
                if (data.telemedicine.isOpen) {   //線上問診
                    // The telemedicine flag decides whether the item is added, while the item
                    // carries data.pharmacistList as its data.
                    happyLifeItems.add(ModelData.SubMainItem("問醫師(視訊)", R.drawable.icon_doctor, data.pharmacistList))
                }
                // Each section's style is a service-level switch, separate from the item flags;
                // only sections whose style.isOpen is true are added below.
                val reserved = ModelData.SubMain("預約領藥", R.drawable.h_med, R.drawable.h_med_bg,data.useDrugService, reservedList) //預約領藥
                val healthCareSection = ModelData.SubMain("血壓.血糖量測", R.drawable.h_health_care, R.drawable.h_health_care_bg, data.healthCareService, healthCareItems) //血壓/血糖量測
                val assistiveSection = ModelData.SubMain("拐杖.輪椅購買", R.drawable.h_assistive, R.drawable.h_assistive_bg, data.auxiliaryToolService, assistiveItems) //輔具購買
                val happyLifeSection = ModelData.SubMain("更多活動", R.drawable.h_play, R.drawable.h_play_bg,data.happyLifeService, happyLifeItems) //"快樂生活專區"
                // This menu and pharmacistMenu are appended after the gated sections without an
                // isOpen check, so the list always ends with them and holds between 2 and 6
                // entries.
                val reservedDrugMenu = ModelData.SubMain("預約領藥", 0, 0,data.reservedDrug,
                    arrayListOf(
                        ModelData.SubMainItem("處方箋領藥預約", R.drawable.med_res, null),
                        ModelData.SubMainItem("預約記錄查詢", R.drawable.med_record, null),
                        ModelData.SubMainItem("醫療院所查詢", R.drawable.med_hospital, null)
                    )) //"預約領藥"
                // Comparing with true treats a null style or a null isOpen as closed.
                if (true == reserved.style?.isOpen) {
                    list.add(reserved)
                }
                if (true == healthCareSection.style?.isOpen) {
                    list.add(healthCareSection)
                }
                if (true == assistiveSection.style?.isOpen) {
                    list.add(assistiveSection)
                }
                if (true == happyLifeSection.style?.isOpen) {
                    list.add(happyLifeSection)
                }
                val pharmacistMenu = ModelData.SubMain("問藥師(視訊)", 0, 0,data.pharmacistList,
                    arrayListOf(
                        ModelData.SubMainItem("尋找醫師", R.drawable.icon_search, null),
                        ModelData.SubMainItem("我的預約", R.drawable.icon_calendar, null),
                        ModelData.SubMainItem("諮詢紀錄", R.drawable.icon_record, null)
                    )) //"問藥師(視訊)"
                list.add(reservedDrugMenu)
                list.add(pharmacistMenu)
                activity.homeVm.setFunctionList(list)

            }
        }
    }

    // 將輸入的小寫英文字母顯示為大寫
    open class UpperCaseTransformation : ReplacementTransformationMethod() {
        /**
         * getOriginal and getReplacement must keep the same length and order. Each lower-case
         * letter is shown as the upper-case letter at the same index, while the stored text keeps
         * its case.
         */
        override fun getOriginal(): CharArray {
            return charArrayOf(
                'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm',
                'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z'
            )
        }

        override fun getReplacement(): CharArray {
            return charArrayOf(
                'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
                'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'
            )
        }
    }

    // 遮蔽輸入內容（只改變顯示，文字本身不變）
    open class MaskTransformation : PasswordTransformationMethod()
}

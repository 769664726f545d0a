/*
 * Builds the "more" tab: a list of settings and information rows, a version label, and a button
 * that switches between login and logout. The row labels are rebuilt from the login state and the
 * shared HomeVM's functionData whenever the fragment resumes or logs out. Each tap is dispatched
 * by comparing the row's label with string resources, so every branch depends on the same
 * resources used to build moreList. Account deletion runs as a chain of dialogs: a warning, a
 * reason picker, an optional typed reason, a final confirmation, then the server call and the same
 * local logout() used by the logout button. Login results come back through onActivityResult,
 * which sets the button to its logged-in look.
 */
package com.welsalio.bigtreehealth.ui.more.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.MainApplication
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.BaseFragment
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.custom.AlphaMessageDialog
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.ui.LoginActivity
import com.welsalio.bigtreehealth.ui.home.data.MemberInfo1Data
import com.welsalio.bigtreehealth.ui.home.member.ClauseActivity
import com.welsalio.bigtreehealth.ui.home.member.MemberEditActivity
import com.welsalio.bigtreehealth.ui.home.pay.PayAuthActivity
import com.welsalio.bigtreehealth.ui.more.activity.GuideActivity
import com.welsalio.bigtreehealth.ui.more.activity.NotificationSettingActivity
import com.welsalio.bigtreehealth.ui.more.activity.PaySettingActivity
import com.welsalio.bigtreehealth.viewModel.HomeVM
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.ApiInterface
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import com.welsalio.bigtreehealth.webservice.WebServiceUtil
import app.common.CityPickerDialog
import app.common.PrefsManager
import app.dialog.AlertDialogHelper
import app.dialog.DataReadyListener
import app.dialog.PositiveListener
import kotlinx.android.synthetic.main.fragment_home_more.*
import kotlinx.android.synthetic.main.item_home_more.view.*

class MoreFragment : BaseFragment() {

    // Created in initial() and refreshed by initObserver(). It stays null until onViewCreated has
    // run, which is why initObserver uses a safe call.
    private var moreAdapter: DataAdapter<String>? = null
    // Shared view model taken from SysApplication in onCreateView. It must be set before onResume
    // calls initObserver, which reads functionData, and logout() clears its combinationType.
    private lateinit var vm: HomeVM
    // Labels currently shown. It is replaced on every initObserver run, and the bind code reads
    // its size to find the last row.
    private var moreList = arrayListOf<String>()
    // Wires the login/logout button. When logged in, it asks for confirmation and then calls the
    // logout API. Otherwise it starts LoginActivity and waits for a result.
    private fun initListener() {
        ll_logout.setOnClickListener {
            if (isLogin()) {
                AlertDialogHelper(requireContext()).showTwoButtonDialog(
                    getString(R.string.logout_title),
                    getString(R.string.logout_msg),
                    getString(R.string.logout),
                    getString(R.string.recall),
                    object : PositiveListener {
                        override fun positive(dialogInterface: DialogInterface) {
                            // The progress HUD is shown here and handed to RetrofitUtil. logout()
                            // closes it with dismissProgress() whether or not the fragment is
                            // still attached.
                            showProgress(requireContext())
                            RetrofitUtil(requireActivity(), mKProgressHUD).enqueue(
                                mApi.logout(),
                                object : ApiCallback<ModelData.Response>() {
                                    // Local session state is cleared only once the server's logout
                                    // call returns a response.
                                    override fun onResponse(response: ModelData.Response) {
                                        logout()
                                    }
                                }
                            )
                        }
                    }
                )
            } else {
                // The request code RESULT_LOGIN must match the check in onActivityResult, or a
                // successful login will not update the button.
                startActivityForResult(Intent(requireContext(), LoginActivity::class.java), RESULT_LOGIN)
            }
        }
    }

    // Rebuilds the labels once from the current login state and the current functionData value. It
    // registers no observer; onResume and logout() call it again so the menu follows login
    // changes.
    private fun initObserver() {
        moreList = if (isLogin()) arrayListOf(
            getString(R.string.push_setting),
            getString(R.string.novice),
            getString(R.string.share_app),
            getString(R.string.member_consent),
            getString(R.string.privacy_policy),
            getString(R.string.delete_account)
        )
        else
            arrayListOf(
                getString(R.string.push_setting),
                getString(R.string.novice),
                getString(R.string.share_app),
                getString(R.string.member_consent),
                getString(R.string.privacy_policy)
            )


        // Worked example: logged in with pay and memberPOS both open gives eight rows: push,
        // novice, share, pay setting, member consent, privacy, delete account, combination clause.
        // If functionData has no value, the list is still replaced but update() is not called.
        vm.functionData.value?.let {
            if (it.pay.isOpen)
                // Index 3 places the pay row right after share_app, in both the five-item and
                // six-item base lists.
                moreList.add(3, getString(R.string.pay_setting))
            if (it.memberPOS.isOpen)
                // Adding at index size appends, so the combination clause row always comes last,
                // after delete account when logged in.
                moreList.add(moreList.size, getString(R.string.combination_clause))
            moreAdapter?.update(moreList)
        }
    }

    // Sets up the RecyclerView, the version label and the adapter. It runs from onViewCreated, so
    // the synthetic view references already exist here.
    private fun initial() {
        rv_more.setHasFixedSize(true)
        rv_more.layoutManager = LinearLayoutManager(requireContext())
        // The version string comes from CityPickerDialog.getAppVersion with the argument 2 and is
        // formatted into R.string.version.
        tv_version.text = getString(
            R.string.version, CityPickerDialog().getAppVersion(
                requireActivity(), 2
            )
        )




        // One item_home_more layout per label. The bind lambda sets the text, the divider and the
        // click handling for each position.
        moreAdapter = DataAdapter.Builder<String>().setLayoutId(R.layout.item_home_more)
            .addBindView { itemView, itemData, position ->
                itemView.tv_more_name.text = itemData
                // The second text view is hidden on every row; only the name is shown.
                itemView.tv_more_content.visibility = View.GONE
                // Hides the divider view8 on the last row only. With five labels, position 4 hides
                // it and positions 0 to 3 show it.
                if (position == moreList.size - 1)
                    itemView.view8.visibility = View.GONE
                else
                    itemView.view8.visibility = View.VISIBLE

                // Because branches compare itemData with getString results, a label matches only
                // if it came from the same resource when moreList was built.
                itemView.ll_more.setOnClickListener {
                    // Records a click event named after the row for every row except delete
                    // account. The isAdded check comes first because getString needs an attached
                    // fragment.
                    if (isAdded && itemData != getString(R.string.delete_account)) {
                        val bundle = Bundle()
                        bundle.putString(
                            getString(R.string.firebase_event_click_param_item_name),
                            itemData
                        )
                        this@MoreFragment.fireBaseTrack(
                            getString(R.string.firebase_event_click),
                            bundle
                        )
                    }
                    // Notification settings need a login. Without one, a reminder dialog offers to
                    // open the login screen.
                    if (itemData == getString(R.string.push_setting)) {
                        if (isLogin())
                            startActivity(
                                Intent(
                                    requireContext(),
                                    NotificationSettingActivity::class.java
                                )
                            )
                        else
                            AlertDialogHelper(requireContext()).showReminderDialog(
                                getString(R.string.reminder),
                                getString(R.string.no_login_message),
                                true,
                                object : PositiveListener {
                                    override fun positive(dialogInterface: DialogInterface) {
                                        // This uses the same request code RESULT_LOGIN as the
                                        // logout button, so both login paths end in
                                        // onActivityResult.
                                        startActivityForResult(
                                            Intent(requireContext(), LoginActivity::class.java), RESULT_LOGIN
                                        )
                                        // The reminder dialog is closed after the login activity
                                        // has been launched.
                                        dialogInterface.dismiss()
                                    }
                                }
                            )
                    } else if (itemData == getString(R.string.novice)) {
                        // The guide screen receives the novice label under the type_title key.
                        startActivity(
                            Intent(requireContext(), GuideActivity::class.java)
                                .putExtra(getString(R.string.type_title), getString(R.string.novice))
                        )
                    } else if (itemData == getString(R.string.share_app)) {
                        // Share fetches its text from getContent with the map "String" to "share"
                        // and no progress HUD. response.data becomes the EXTRA_TEXT of an
                        // ACTION_SEND intent, typed by R.string.set_type and shown through a
                        // chooser.
                        RetrofitUtil(requireActivity(), null).enqueue(
                            mApi.getContent(hashMapOf(Pair("String", "share"))),
                            object : ApiCallback<ModelData.AddCareRes>() {
                                override fun onResponse(response: ModelData.AddCareRes) {
                                    val intent = Intent(Intent.ACTION_SEND)
                                        .setType(getString(R.string.set_type))
                                        .putExtra(Intent.EXTRA_TEXT, response.data)
                                    startActivity(
                                        Intent.createChooser(
                                            intent,
                                            getString(R.string.share)
                                        )
                                    )
                                }
                            }
                        )
                    } else if (itemData == getString(R.string.pay_setting)) {
                        // Pay settings need a login; without one, goLogin is called instead. With
                        // a login, the member info is fetched first to decide which screen to
                        // open.
                        if (isLogin()) {
                            showProgress(requireContext())
                            RetrofitUtil(requireActivity(), mKProgressHUD).enqueue(
                                mApi.getMemberInfo(),
                                object :
                                    ApiCallback<BaseResponse<MemberInfo1Data>>() {
                                    override fun onResponse(response: BaseResponse<MemberInfo1Data>) {
                                        // The progress shown before the request is closed before
                                        // any dialog or navigation.
                                        dismissProgress()
                                        // An empty iDC in the member info blocks payment and
                                        // instead offers to open MemberEditActivity to fill it in.
                                        response.data.let { memberInfo ->
                                            if (
                                                memberInfo.iDC == ""
                                            ) {
                                                // Payment needs an ID number first; offer to edit the member profile
                                                AlertDialogHelper(requireContext()).showTwoButtonDialog(
                                                    "樂活錢包",
                                                    "此功能必須要填入身分證以確保個人權益",
                                                    "去設定", getString(R.string.recall),
                                                    object : PositiveListener {
                                                        override fun positive(dialogInterface: DialogInterface) {
                                                            startActivity(
                                                                Intent(
                                                                    requireContext(),
                                                                    MemberEditActivity::class.java
                                                                )
                                                            )
                                                        }
                                                    }
                                                )
                                            } else {
                                                // No stored transaction password under
                                                // R.string.transaction_password leads to
                                                // PayAuthActivity; otherwise PaySettingActivity
                                                // opens.
                                                if (PrefsManager.instance.getString(
                                                        getString(R.string.transaction_password)
                                                    ) == ""
                                                )
                                                    startActivity(
                                                        Intent(
                                                            requireContext(),
                                                            PayAuthActivity::class.java
                                                        )
                                                    )
                                                else
                                                    startActivity(
                                                        Intent(
                                                            requireContext(),
                                                            PaySettingActivity::class.java
                                                        )
                                                    )
                                            }
                                        }
                                    }
                                }
                            )
                        } else
                            goLogin(requireContext())
                    } else if (itemData == getString(R.string.member_consent) || itemData == getString(
                            R.string.privacy_policy
                        ) ||
                        itemData == getString(R.string.combination_clause)
                    )
                        // Member consent, privacy policy and combination clause all open
                        // ClauseActivity and pass their own label as type_title.
                        startActivity(
                            Intent(requireContext(), ClauseActivity::class.java).putExtra(
                                getString(
                                    R.string.type_title
                                ), itemData
                            )
                        )
                    else if (itemData == getString(R.string.delete_account)) {
                        // Eight deletion reasons. The picker's index maps straight into this list,
                        // and the final entry at index 7 is the one handled as a typed reason.
                        val type = listOf(
                            "通知與訊息讓我感到困擾",
                            "我不覺得樂活App有用",
                            "我有另一組樂活App帳號",
                            "我不知道如何使用樂活App的服務",
                            "我不再需要使用樂活App了",
                            "我有隱私的考量",
                            "我擔心個資安全問題",
                            "其他"
                        )
                        // First warning dialog. Its positive callback ignores the data argument,
                        // closes itself and opens the reason picker.
                        AlertDialogHelper(mContext).createConfirmDialog(
                            "刪除帳號",
                            "繼續",
                            "刪除帳號後，您的健康幣、量測項目、關懷對象、嬰兒照顧紀錄、懷孕紀錄、預約領藥紀錄無法復原。",
                            object : DataReadyListener {
                                override fun dataReady(dialogInterface: DialogInterface, data: String) {
                                    dialogInterface.dismiss()
                                    // The picker callback uses only index. Index 7 opens a
                                    // text-input dialog; any other index passes type[index] to
                                    // deleteAccountDialog.
                                    CityPickerDialog().buildSelectPicker(
                                        mContext,
                                        type,
                                        null
                                    ) { index, option2, option3, view ->
                                        // The last reason ("other") asks the user to type a reason
                                        if (index == 7)
                                            // The text typed in this dialog arrives as data and
                                            // becomes the deletion reason.
                                            AlertDialogHelper(mContext).setDataReadyListener(object : DataReadyListener {
                                                override fun dataReady(dialogInterface: DialogInterface, data: String) {
                                                    // In this path the delete-account click is recorded
                                                    // here, after the reason is entered, since the row
                                                    // click skipped it.
                                                    if (this@MoreFragment.isAdded) {
                                                        val bundle = Bundle()
                                                        bundle.putString(
                                                            getString(R.string.firebase_event_click_param_item_name),
                                                            getString(R.string.delete_account)
                                                        )
                                                        this@MoreFragment.fireBaseTrack(
                                                            getString(R.string.firebase_event_click),
                                                            bundle
                                                        )
                                                    }
                                                    dialogInterface.dismiss()
                                                    toolbar_title.isFocusable = true
                                                    toolbar_title.isFocusableInTouchMode = true
                                                    toolbar_title.requestFocus()
                                                    // Sends the typed text on as the reason for the
                                                    // final confirmation and the server request.
                                                    deleteAccountDialog(data)
                                                }
                                            }).show()
                                        else
                                            deleteAccountDialog(type[index])
                                    }.show()
                                }
                            }
                        ).show()


                    }
                }
            }.create()
        rv_more.adapter = moreAdapter
    }

    // Clears the local session after a server logout or an account deletion. The state reset is
    // guarded by isAdded because it uses getString, requireActivity and the view references.
    internal fun logout() {
        if (isAdded) {
            // CityPickerDialog.clearUserData runs before the preference and field resets below.
            CityPickerDialog().clearUserData(requireActivity())

            val bundle = Bundle()
            bundle.putString(
                getString(R.string.firebase_event_click_param_item_name),
                getString(R.string.logout)
            )
            fireBaseTrack(
                getString(R.string.firebase_event_click),
                bundle
            )
            // Removes the stored account and password preferences under the act and psd keys.
            PrefsManager.instance.remove(getString(R.string.act))
            PrefsManager.instance.remove(getString(R.string.psd))
            // Resets the in-memory session on MainApplication: an empty token, not an ft member,
            // and no ftData.
            MainApplication.sIns.mAccessToken = ""
            MainApplication.sIns.isFtMember = false
            MainApplication.sIns.ftData = null
            // Clears the shared combination type so other screens that use the same HomeVM see no
            // selection.
            vm.combinationType.value = null
            // The button returns to its login/register text in black, the reverse of
            // onActivityResult.
            tv_login.text = getString(R.string.login_registered)
            tv_login.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            // Rebuilds the labels so the menu matches the state after the reset.
            initObserver()

            // Closes all dialogs tracked by SysApplication when its instance exists.
            val instance = SysApplication.instance
            if (instance != null) {
                instance.dismissAllDialog()
            }

        }
        // Runs even when the fragment is detached, so the HUD opened by the logout button is
        // always closed.
        dismissProgress()
    }

    // Final confirmation before deletion. msg is the chosen or typed reason and is sent unchanged
    // to deleteAccount.
    fun deleteAccountDialog(msg: String) {
        AlertDialogHelper(mContext).createConfirmDialog(
            "最後確認",
            "確定",
            "刪除此帳號將無法被恢復，\n確定要刪除嗎?",
            object : DataReadyListener {
                override fun dataReady(dialogInterface: DialogInterface, data: String) {
                    // No progress HUD is passed, so nothing shows while the request runs.
                    RetrofitUtil(mActivity, null).enqueue(
                        mApi.deleteAccount(msg),
                        object : ApiCallback<ModelData.Response>() {
                            override fun onResponse(response: ModelData.Response) {
                                dialogInterface.dismiss()
                                // Success needs the fragment attached, status code 200 and an
                                // exact title string match. Any other reply shows response.message
                                // in a toast instead.
                                if (isAdded && response.statusCode == 200 && response.title == "成功") {
                                    logout()
                                    val dialog = AlphaMessageDialog(mActivity)
                                    dialog.show()
                                    // Keeps the success dialog up for 2000 ms. onTick fires about
                                    // once per second and does nothing; onFinish closes the
                                    // dialog.
                                    object : CountDownTimer(2000, 1000) {
                                        override fun onTick(millisUntilFinished: Long) {
                                        }

                                        override fun onFinish() {
                                            dialog.dismiss()
                                        }
                                    }.start()

                                } else
                                    Toast.makeText(
                                        mContext,
                                        response.message.toString(),
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                            }
                        }
                    )
                }
            }
        ).show()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to request RESULT_LOGIN switches the button to logout and
        // refreshes the user. A cancelled login leaves the view unchanged.
        if (requestCode == RESULT_LOGIN && resultCode == Activity.RESULT_OK) {
            tv_login.text = getString(R.string.logout)
            tv_login.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_FF0000))
            // The hosting activity must be a BaseActivity, or this cast throws ClassCastException.
            // The push token update runs only after a successful login.
            CityPickerDialog().updatePushToken(requireActivity() as BaseActivity, null)
        }
    }

    // Runs before onViewCreated and onResume, so vm and mApi are ready before initial() and
    // initObserver use them.
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        vm = SysApplication.instance?.homeVm!!
        // Creates the API interface used by every request in this fragment.
        mApi = WebServiceUtil.retrofit.create(ApiInterface::class.java)
        return inflater.inflate(R.layout.fragment_home_more, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    // Rebuilds the menu and the button on every resume, so login or feature changes made elsewhere
    // show up when the user returns.
    override fun onResume() {
        super.onResume()
        initObserver()
        if (isLogin()) {
            tv_login.text = getString(R.string.logout)
            tv_login.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_FF0000))
        } else {
            tv_login.text = getString(R.string.login_registered)
            tv_login.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        }

    }

    // initial() must run before initListener() and onResume, so the adapter exists before
    // initObserver updates it.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initial()
        initListener()
    }
}

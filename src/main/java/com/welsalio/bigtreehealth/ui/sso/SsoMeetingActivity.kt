/*
 * Lists sso meeting entries and lets the user add one or open a member's health records. onCreate
 * binds the layout, and setListener creates the adapter and the click handlers. On each resume,
 * mySentList is cleared and initView loads one of two lists. The agreed list loads for an invitee
 * when MainApplication.sIns.isFtMember is false, and the sent list loads in every other case. Both
 * responses go through updateList, which fills mySentList with state-1 entries, and those entries
 * supply the phone extras for the add screen.
 */
package com.welsalio.bigtreehealth.ui.sso

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.MainApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivitySsoMeetingBinding
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure.AddMeetingMeActivity
import com.welsalio.bigtreehealth.ui.sso.model.SsoMeetingDataAdapter
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil

class SsoMeetingActivity : BaseActivity() {

    var binding: ActivitySsoMeetingBinding? = null

    var myMeetingAdapter: SsoMeetingDataAdapter? = null

    /**
     * Set from the "isInvitee" extra in initView, and false otherwise.
     */
    var isInvitee = false

    /**
     * Holds the state-1 entries from the latest response. onResume clears it before reloading so
     * that entries are not added twice.
     */
    var mySentList = ArrayList<ModelData.EmpDiscountListData>()

    private fun getAgreeCareList() {
        showProgress(this)
        RetrofitUtil(this, kProgressHUD).enqueue(apiInterface.getAgreedList(),
            object : ApiCallback<ModelData.EmpReferralDiscountListRes>() {
                override fun onResponse(response: ModelData.EmpReferralDiscountListRes) {
                    // When data is null the list is left unchanged, but the progress indicator is
                    // still dismissed.
                    if (response.data != null) {
                        updateList(response)
                    }

                    dismissProgress()
                }
            })
    }

    private fun getCareList() {
        showProgress(this)
        RetrofitUtil(this, kProgressHUD).enqueue(apiInterface.getSentDiscountList(),
            object : ApiCallback<ModelData.EmpReferralDiscountListRes>() {
                override fun onResponse(response: ModelData.EmpReferralDiscountListRes) {
                    if (response.data != null) {
                        updateList(response)
                    }

                    dismissProgress()
                }
            })
    }

    private fun goToAddSsoMeeting() {
        val intent = Intent(this, AddMeetingMeActivity::class.java)
        intent.putExtra("type", "sso")
        // getOrNull yields a null phone when fewer than two state-1 entries exist, so either extra
        // may be null.
        intent.putExtra("phoneOne", mySentList.getOrNull(0)?.phone)
        intent.putExtra("phoneTwo", mySentList.getOrNull(1)?.phone)
        startActivity(intent)
    }

    private fun gotoSomeOnesRecord(name: String?, memberID: Int) {

        val intent = Intent(this, SsoSomeonesHealthActivity::class.java)

        val bundle = Bundle()
        bundle.putString(getString(R.string.Title),name)
        // memberID is passed as a String under the MemberID key.
        bundle.putString(getString(R.string.MemberID),memberID.toString())
        intent.putExtras(bundle)

        startActivity(intent)

    }

    private fun initView() {

        if (intent.hasExtra("isInvitee")) {
            isInvitee = intent.getBooleanExtra("isInvitee", false)
            // The adapter already exists here, because setListener runs in onCreate before the
            // first onResume.
            myMeetingAdapter?.setIsInvitee(isInvitee)
            if (isInvitee && !MainApplication.sIns.isFtMember) {
                // An invitee who is not an ft member cannot add a meeting, so the add button is
                // hidden.
                binding!!.btAddMeetingMe.visibility = View.GONE
                getAgreeCareList() // 被邀
            } else {
                getCareList()
            }
        } else {
            myMeetingAdapter?.setIsInvitee(false)
            getCareList() // 非被邀
        }

    }

    private fun setListener() {
        binding!!.ivBack.setOnClickListener { finish() }

        // The adapter starts with no data and isInvitee still false, because initView only runs
        // later in onResume and updates the flag then.
        myMeetingAdapter = SsoMeetingDataAdapter(null,isInvitee)
        binding!!.rvMyMeeting.setHasFixedSize(true)
        binding!!.rvMyMeeting.layoutManager = LinearLayoutManager(this)
        binding!!.rvMyMeeting.adapter = myMeetingAdapter

        binding!!.btAddMeetingMe.setOnClickListener {
            goToAddSsoMeeting()
        }
        myMeetingAdapter!!.setListener(object : SsoMeetingDataAdapter.OnItemClickListener{

            override fun OnNormalClick(name: String?, id: Int) {
                gotoSomeOnesRecord(name,id)
            }
        })

    }

    /**
     * For example, states [1, 0, 1] give count 2, so only the two state-1 rows are shown and the
     * add button is hidden. States [1, 0] show both rows. Nothing here makes the button visible
     * again.
     */
    private fun updateList(data: ModelData.EmpReferralDiscountListRes) {
            val resultList: MutableList<ModelData.EmpDiscountListData> = java.util.ArrayList()
            var count = 0
            for (value in data.data!!) {
                if (value.state == 1) {
                    count++
                    mySentList.add(value)
                }
                resultList.add(value)
            }

            if (count >= 2) {
                resultList.removeAll { it.state != 1 }
                binding!!.btAddMeetingMe.visibility = View.GONE
            }

            myMeetingAdapter!!.updateData(resultList)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A result for request RESULT_ADD_MEET reloads the sent list.
            RESULT_ADD_MEET -> if (resultCode == Activity.RESULT_OK) {
                getCareList()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_sso_meeting)

        setListener()
    }

    override fun onResume() {
        super.onResume()

        // Cleared before initView reloads, so that mySentList reflects only the new response.
        mySentList.clear()

        initView()
    }
}

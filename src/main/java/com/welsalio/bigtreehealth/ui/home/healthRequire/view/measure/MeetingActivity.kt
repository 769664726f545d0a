/*
 * Shows two lists of care relations loaded from the server: `youCare` items go to the
 * `rvMyMeeting` list and `careYou` items go to the `rvMeetingMe` list. `onCreate` builds both
 * adapters and their click listeners first, then calls `getCareList`, whose response feeds
 * `updateList`. Accepting, rejecting or deleting an entry sends its own API call, and any response
 * then calls `getCareList` again, so the lists always come back from the server rather than being
 * edited locally. A successful return from `AddMeetingMeActivity` also reloads the lists.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.measure

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityMeetingBinding
import com.welsalio.bigtreehealth.ui.home.data.MemberCareAgreeReqData
import com.welsalio.bigtreehealth.ui.home.healthRequire.model.MeetingDataAdapter
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil

class MeetingActivity : BaseActivity() {
    /**
     * Set in `onCreate` and used with `!!` throughout, so no method may run before
     * `setContentView` has been called.
     */
    var binding: ActivityMeetingBinding? = null
    /**
     * Holds the filtered `careYou` items; created in `setListener` with no data until `updateList`
     * fills it.
     */
    var meetingMeAdapter: MeetingDataAdapter? = null
    /**
     * Holds the filtered `youCare` items; this is the only list whose accept, reject and open
     * actions do anything.
     */
    var myMeetingAdapter: MeetingDataAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_meeting)
        // Must come before `getCareList`, because `updateList` dereferences both adapters with
        // `!!`.
        setListener()
        getCareList()
    }

    private fun setListener() {
        binding!!.ivBack.setOnClickListener { finish() }
        meetingMeAdapter = MeetingDataAdapter(null)
        myMeetingAdapter = MeetingDataAdapter(null)
        binding!!.rvMeetingMe.setHasFixedSize(true)
        binding!!.rvMyMeeting.setHasFixedSize(true)
        binding!!.rvMeetingMe.layoutManager = LinearLayoutManager(this)
        binding!!.rvMyMeeting.layoutManager = LinearLayoutManager(this)
        binding!!.rvMyMeeting.adapter = myMeetingAdapter
        binding!!.rvMeetingMe.adapter = meetingMeAdapter
        binding!!.btAddMeetingMe.setOnClickListener { gotoAddMeetingMe() }
        // Every request made from this list sends type 1, which tells the server this is the
        // user's own list.
        myMeetingAdapter!!.setListener(object : MeetingDataAdapter.OnItemClickListener {
            override fun OnAccept(i: Int) {
                // Accept and reject differ only in the first argument, 1 versus 0; the server
                // answer then triggers a full reload.
                replyMemberCareAgree(MemberCareAgreeReqData(1, i, 1))
            }

            override fun OnReject(i: Int) {
                replyMemberCareAgree(MemberCareAgreeReqData(0, i, 1))
            }

            override fun OnDelete(s: String?, i: Int) {
                deleteMemberCare(s, i, 1)
            }

            override fun OnNormalClick(s: String?, i: Int) {
                gotoSomeOnesRecord(s, i)
            }
        })
        // This list reacts only to delete, which sends type 2; accept, reject and normal clicks
        // are ignored here.
        meetingMeAdapter!!.setListener(object : MeetingDataAdapter.OnItemClickListener {
            override fun OnAccept(i: Int) {

            }

            override fun OnReject(i: Int) {

            }

            override fun OnDelete(s: String?, i: Int) {
                deleteMemberCare(s, i, 2)
            }

            override fun OnNormalClick(s: String?, i: Int) {

            }
        })
    }

    private fun gotoAddMeetingMe() {
        // Request code RESULT_ADD_MEET must match the check in onActivityResult, which reloads
        // the list.
        startActivityForResult(Intent(this@MeetingActivity, AddMeetingMeActivity::class.java), RESULT_ADD_MEET)
    }

    /**
     * The member id is passed as text, so 42 becomes "42". The receiving screen must read both
     * extras with the same string-resource keys.
     */
    private fun gotoSomeOnesRecord(title: String?, i: Int) {
        val intent = Intent(this@MeetingActivity, SomeonesHealthActivity::class.java)
        val bundle = Bundle()
        bundle.putString(getString(R.string.Title), title)
        bundle.putString(getString(R.string.MemberID), i.toString())
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Public, and called again after every accept, reject or delete and after adding someone, so
     * the lists always mirror the server.
     */
    fun getCareList() {
        showProgress(this@MeetingActivity)
        val apiInterface = apiInterface
        val call = apiInterface.getCareList()
        val retrofitUtil = RetrofitUtil(
            this@MeetingActivity,
            kProgressHUD
        )
        // Passing `kProgressHUD` lets `RetrofitUtil` share the progress indicator started just
        // above.
        retrofitUtil.enqueue(call, object : ApiCallback<ModelData.CareRes?>() {
            override fun onResponse(response: ModelData.CareRes?) {
                // A null response leaves both lists as they were, but the progress indicator is
                // still dismissed.
                if (response != null) {
                    updateList(response.data)
                }
                dismissProgress()
            }
        })
    }

    private fun replyMemberCareAgree(data: MemberCareAgreeReqData) {
        val apiInterface = apiInterface
        val call = apiInterface.agreeCare(data.isAcceptance, data.memberID, data.type)
        // Passes no progress indicator, so the user sees no spinner while the answer is sent; the
        // follow-up `getCareList` shows one.
        val retrofitUtil = RetrofitUtil(this@MeetingActivity, null)
        retrofitUtil.enqueue(call, object : ApiCallback<ModelData.Response?>() {
            override fun onResponse(response: ModelData.Response?) {
                getCareList()
            }
        })
    }

    /**
     * `type` (1 or 2) tells the server which list the entry came from. Nothing is deleted unless
     * the user presses the positive button.
     */
    private fun deleteMemberCare(title: String?, memberID: Int, type: Int) {
        AlertDialogHelper(this@MeetingActivity).showConfirm(
            getString(R.string.confirm_delete, title),
            getString(R.string.confirm_delete_message),
            getString(R.string.delete),
            getString(R.string.recall),
            object : PositiveListener {
                override fun positive(dialog: DialogInterface) {
                    val apiInterface = apiInterface
                    val call = apiInterface.deleteCare(memberID, type)
                    val retrofitUtil = RetrofitUtil(this@MeetingActivity, null)
                    retrofitUtil.enqueue(call, object : ApiCallback<ModelData.Response?>() {
                        override fun onResponse(response: ModelData.Response?) {
                            getCareList()
                        }
                    })
                }
            }
        )
    }

    /**
     * Entries whose title is null or empty are dropped. For example, a `youCare` list of three
     * entries where one title is "" leaves two rows in `myMeetingAdapter`. Each adapter's data is
     * replaced as a whole.
     */
    private fun updateList(meetingResData: ModelData.Care) {
        val myMeeting = ArrayList<ModelData.CareItem>()
        val meetingMe = ArrayList<ModelData.CareItem>()
        for (item in meetingResData.youCare) {
            if (!item.title.isNullOrEmpty())
                myMeeting.add(item)
        }
        for (item in meetingResData.careYou) {
            if (!item.title.isNullOrEmpty())
                meetingMe.add(item)
        }
        myMeetingAdapter!!.updateData(myMeeting)
        meetingMeAdapter!!.updateData(meetingMe)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled add screen returns a different result code, so the lists are not reloaded in
        // that case.
        if (requestCode == RESULT_ADD_MEET && resultCode == RESULT_OK) {
            getCareList()
        }
    }
}

/*
 * Shows the user's assistive reservations in a list and lets each one be cancelled with a reason.
 * onCreateView inflates the layout, creates the API client, sets up the RecyclerView and starts
 * the first fetch. getAssistiveList loads the list from the server and either shows it through a
 * newly built DataAdapter or shows the empty-state text. A row's cancel button asks for a reason,
 * sends a delete request and then fetches the whole list again.
 */
package com.welsalio.bigtreehealth.ui.home.experience.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseFragment
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.ModelData.AssistiveItem
import com.welsalio.bigtreehealth.data.ModelData.Response
import com.welsalio.bigtreehealth.data.ModelData.V2AssistiveListRes
import com.welsalio.bigtreehealth.data.ModelData.V2DeleteAssistiveReq
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.ApiInterface
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import com.welsalio.bigtreehealth.webservice.WebServiceUtil

import app.dialog.AlertDialogHelper
import app.dialog.CancelReasonListener

import kotlinx.android.synthetic.main.fragment_assistive_list.view.*

class AssistiveListFragment : BaseFragment() {
    // Inflated root view. It is lateinit, so onCreateView must assign it before initialView or
    // getAssistiveList read it.
    private lateinit var mView: View

    private fun initialView() {
        // Tells the RecyclerView that adapter changes do not change its own size.
        mView.rv_assistive.setHasFixedSize(true)
        mView.rv_assistive.layoutManager = LinearLayoutManager(context)
    }

    // Called on view creation and again after every successful delete. Each call replaces the
    // adapter, so nothing is updated in place.
    fun getAssistiveList(){
        showProgress(context)
        RetrofitUtil(context as Activity, mKProgressHUD).enqueue(mApi.getAssistiveList(), object : ApiCallback<V2AssistiveListRes>() {
            override fun onResponse(response: V2AssistiveListRes) {
                // If data is null, neither branch runs and the views keep their previous
                // visibility. Progress is still dismissed below.
                response.data?.let {
                    if(it.size>0) {

                        mView.tv_no_data.visibility = View.GONE
                        mView.rv_assistive.visibility = View.VISIBLE
                        // Each row binds its date, time, store name, address and auxiliary text.
                        // It also wires a cancel handler that captures that row's itemData.
                        mView.rv_assistive.adapter = DataAdapter.Builder<AssistiveItem>()
                            .setLayoutId(R.layout.item_experience)
                            .setData(it)
                            .addBindView { holder, itemData, _ ->
                                holder.findViewById<TextView>(R.id.tv_reserved_date).text =
                                    itemData.reserved_date
                                holder.findViewById<TextView>(R.id.tv_reserved_time).text =
                                    itemData.reserved_time
                                holder.findViewById<TextView>(R.id.tv_store_name).text =
                                    itemData.store_name
                                holder.findViewById<TextView>(R.id.tv_store_address).text =
                                    itemData.store_address
                                holder.findViewById<TextView>(R.id.tv_auxiliary).text =
                                    itemData.auxiliary

                                // Ask for a cancellation reason, then delete the reservation
                                holder.findViewById<TextView>(R.id.bt_cancel).setOnClickListener{
                                    // The chosen string itself is sent as the cancellation reason,
                                    // not its position in this list.
                                    val items: ArrayList<String> = arrayListOf(
                                        getString(R.string.not_need),
                                        getString(R.string.busy),
                                        getString(R.string.move),
                                        getString(R.string.other)
                                    )
                                    val alertDialogHelper =
                                        AlertDialogHelper(requireContext())
                                    alertDialogHelper.show(items,object :
                                        CancelReasonListener {
                                        override fun cancelReason(
                                            dialogInterface: DialogInterface,
                                            reason: String
                                        ) {
                                            // The delete request uses the id of the row whose
                                            // button was tapped.
                                            showProgress(requireContext())
                                            RetrofitUtil(requireActivity(), mKProgressHUD).enqueue(
                                                mApi.deleteAssistive(
                                                    V2DeleteAssistiveReq(
                                                        itemData.id,
                                                        reason
                                                    )
                                                ), object : ApiCallback<Response>() {
                                                    // On success it hides progress, closes the reason
                                                    // dialog and reloads, so the removed reservation
                                                    // drops out of the list.
                                                    override fun onResponse(response: Response) {
                                                        dismissProgress()
                                                        dialogInterface.dismiss()
                                                        getAssistiveList()
                                                    }
                                                })
                                        }
                                    })
                                }

                            }
                            .create()
                    }else{
                        // An empty list hides the RecyclerView and shows the no-data text instead.
                        mView.tv_no_data.visibility = View.VISIBLE
                        mView.rv_assistive.visibility = View.GONE
                    }
                }
                // Runs after both the empty and the non-empty branch, and also when data is null.
                dismissProgress()
            }
        })
    }

    // Sends the same delete request and refresh as the row's cancel path. Here the caller supplies
    // the id, the reason and the dialog to close.
    fun delete(id: Int,reason: String,dialog: AlertDialog){
        showProgress(context as Activity)
        RetrofitUtil(context as Activity, mKProgressHUD).enqueue(mApi.deleteAssistive(V2DeleteAssistiveReq(id,reason)), object : ApiCallback<Response>() {
            override fun onResponse(response: Response) {
                dismissProgress()
                dialog.dismiss()
                getAssistiveList()
            }
        })

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_assistive_list,container,false)
        // mApi must be set before getAssistiveList runs, because that call and the delete requests
        // use it.
        mApi = WebServiceUtil.retrofit.create(ApiInterface::class.java)
        initialView()
        // The first fetch starts before the view is returned. Its callback writes into mView,
        // which has already been assigned.
        getAssistiveList()
        return mView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

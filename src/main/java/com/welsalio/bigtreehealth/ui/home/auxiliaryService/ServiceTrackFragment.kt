/*
 * Shows a list of service records fetched from the server, and each row can expand into a timeline
 * of that record's progress steps. onCreateView inflates the layout, creates the API client and
 * picks the request type from the fragment arguments. It then calls initial to build the adapters
 * before getServiceTrack sends the request. The response callback passes the data to the shared
 * outer adapter builder and switches the no-data label. Each bound row builds its own inner
 * adapter over that record's details, so the timeline is rebuilt every time the row is bound.
 */
package com.welsalio.bigtreehealth.ui.home.auxiliaryService

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseFragment
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData.ServiceTrack
import com.welsalio.bigtreehealth.data.ModelData.ServiceTrackDetail
import com.welsalio.bigtreehealth.data.ModelData.V2ServiceTrackReq
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.ApiInterface
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import com.welsalio.bigtreehealth.webservice.WebServiceUtil
import kotlinx.android.synthetic.main.fragment_assistive_list.view.*
import kotlinx.android.synthetic.main.item_service_track.view.*
import kotlinx.android.synthetic.main.item_track.view.*

class ServiceTrackFragment : BaseFragment() {

    private lateinit var mView: View
    // Holds the builder rather than a built adapter, because getServiceTrack calls update on it;
    // initial must assign it before any response arrives.
    private lateinit var mDataAdapter: DataAdapter.Builder<ServiceTrack>
    // Request type sent to the server; it stays 1 unless the argument check in onCreateView sets
    // it to 2.
    private var type :Int = 1

    private fun getServiceTrack(type: Int){
        // The progress indicator is dismissed only inside onResponse, and the same mKProgressHUD
        // is passed to RetrofitUtil.
        showProgress(requireContext())

        val req = V2ServiceTrackReq(type)

        RetrofitUtil(requireActivity(), mKProgressHUD).enqueue(
            mApi.getServiceTrack(req),
            object : ApiCallback<BaseResponse<ArrayList<ServiceTrack>>>() {
                override fun onResponse(response: BaseResponse<ArrayList<ServiceTrack>>) {
                    dismissProgress()

                    // A non-empty list hides the no-data label and an empty one shows it; the
                    // adapter is updated in both cases.
                    if(response.data.size > 0)
                        mView.findViewById<TextView>(R.id.tv_no_data).visibility = View.GONE
                    else
                        mView.findViewById<TextView>(R.id.tv_no_data).visibility = View.VISIBLE

                    mDataAdapter.update(response.data)
                }
            })
    }

    fun initial() {
        mView.rv_assistive.setHasFixedSize(true)
        mView.rv_assistive.layoutManager = LinearLayoutManager(context)

        mDataAdapter = DataAdapter.Builder<ServiceTrack>()
            .setLayoutId(R.layout.item_service_track)
            .addBindView { v, itemData, _ ->
                v.tv_code.text = itemData.code
                v.tv_reserved_date.text = itemData.date
                v.tv_repair_address.text = itemData.addr
                v.tv_repair_item.text = itemData.service
                v.tv_status.text = itemData.status

                // A recycled row starts collapsed, with the button styled to match
                v.cv_track.visibility = View.GONE
                v.bt_query_track.setBackgroundResource(R.drawable.drawable_corner8_stroke_green)
                v.bt_query_track.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireContext(), R.drawable.up_green), null)
                v.bt_query_track.setTextColor(ContextCompat.getColor(requireContext(), R.color.leafyGreen))

                // Toggles the track card and restyles the button to match
                v.bt_query_track.setOnClickListener {
                    if(v.cv_track.visibility == View.GONE){
                        v.cv_track.visibility = View.VISIBLE
                        v.bt_query_track.setBackgroundResource(R.drawable.drawable_bg_bt_green)
                        v.bt_query_track.compoundDrawablePadding = 2
                        v.bt_query_track.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireContext(), R.drawable.up_white), null)
                        v.bt_query_track.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    }else{
                        v.cv_track.visibility = View.GONE
                        v.bt_query_track.setBackgroundResource(R.drawable.drawable_corner8_stroke_green)
                        v.bt_query_track.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireContext(), R.drawable.up_green), null)
                        v.bt_query_track.setTextColor(ContextCompat.getColor(requireContext(), R.color.leafyGreen))
                    }
                }

                // Applied on every bind, whether the card is collapsed or expanded.
                v.cv_track.setBackgroundResource(R.drawable.drawable_corner_bottom_grey)

                v.rv_track.setHasFixedSize(true)
                v.rv_track.layoutManager = LinearLayoutManager(context)
                // A fresh inner adapter is created on every bind, so a recycled row always shows
                // the details of the record now bound to it.
                v.rv_track.adapter = DataAdapter.Builder<ServiceTrackDetail>()
                    .setLayoutId(R.layout.item_track)
                    .setData(itemData.details)
                    .addBindView { iv, detailData, index ->
                        if(index == itemData.details.size-1)
                            iv.v_track.visibility = View.GONE
                        else
                            iv.v_track.visibility = View.VISIBLE

                        iv.tv_status_text.text = detailData.statusText

                        iv.tv_track_content.text = detailData.value

                        // Steps with status FINISH or ING are drawn green with black content text;
                        // any other status, including an unknown or empty one, is drawn grey
                        // throughout.
                        if(detailData.status == "FINISH" || detailData.status == "ING"){
                            iv.iv_track.setImageResource(R.drawable.oval_green)
                            iv.v_track.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.leafyGreen))
                            iv.tv_status_text.setTextColor(ContextCompat.getColor(requireContext(), R.color.leafyGreen))
                            iv.tv_status_text.setBackgroundResource(R.drawable.drawable_corner8_stroke_green)
                            iv.tv_track_content.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                        }else{
                            iv.iv_track.setImageResource(R.drawable.oval_grey)
                            iv.v_track.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.greyishTwo))
                            iv.tv_status_text.setTextColor(ContextCompat.getColor(requireContext(), R.color.greyishTwo))
                            iv.tv_status_text.setBackgroundResource(R.drawable.drawable_corner8_stroke_grey)
                            iv.tv_track_content.setTextColor(ContextCompat.getColor(requireContext(), R.color.greyishTwo))
                        }
                    }
                    .create()
            }
        // No data is set on the outer builder here; rows come only from the update call in
        // getServiceTrack.
        mView.rv_assistive.adapter = mDataAdapter.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_assistive_list, container, false)

        // mApi must be assigned before getServiceTrack runs, since that method reads it to build
        // the request.
        mApi = WebServiceUtil.retrofit.create(ApiInterface::class.java)

        // Only one exact argument string switches type to 2; a missing bundle, a missing key or
        // any other value keeps the default of 1.
        when(arguments?.getString(getString(R.string.type))){
            "安心團隊" -> type = 2
        }

        // initial must run before the request, so that mDataAdapter exists when the callback
        // reaches update.
        initial()
        getServiceTrack(type)

        return mView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

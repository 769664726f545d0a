/*
 * Shows a vertical list of health analysis categories fetched from the server and lets the user
 * open either a category's detail screen or a purchase flow. onCreate sets the layout and toolbar,
 * then initial() wires the list, the row binding and the purchase button, and only then does
 * getHealthAnalysis() start the request. That order matters because the response callback writes
 * into the adapter builder that initial() assigns. Each tapped row is serialized to JSON and
 * handed to HealthDetailActivity under the "HealthAnalysisItem" extra.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.analysis

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.CityPickerDialog
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.ui.home.BuyActivity
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil

class HealthAnalysisActivity : BaseActivity() {
    /**
     * Shared between initial(), which sets the row layout and binding, and the response callback,
     * which supplies the rows and builds the adapter; because it is lateinit, reading it before
     * initial() runs throws.
     */
    private lateinit var mDataAdapter: DataAdapter.Builder<ModelData.HealthAnalysis>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_health_analysis)
        toolbarModel(findViewById(R.id.toolbar))
        // Must run before getHealthAnalysis so that mDataAdapter is assigned before any response
        // can arrive.
        initial()
        getHealthAnalysis()
    }

    private fun getHealthAnalysis() {
        showProgress(this)
        RetrofitUtil(this, kProgressHUD).enqueue(
            apiInterface.getHealthAnalysis(),
            object : ApiCallback<BaseResponse<ArrayList<ModelData.HealthAnalysis>>>() {
                override fun onResponse(response: BaseResponse<ArrayList<ModelData.HealthAnalysis>>) {
                    // A null data field leaves the list without an adapter; the progress indicator
                    // is dismissed in both cases.
                    response.data?.also {
                        mDataAdapter.setData(it)
                        findViewById<RecyclerView>(R.id.rv_health_analysis).adapter = mDataAdapter.create()
                    }
                    dismissProgress()
                }
            })
    }

    private fun initial() {
        // The title comes from an extra keyed by the type_title string resource, the same key this
        // class uses when starting BuyActivity.
        findViewById<TextView>(R.id.toolbar_title).text = intent.getStringExtra(getString(R.string.type_title))
        findViewById<RecyclerView>(R.id.rv_health_analysis).run {
            layoutManager = LinearLayoutManager(this@HealthAnalysisActivity)
            setHasFixedSize(true)
        }
        mDataAdapter = DataAdapter.Builder<ModelData.HealthAnalysis>()
            .setLayoutId(R.layout.item_health_analysis)
            .addBindView { itemView, itemData, position ->
                itemView.findViewById<TextView>(R.id.tv_health_analysis).text = itemData.name
                // Image work is skipped when CityPickerDialog reports this activity as destroyed,
                // since Glide.with is handed this activity.
                if (CityPickerDialog().isActivityDestroyed(this).not()) {
                    itemData.img?.let { url ->
                        Glide.with(this@HealthAnalysisActivity).load(url)
                            .into(itemView.findViewById<ImageView>(R.id.iv_health_analysis))
                    } ?: run {
                        // Rows are recycled, so with no URL the earlier request is cleared and the
                        // drawable reset; otherwise the row could keep a previous item's image.
                        val imageView = itemView.findViewById<ImageView>(R.id.iv_health_analysis)
                        Glide.with(this@HealthAnalysisActivity).clear(imageView)
                        imageView.setImageDrawable(null)
                    }
                }
                itemView.findViewById<ImageView>(R.id.iv_health_analysis)
                    .setBackgroundResource(R.drawable.drawable_corner5_frame_top_green)
                itemView.findViewById<CardView>(R.id.ll_health_analysis).setOnClickListener {
                    val intent = Intent(this@HealthAnalysisActivity, HealthDetailActivity::class.java)
                    // The whole item, children included, travels as a JSON string that
                    // HealthDetailActivity parses back into ModelData.HealthAnalysis.
                    intent.putExtra("HealthAnalysisItem", Gson().toJson(itemData))
                    startActivity(intent)
                }
            }
        findViewById<ConstraintLayout>(R.id.ll_analysis).setOnClickListener {
            // Each click issues a fresh purchase URL request, and the response chooses where the
            // user goes.
            RetrofitUtil(this, kProgressHUD).enqueue(
                apiInterface.getBuyUrl(),
                object : ApiCallback<BaseResponse<ModelData.BuyUrl>>() {
                    override fun onResponse(response: BaseResponse<ModelData.BuyUrl>) {
                        // The server decides whether the purchase page opens outside the app
                        if (response.data.outSideOpen == 1) {
                            CityPickerDialog().openWebWithToken(
                                this@HealthAnalysisActivity,
                                response.data.healthLoginUrl,
                                response.data.healthBuyUrl
                            )
                        } else {
                            // Otherwise BuyActivity opens in the app, with member_shopping under
                            // the type_title key and health_analysis under the type key.
                            val intent = Intent(this@HealthAnalysisActivity, BuyActivity::class.java)
                            intent.putExtra(getString(R.string.type_title), getString(R.string.member_shopping))
                            intent.putExtra(getString(R.string.type), getString(R.string.health_analysis))
                            startActivity(intent)
                        }
                    }
                })
        }
    }
}

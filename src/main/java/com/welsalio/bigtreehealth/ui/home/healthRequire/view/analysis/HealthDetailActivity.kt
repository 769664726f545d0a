/*
 * Shows the child articles of one health analysis category in a two-column grid, with the category
 * name in a header. The category arrives as the JSON string that HealthAnalysisActivity puts under
 * "HealthAnalysisItem". onCreate parses it once and makes its children list the adapter data.
 * Tapping a card opens ComContentActivity for that article.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.analysis

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.CityPickerDialog
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.ui.home.edu.ComContentActivity

class HealthDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_health_detail)
        toolbarModel(findViewById(R.id.toolbar))
        findViewById<RecyclerView>(R.id.rv_health_detail).apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(this@HealthDetailActivity, 2)
        }
        // Without the extra, the grid has a layout manager but no adapter, and the header keeps
        // its layout text.
        intent?.also {
            if (it.hasExtra("HealthAnalysisItem")) {
                val item =
                    Gson().fromJson(intent.getStringExtra("HealthAnalysisItem"), ModelData.HealthAnalysis::class.java)
                // related_education_articles is a format string, and the category name fills its
                // argument.
                findViewById<TextView>(R.id.tv_detail_name).text = getString(R.string.related_education_articles, item.name)
                findViewById<RecyclerView>(R.id.rv_health_detail).adapter =
                    DataAdapter.Builder<ModelData.HealthAnalysisItem>()
                        .setLayoutId(R.layout.item_health_analysis)
                        .setData(item.children)
                        .addBindView { itemView, itemData, position ->
                            itemView.findViewById<TextView>(R.id.tv_health_analysis).text = itemData.name
                            if (CityPickerDialog().isActivityDestroyed(this).not()) {
                                // Unlike the list screen, an empty URL is treated like a missing
                                // one, so both cases clear the recycled view instead of calling
                                // load.
                                itemData.img?.takeIf { it.isNotEmpty() }?.let {
                                    Glide.with(this@HealthDetailActivity).load(itemData.img)
                                        .into(itemView.findViewById<ImageView>(R.id.iv_health_analysis))
                                } ?: run {
                                    val imageView = itemView.findViewById<ImageView>(R.id.iv_health_analysis)
                                    // Clearing cancels any earlier request for this reused view,
                                    // so a stale image cannot land after the row is rebound.
                                    Glide.with(this@HealthDetailActivity).clear(imageView)
                                    imageView.setImageDrawable(null)
                                }
                            }
                            itemView.findViewById<ImageView>(R.id.iv_health_analysis)
                                .setBackgroundResource(R.drawable.drawable_corner5_frame_top_green)
                            itemView.findViewById<CardView>(R.id.ll_health_analysis).setOnClickListener {
                                startActivity(Intent(this@HealthDetailActivity, ComContentActivity::class.java).apply {
                                    putExtra(getString(R.string.Title), itemData.name)
                                    // The id is converted to text, so the extra under the
                                    // ArticleID key is a String, not a number.
                                    putExtra(getString(R.string.ArticleID), itemData.id.toString())
                                })
                            }
                        }
                        .create()
            }
        }
    }
}

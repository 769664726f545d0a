/*
 * Loads a satisfaction questionnaire and submits the answers. The questionnaire is named by a JSON
 * extra on the launching intent. getSatisfactionContent fetches the questions and gives each one a
 * row of unselected stars sized by its fullPoints. It stores the list in
 * ServiceVM.satisfactionContentList, which feeds the row adapter through update(). Star taps and
 * comment edits go back through vm.setTag. The confirm button's enabled state follows
 * vm.checkField, and tapping it posts one answer per question with the saved target and then
 * returns RESULT_OK.
 */
package com.welsalio.bigtreehealth.ui.home.auxiliaryService

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.viewModel.ServiceVM
import com.welsalio.bigtreehealth.viewModel.ServiceViewModelFactory
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil

class SatisfactionEvaluationActivity : BaseActivity() {

    /**
     * The builder is kept rather than only its created adapter, because update() calls update on
     * the builder with each list the view model emits.
     */
    private lateinit var mDataAdapter: DataAdapter.Builder<ModelData.SatisfactionContentList>
    private lateinit var startAdapter: DataAdapter<ModelData.Star>
    /**
     * Taken from the content response and sent back with the answers; it stays empty until that
     * response arrives.
     */
    private var target: String = ""

    lateinit var vm: ServiceVM

    /**
     * With no satisfaction extra on the intent nothing is requested, so the list stays empty and
     * the submit tap sends nothing.
     */
    private fun getSatisfactionContent() {
        if (intent.hasExtra(getString(R.string.SatisfactionData))) {
            val data = Gson().fromJson(
                intent.getStringExtra(getString(R.string.SatisfactionData)),
                ModelData.Satisfaction::class.java
            )
            showProgress(this)
            val body = ModelData.SatisfactionContentReq(data.satisfactionCode, data.id)
            RetrofitUtil(this, getKProgressHUD()).enqueue(
                getApiInterface().getSatisfactionContent(body),
                object :
                    ApiCallback<BaseResponse<ModelData.SatisfactionContent>>() {
                    override fun onResponse(response: BaseResponse<ModelData.SatisfactionContent>) {
                        dismissProgress()
                        target = response.data.target
                        val list = response.data.list
                        // Each question gets stars numbered from 1 up to fullPoints, all
                        // unselected; fullPoints 5 gives stars 1 to 5, and 0 gives an empty range
                        // with no stars.
                        for (item in list) {
                            val eva = ArrayList<ModelData.Star>()
                            for (i in 1..item.fullPoints) {
                                eva.add(ModelData.Star(i, false))
                            }
                            item.evaluationList = eva
                        }
                        // The list is stored in the view model before update() registers the
                        // observer, so the observer receives it at once.
                        vm.satisfactionContentList.value = list
                        update()
                    }
                })
        }
    }

    /**
     * Registers an observer tied to this activity's lifecycle that hands every emitted list to the
     * row adapter.
     */
    fun update() {
        vm.satisfactionContentList.observe(this, {
            mDataAdapter.update(it)
        })
    }

    @SuppressLint("SetTextI18n")
    fun initListener() {

        // The row title is numbered from seq + 1, so seq 0 with text "Service" shows "1.Service".
        mDataAdapter = DataAdapter.Builder<ModelData.SatisfactionContentList>()
            .setLayoutId(R.layout.item_evaluation)
            .addBindView { itemView, itemData, position ->
                itemView.findViewById<TextView>(R.id.tv_evaluation).text =
                    "${itemData.seq + 1}.${itemData.text}"
                // STAR rows show the star strip and hide the comment box; every other type does
                // the reverse.
                if (itemData.type == "STAR") {
                    itemView.findViewById<RecyclerView>(R.id.rv_start).visibility = View.VISIBLE
                    itemView.findViewById<EditText>(R.id.ed_comment).visibility = View.GONE

                    // Each STAR row builds its own star adapter over that row's evaluationList,
                    // and tag picks the filled or empty drawable.
                    startAdapter = DataAdapter.Builder<ModelData.Star>()
                        .setLayoutId(R.layout.item_start)
                        .setData(itemData.evaluationList)
                        .addBindView { it, itemData, position1 ->
                            if (itemData.tag) {
                                it.findViewById<ImageView>(R.id.iv_start).setImageDrawable(
                                    ContextCompat.getDrawable(
                                        this,
                                        R.drawable.start_select
                                    )
                                )
                            } else {
                                it.findViewById<ImageView>(R.id.iv_start).setImageDrawable(
                                    ContextCompat.getDrawable(
                                        this,
                                        R.drawable.start_unselect
                                    )
                                )
                            }
                            it.findViewById<ImageView>(R.id.iv_start).setOnClickListener {
                                // Passes the outer row position and the tapped star's index with
                                // no comment, refreshes through update(), then calls vm.check().
                                // The confirm button's enabled state is driven by vm.checkField in
                                // initObserve.
                                vm.setTag(position, position1, null)
                                update()
                                vm.check()
                            }

                        }
                        .create()
                    itemView.findViewById<RecyclerView>(R.id.rv_start).adapter = startAdapter
                } else {
                    (itemView.findViewById<EditText>(R.id.ed_comment).tag as? TextWatcher)?.let {
                        itemView.findViewById<EditText>(R.id.ed_comment).removeTextChangedListener(it)
                    }
                    itemView.findViewById<EditText>(R.id.ed_comment).setText(itemData.comment)
                    itemView.findViewById<EditText>(R.id.ed_comment).visibility = View.VISIBLE
                    itemView.findViewById<RecyclerView>(R.id.rv_start).visibility = View.GONE
                    // The new watcher is kept in the tag so the next bind of this view can detach
                    // it. Every edit sends the whole text to vm.setTag under index 0.
                    itemView.findViewById<EditText>(R.id.ed_comment).tag =
                        (object : TextWatcher {
                            override fun beforeTextChanged(
                                p0: CharSequence?,
                                p1: Int,
                                p2: Int,
                                p3: Int
                            ) {
                            }

                            override fun onTextChanged(
                                p0: CharSequence?,
                                p1: Int,
                                p2: Int,
                                p3: Int
                            ) {
                            }

                            override fun afterTextChanged(p0: Editable?) {
                                vm.setTag(
                                    position,
                                    0,
                                    itemView.findViewById<EditText>(R.id.ed_comment).text.toString()
                                )
                            }
                        }).also { itemView.findViewById<EditText>(R.id.ed_comment).addTextChangedListener(it) }
                }
                // Set on every bind so the star strip lays out horizontally in one line.
                itemView.findViewById<RecyclerView>(R.id.rv_start).setHasFixedSize(false)
                itemView.findViewById<RecyclerView>(R.id.rv_start).layoutManager =
                    LinearLayoutManager(this)
                        .apply {
                            this.orientation = RecyclerView.HORIZONTAL
                        }
            }
        // The row adapter is created once here; later data arrives through mDataAdapter.update.
        findViewById<RecyclerView>(R.id.rv_evaluation).adapter = mDataAdapter.create()

        findViewById<Button>(R.id.bt_confirm).setOnClickListener {
            showProgress(this)
            vm.satisfactionContentList.value?.let { it ->
                val answers = java.util.ArrayList<ModelData.AddSatisfactionDetail>()
                for (item in it) {
                    if (item.type == "STAR") {
                        // point is stored zero-based and sent one-based, so a stored point of 2
                        // sends 3. Non-STAR rows send their comment with a null point.
                        answers.add(
                            ModelData.AddSatisfactionDetail(
                                item.id,
                                point = item.point!!.plus(1)
                            )
                        )
                    } else {
                        answers.add(ModelData.AddSatisfactionDetail(item.id, null, item.comment))
                    }
                }
                RetrofitUtil(this, getKProgressHUD()).enqueue(
                    getApiInterface().addSatisfaction(
                        ModelData.AddSatisfaction(
                            target,
                            answers
                        )
                    ), object : ApiCallback<ModelData.Response>() {
                        override fun onResponse(response: ModelData.Response) {
                            dismissProgress()
                            // The caller gets RESULT_OK and this screen closes only after the
                            // server answers.
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                )
            }
        }
    }

    /**
     * Sets up the question list with a vertical linear layout, a fixed size and nested scrolling
     * turned off.
     */
    fun initial() {
        toolbarModel(findViewById<Toolbar>(R.id.toolbar))
        findViewById<RecyclerView>(R.id.rv_evaluation).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_evaluation).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_evaluation).isNestedScrollingEnabled = false
    }

    private fun initObserve() {
        vm.checkField.observe(this, {
            findViewById<Button>(R.id.bt_confirm).isEnabled = it
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_satisfaction_evaluation)

        // The view model is created first because every later step and every callback reads vm.
        vm = ViewModelProvider(
            this,
            ServiceViewModelFactory(application)
        ).get(ServiceVM::class.java)

        getSatisfactionContent()
        initial()
        initListener()
        initObserve()
    }
}

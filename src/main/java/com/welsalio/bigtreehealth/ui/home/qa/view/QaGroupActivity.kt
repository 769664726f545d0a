/*
 * Shows a three-column grid of question categories and, for a logged-in user, a vertical list of
 * that member's own questions, each loaded from the API into an adapter built in initView.
 * onCreate builds both adapters before initListener, because the listener setup uses safe calls
 * and would silently attach nothing to a null adapter. onResume reloads both lists each time the
 * screen comes back to the foreground, so changes made elsewhere appear on return. A draggable
 * view (llCs) is moved by onTouch and, when released after little movement, opens question
 * creation or asks the user to log in.
 */
package com.welsalio.bigtreehealth.ui.home.qa.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityQaGroupBinding
import com.welsalio.bigtreehealth.ui.LoginActivity
import com.welsalio.bigtreehealth.ui.home.qa.model.QaGroupAdapter
import com.welsalio.bigtreehealth.ui.home.qa.model.QaMemberAdapter
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil

import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener

import kotlin.math.abs
import kotlin.math.sqrt

class QaGroupActivity : BaseActivity(), View.OnTouchListener {

    private lateinit var binding: ActivityQaGroupBinding
    /**
     * Set to an empty list in initView so the adapter has data at creation, then replaced by the
     * server list in getQaGroup.
     */
    private var mQaGroupAList: ArrayList<ModelData.Qa>? = null
    /**
     * Starts empty so QaMemberAdapter can be built before any response arrives; getMemberQa
     * replaces it with the response list.
     */
    private var mQaMemberMemberAList: ArrayList<ModelData.QaMember> = ArrayList()
    private var mQaGroupAdapter: QaGroupAdapter? = null
    private var mQaMemberAdapter: QaMemberAdapter? = null

    /**
     * Raw screen position of the previous touch event; updated on every move so each step shifts
     * the view only by the distance since the last event.
     */
    var lastX: Int = 0
    var lastY: Int = 0

    /**
     * Raw position at ACTION_DOWN, kept fixed until ACTION_UP so the total movement of the gesture
     * can be measured.
     */
    var x1 = 0f
    var y1 = 0f
    /**
     * Runs only when logged in; the progress HUD is handed to RetrofitUtil and dismissed in
     * onResponse, and the list changes only when statusCode is 200.
     */
    private fun getMemberQa() {
        if (isLogin()) {
            showProgress(this)
            RetrofitUtil(this, getKProgressHUD()).enqueue(getApiInterface().getMemberQa(2), object : ApiCallback<ModelData.QaMemberRes>() {
                override fun onResponse(response: ModelData.QaMemberRes) {
                    dismissProgress()
                    if (response != null) {
                        if (response.statusCode == 200) {
                            mQaMemberMemberAList = response.data
                            if (response.data.size == 0) {
                                binding.tvEmptyWarning.visibility = View.VISIBLE
                            } else {
                                binding.tvEmptyWarning.visibility = View.GONE
                            }
                            mQaMemberAdapter!!.updateData(mQaMemberMemberAList)
                            // Scrolls the member list to its final row after the new data is
                            // loaded.
                            binding.rvMemberQa.scrollToPosition(mQaMemberAdapter!!.itemCount - 1)
                        }
                    }
                }
            })
        }

    }

    private fun getQaGroup() {
        // Unlike getMemberQa, this runs without a login check and passes no progress HUD.
        RetrofitUtil(this, null).enqueue(getApiInterface().getQa(), object : ApiCallback<ModelData.QaRes>() {
            override fun onResponse(response: ModelData.QaRes) {
                mQaGroupAList = response?.data
                mQaGroupAdapter!!.updateData(mQaGroupAList!!)
            }
        })
    }

    @SuppressLint("NewApi", "ClickableViewAccessibility", "NonConstantResourceId")
    private fun initListener() {
        binding.toolbar.setNavigationOnClickListener {
            // Returns RESULT_OK together with the intent this activity was started with.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        mQaGroupAdapter?.setListener(object : QaGroupAdapter.OnItemClickListener {
            override fun OnClick(view: View?, data: ModelData.Qa?) {
                val intent = Intent(this@QaGroupActivity, QaChildActivity::class.java)
                // The tapped category is serialised to JSON with Gson and passed under the key
                // read from R.string.cs.
                intent.putExtra(getString(R.string.cs), Gson().toJson(data))
                startActivity(intent)
            }

        })
        mQaMemberAdapter?.setListener(object : QaMemberAdapter.OnItemClickListener {
            override fun OnClick(view: View?, data: ModelData.QaMember?) {
                // The id of the tapped child view chooses which of the item's three images is
                // shown, or starts deletion.
                when (view?.id) {
                    R.id.iv_qa -> {
                        showPicture(this@QaGroupActivity, data?.imgUrl)
                    }
                    R.id.iv_re -> {
                        showPicture(this@QaGroupActivity, data?.reAnsimg)
                    }
                    R.id.iv_qa_ans -> {
                        showPicture(this@QaGroupActivity, data?.ansImg)
                    }
                    R.id.iv_delete_qa -> {
                        val dialog = AlertDialogHelper(this@QaGroupActivity)
                        val title = getString(R.string.delete_question)
                        val message = getString(R.string.delete_question_message)
                        val positiveText = getString(R.string.delete)
                        val negativeText = getString(R.string.recall)
                        // Only the positive button deletes; the final argument is null, so no
                        // extra action is passed for the other button.
                        dialog.showConfirmDialog(title, message, positiveText, negativeText, object : PositiveListener {
                            override fun positive(dialogInterface: DialogInterface) {
                                showProgress(this@QaGroupActivity)
                                if (data != null) {
                                    RetrofitUtil(this@QaGroupActivity, getKProgressHUD()).enqueue(getApiInterface().deleteQa(data.questionID), object : ApiCallback<ModelData.Response>() {
                                        override fun onResponse(response: ModelData.Response) {
                                            dismissProgress()
                                            // Reloads the member list after the delete call
                                            // returns, so the list matches the server.
                                            getMemberQa()
                                        }
                                    })
                                }
                            }

                        }, null)
                    }

                }
            }

        })
        // Touches on llCs go to this activity's onTouch, which handles both dragging and tapping.
        binding.llCs.setOnTouchListener(this)
    }

    private fun initView() {
        toolbarModel(binding.toolbar)
        binding.rvGroupQa.layoutManager = GridLayoutManager(this, 3)
        binding.rvGroupQa.setHasFixedSize(true)
        mQaGroupAList = ArrayList()
        mQaGroupAdapter = QaGroupAdapter(mQaGroupAList!!)
        binding.rvGroupQa.adapter = mQaGroupAdapter

        binding.rvMemberQa.layoutManager = LinearLayoutManager(this)
        binding.rvMemberQa.setHasFixedSize(false)
        mQaMemberAdapter = QaMemberAdapter(this, mQaMemberMemberAList)
        binding.rvMemberQa.adapter = mQaMemberAdapter
        // The list is empty at this point, so this scroll is repeated in getMemberQa once data has
        // arrived.
        binding.rvMemberQa.scrollToPosition(mQaMemberAdapter!!.itemCount - 1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before initView and initListener, since both read views from
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qa_group)
        initView()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // The category list loads on every resume, and the member list loads only when the user is
        // logged in.
        getQaGroup()
        if (isLogin()) {
            getMemberQa()
        }
    }

    /**
     * Handles dragging and tapping on one view: DOWN records both anchor points, MOVE shifts the
     * view and keeps it on screen, UP measures total movement.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX.toInt()
                lastY = event.rawY.toInt()

                x1 = event.rawX
                y1 = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: DOWN at (100, 200) and MOVE at (130, 190) give dx = 30 and dy = -10, so
                // the view moves 30 px right and 10 px up.
                val dx = event.rawX.toInt() - lastX
                val dy = event.rawY.toInt() - lastY
                var l = v.left + dx
                var b =
                    v.bottom + dy
                var r =
                    v.right + dx
                var t = v.top + dy
                val dm = resources.displayMetrics
                val deviceWidth = dm.widthPixels
                val deviceHeight = dm.heightPixels

                //下面判断移动是否超出屏幕
                if (l < 0) {
                    l = 0
                    r = l + v.width
                }
                if (t < 0) {
                    t = 0
                    b = t + v.height
                }
                // Each clamp moves the opposite edge too, keeping the size unchanged. With
                // deviceWidth 1080 and a 200 px wide view, r = 1100 becomes r = 1080 and l = 880.
                if (r > deviceWidth) {
                    r = deviceWidth
                    l = r - v.width
                }
                if (b > deviceHeight) {
                    b = deviceHeight
                    t = b - v.height
                }
                // Repositions the view directly with the clamped bounds, without changing its
                // layout parameters.
                v.layout(l, t, r, b)
                // Stored after the move so the next MOVE is measured from this point.
                lastX = event.rawX.toInt()
                lastY = event.rawY.toInt()
            }
            MotionEvent.ACTION_UP -> {
                // Treat a short drag distance as a click
                if (sqrt((abs(x1 - event.rawX) * abs(x1 - event.rawX) + abs(y1 - event.rawY) * abs(y1 - event.rawY)).toDouble()) < 15) {

                    // A tap from a logged-in user opens QaAddActivity; otherwise a reminder dialog
                    // offers to open LoginActivity.
                    if (isLogin()) {
                        val intent = Intent(this, QaAddActivity::class.java)
                        startActivity(intent)
                    } else {
                        val dialog = AlertDialogHelper(this)
                        val title = getString(R.string.reminder)
                        val message = getString(R.string.no_login_message)
                        dialog.showDialog(title, message, true, object : PositiveListener {
                            override fun positive(dialogInterface: DialogInterface) {
                                startActivity(Intent(this@QaGroupActivity, LoginActivity::class.java))
                            }
                        })
                    }
                }
            }
        }
        // Consuming every event, including DOWN, keeps the later MOVE and UP events of the gesture
        // coming to this listener.
        return true
    }
}

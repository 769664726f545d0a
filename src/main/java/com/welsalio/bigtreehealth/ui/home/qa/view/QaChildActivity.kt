/*
 * Shows one Q&A category passed in as a JSON intent extra, lists its items in a RecyclerView and
 * opens each answer in a dialog that grows to fit its text. Tapping an item logs a view to the
 * server, expands it in the adapter and shows the dialog, whose OK button collapses it again. The
 * add-question button opens the question form or, when not logged in, offers login. A successful
 * result from either copies a VIP extra onto this activity's own intent, which is handed back as
 * the result on back or close.
 */
package com.welsalio.bigtreehealth.ui.home.qa.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityQaChildBinding
import com.welsalio.bigtreehealth.ui.LoginActivity
import com.welsalio.bigtreehealth.ui.home.qa.model.QaChildAdapter
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener

class QaChildActivity : BaseActivity() {
    var binding: ActivityQaChildBinding? = null
    /**
     * The same list the adapter was built from; it is passed back to updateData on every expand
     * and collapse.
     */
    private var mQaItemArrayList: ArrayList<ModelData.QaItem> = ArrayList()
    private var mQaChildAdapter: QaChildAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qa_child)
        // Must follow initView, because initListener dereferences the adapter that initView
        // creates.
        initView()
        initListener()
    }

    private fun initListener() {
        binding!!.ivBack.setOnClickListener {
            // Returns this activity's own intent, so any VIP extra copied in onActivityResult
            // reaches the caller.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        binding!!.llCs.setOnClickListener {
            // Both the form and the login screen use the same request code, so onActivityResult
            // handles their results alike.
            if (isLogin) {
                startActivityForResult(Intent(this, QaAddActivity::class.java), RESULT_ADD_QUESTION) // 新增問題
            } else {
                val builderCigarette = AlertDialogHelper(this)
                builderCigarette.showMessageDialog(getString(R.string.reminder), getString(R.string.no_login_message), true, object : PositiveListener {
                    override fun positive(dialogInterface: DialogInterface) {
                        val innerIntent = Intent(this@QaChildActivity, LoginActivity::class.java)
                        innerIntent.putExtra(getString(R.string.type_title), getString(R.string.qa_title))
                        startActivityForResult(innerIntent, RESULT_ADD_QUESTION)
                    }
                })
            }
        }
        mQaChildAdapter!!.setListener(object : QaChildAdapter.OnItemClickListener {
            override fun OnClick(data: ModelData.QaItem?, position: Int) {
                data?.let {
                    // The reply is ignored; the call only records a view for the item's ID and
                    // runs only when the item is non-null.
                    RetrofitUtil(this@QaChildActivity, null).enqueue(
                        apiInterface.qaLog(ModelData.QaLogReq(it.ID)),
                        object : ApiCallback<ModelData.Response?>() {
                            override fun onResponse(t: ModelData.Response?) {
                                // 寫入觀看人數
                            }
                        }
                    )
                }
                // The clicked position marks the expanded row; the OK button passes -1 to collapse
                // it.
                mQaChildAdapter!!.updateData(mQaItemArrayList, position) // 展開答案

                // Dialog XML Start
                val dialogView = LayoutInflater.from(this@QaChildActivity).inflate(R.layout.dialog_app, null, false) as ConstraintLayout
                val alertDialog = AlertDialogHelper(this@QaChildActivity).createDialog()
                val tvDialogTitle = dialogView.findViewById<TextView>(R.id.tv_dialog_title)
                val tvDialogAns = dialogView.findViewById<TextView>(R.id.tv_dialog_ans)
                val btnOk = dialogView.findViewById<Button>(R.id.btn_ok)
                tvDialogTitle.text = getString(R.string.qa, data?.title)
                tvDialogAns.text = Html.fromHtml(data?.ans)
                // Lets links in the HTML answer respond to taps.
                tvDialogAns.movementMethod = LinkMovementMethod.getInstance()
                btnOk.setOnClickListener { // 收合答案
                    mQaChildAdapter!!.updateData(mQaItemArrayList, -1)
                    alertDialog.dismiss()
                }
                if (alertDialog.window != null) {
                    val decorView = alertDialog.window!!.decorView
                    // Grow the dialog up to the visible screen height when the answer does not fit
                    decorView.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Removed first so the check runs once; otherwise changing minHeight
                            // below would trigger another layout and another pass.
                            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                            val nestedScrollView = decorView.findViewById<NestedScrollView>(R.id.nestedScrollView)
                            // Usable height inside the padding, e.g. a 400 px view with 16 px top
                            // and bottom padding gives 368.
                            val nestedScrollViewInternalHeight = nestedScrollView.height - (nestedScrollView.paddingTop + nestedScrollView.paddingBottom)
                            // Only resizes when the answer is taller than the space the scroll
                            // view was given.
                            if (nestedScrollView.getChildAt(0).height > nestedScrollViewInternalHeight) {
                                val screenSize = Rect()
                                decorView.getWindowVisibleDisplayFrame(screenSize)
                                val totalPadding = decorView.paddingTop + decorView.paddingBottom + (nestedScrollView.paddingTop + nestedScrollView.paddingBottom)
                                val maxDialogLayoutHeight = screenSize.height() - totalPadding
                                // Grows the dialog by the hidden overflow, capped by the visible
                                // frame. E.g. dialog 500, content 900, inner 368 gives 1032; with
                                // a 1800 frame and 72 padding the cap is 1728, so minHeight
                                // becomes 1032.
                                val desiredDialogLayoutHeight = dialogView.height + nestedScrollView.getChildAt(0).height - nestedScrollViewInternalHeight
                                dialogView.minHeight = Math.min(maxDialogLayoutHeight, desiredDialogLayoutHeight)
                            }
                        }
                    })
                }
                // Set after the listener is attached, so the listener sees the first layout of
                // this content.
                alertDialog.setContentView(dialogView)
                // Dialog XML End
            }
        })
    }

    private fun initView() {
        binding!!.rvQaChild.setHasFixedSize(true)
        binding!!.rvQaChild.setLayoutManager(LinearLayoutManager(this))
        if (intent.hasExtra(getString(R.string.cs))) {
            val gson = Gson()
            // Destructured by position: the second component is the title and the third is the
            // item list.
            val (_, title, qaItemArrayList) = gson.fromJson(intent.getStringExtra(getString(R.string.cs)), ModelData.Qa::class.java)
            binding!!.tvQaTitle.text = title
            mQaItemArrayList = qaItemArrayList
            mQaChildAdapter = QaChildAdapter(this, qaItemArrayList)
            binding!!.rvQaChild.adapter = mQaChildAdapter
        }
    }

    /**
     * Back returns the same result as the back icon; any other key reports unhandled without
     * reaching super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                setResult(Activity.RESULT_OK, intent)
                finish()
                return super.onKeyDown(keyCode, event)
            }
            else -> {
            }
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results change nothing; if the extra is absent, null is stored under
        // the VIP key.
        if (RESULT_OK == resultCode) {
            data?.let {
                intent.putExtra(getString(R.string.VIP), it.getStringExtra(getString(R.string.VIP)))
            }
        }
    }

    companion object {
        /**
         * Request code shared by the question form and the login screen.
         */
        private const val RESULT_ADD_QUESTION = 100
    }
}

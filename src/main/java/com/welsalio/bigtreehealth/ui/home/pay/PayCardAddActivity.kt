/*
 * Loads the user's payment cards, shows them in a list that always ends with an "add card" row,
 * and lets the user bind, delete or set a default card. getPayList fetches the cards, appends the
 * add-card entry and pushes the list into the adapter built in initial; initListener then attaches
 * that adapter to the RecyclerView. Every card action goes through payModel, whose response either
 * opens the bind web page or reloads the list via getPayList. The mEdit flag is shared by the
 * toolbar menu, the confirm button and the row binder, and rows only reflect a change to it after
 * the adapter is updated.
 */
package com.welsalio.bigtreehealth.ui.home.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.CityPickerDialog
import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.viewModel.HomeVM
import com.welsalio.bigtreehealth.viewModel.HomeViewModelFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PayCardAddActivity : BaseActivity() {

    /**
     * Replaced as a whole on each successful list response, and click handlers index into it by
     * adapter position, so it must match what the adapter was last given.
     */
    var mCardArrayList = arrayListOf<ModelData.GtPayList>()
    private var mEdit = false

    private var mCardAdapter: DataAdapter.Builder<ModelData.GtPayList>? = null
    /**
     * Holds the position of the last bound row whose default is 1, and is written only outside
     * edit mode.
     */
    private var mDefaultPosition = -1

    private var vm : HomeVM? = null

    /**
     * Refreshes mCardArrayList from the server and redraws the adapter; called on every resume,
     * after an OK activity result, and after update or delete responses.
     */
    private fun getPayList(){
        showProgress(this)
        getApiInterface().gtPayList("list").enqueue(object: Callback<ModelData.GtPayListRes> {
            override fun onFailure(call: Call<ModelData.GtPayListRes>, t: Throwable) {
                showToast(t.message)
                dismissProgress()
            }

            override fun onResponse(call: Call<ModelData.GtPayListRes>, response: Response<ModelData.GtPayListRes>) {
                dismissProgress()
                if(response.isSuccessful){
                    response.body()?.let {
                        if(it.statusCode == 200){
                            // Adding at index data.size appends, so with 3 cards the add-card
                            // entry lands at position 3 and is always the last row.
                            mCardArrayList = it.data
                            // Trailing placeholder entry rendered as the "add card" item
                            mCardArrayList.add(it.data.size, ModelData.GtPayList("新增信用卡"))
                            mCardAdapter?.update(mCardArrayList)
                        }
                        else{
                            CityPickerDialog().showErrorDialog(this@PayCardAddActivity, Gson().toJson(response.body()))
                        }
                    }
                }
                // Runs whatever isSuccessful was, so only a null body shows the HTTP message; an
                // unsuccessful response that still has a body shows nothing.
                if(response.body() == null){
                    showToast(response.message())
                }
            }
        })
    }

    /**
     * method picks the server action and the response branch below; delete passes only cardTK, and
     * bind passes neither optional value.
     */
    private fun payModel(method: String,
                         cardTK: String? = null,
                         cardStatus: String? = null){
        showProgress(this)
        getApiInterface().gtPayModel(method, "04", cardTK, cardStatus, "1").enqueue(object: Callback<ModelData.GtPayRes>{
            override fun onFailure(call: Call<ModelData.GtPayRes>, t: Throwable) {
                showToast(t.message)
                dismissProgress()
            }

            override fun onResponse(call: Call<ModelData.GtPayRes>, response: Response<ModelData.GtPayRes>) {
                dismissProgress()
                // Checks the HTTP status only; the body's own success flag is read only in the
                // delete branch.
                if(response.code() == 200){
                    response.body()?.let {
                        when(method){
                            "bind" -> {

                                // Started with startActivity, not for a result, so the list
                                // refreshes after binding through onResume rather than
                                // onActivityResult.
                                val intent = Intent(this@PayCardAddActivity, PayCardAddWbActivity::class.java)
                                intent.putExtra("CardAuthUrl", it.data.cardAuthUrl)
                                startActivity(intent)
                            }
                            "update" -> {
                                // Reloads the list without checking whether the update succeeded,
                                // so a failed change shows up as the unchanged list.
                                getPayList()
                            }
                            "delete" -> {
                                // The edit flag and the toolbar leave edit mode only when the
                                // delete reports success.
                                if(it.data.IsSuccess){
                                    showToast("刪除成功")
                                    mEdit = false
                                    findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_pay_edit).isVisible = true
                                    findViewById<Toolbar>(R.id.toolbar).navigationIcon = ContextCompat.getDrawable(this@PayCardAddActivity,R.mipmap.back)
                                    findViewById<TextView>(R.id.tv_pay_confirm).visibility = View.GONE
                                    getPayList()
                                }
                                else{
                                    showToast("刪除失敗")
                                }
                            }
                        }
                    }
                }
                else{
                    showToast(response.message())
                }
            }
        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initial() {

        findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.pay_edit)

        findViewById<RecyclerView>(R.id.rv_card).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_card).layoutManager = LinearLayoutManager(this)
        mCardAdapter = DataAdapter.Builder<ModelData.GtPayList>()
                .setData(mCardArrayList)
                .setLayoutId(R.layout.item_pay_card)
                .addBindView { itemView, itemData, itemPosition ->
                    itemView.findViewById<TextView>(R.id.tv_bank_name).text = itemData.cardName
                    itemView.findViewById<TextView>(R.id.tv_bank_code).text = itemData.cardNumber

                    // In edit mode the default badge is hidden and the per-card default and delete
                    // controls are shown instead.
                    if(mEdit){
                        itemView.findViewById<ConstraintLayout>(R.id.ll_card_default).visibility = View.VISIBLE
                        itemView.findViewById<ConstraintLayout>(R.id.ll_card_delete).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tv_default).visibility = View.GONE
                    }
                    else{
                        itemView.findViewById<ConstraintLayout>(R.id.ll_card_default).visibility = View.GONE
                        itemView.findViewById<ConstraintLayout>(R.id.ll_card_delete).visibility = View.GONE
                        when(itemData.default){
                            1 -> {  // Default Card
                                mDefaultPosition = itemPosition
                                itemView.findViewById<TextView>(R.id.tv_default).visibility = View.VISIBLE
                            }
                            else -> {   // Not Default Card
                                itemView.findViewById<TextView>(R.id.tv_default).visibility = View.GONE
                            }
                        }
                    }

                    // The add-card row is recognised by this exact text, which must match the
                    // entry appended in getPayList.
                    if(itemData.cardHash == "新增信用卡"){
                        itemView.findViewById<ConstraintLayout>(R.id.ll_add_card).visibility = View.VISIBLE
                        itemView.findViewById<ConstraintLayout>(R.id.ll_card).visibility = View.GONE
                        itemView.findViewById<ConstraintLayout>(R.id.ll_add_card).setOnClickListener {
                            payModel("bind")
                        }
                    }
                    else{
                        itemView.findViewById<ConstraintLayout>(R.id.ll_add_card).visibility = View.GONE
                        itemView.findViewById<ConstraintLayout>(R.id.ll_card).visibility = View.VISIBLE

                        // Adding 3 does not change the remainder for non-negative positions, so
                        // positions 0, 1, 2 and 3 get yellow, pick, blue and yellow again.
                        when((itemPosition + 3)%3){
                            0 -> {
                                itemView.findViewById<ConstraintLayout>(R.id.ll_card).setBackgroundResource(R.mipmap.pay_bg_card_yellow)
                            }
                            1 -> {
                                itemView.findViewById<ConstraintLayout>(R.id.ll_card).setBackgroundResource(R.mipmap.pay_bg_card_pick)
                            }
                            2 -> {
                                itemView.findViewById<ConstraintLayout>(R.id.ll_card).setBackgroundResource(R.mipmap.pay_bg_card_blue)
                            }
                        }
                        // Edit mode is left before the request is sent, but the rows are redrawn
                        // only when the update response triggers getPayList.
                        itemView.findViewById<ConstraintLayout>(R.id.ll_card_default).setOnClickListener {
                            mEdit = false
                            findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_pay_edit).isVisible = true
                            findViewById<Toolbar>(R.id.toolbar).navigationIcon = ContextCompat.getDrawable(this@PayCardAddActivity,R.mipmap.back)
                            findViewById<TextView>(R.id.tv_pay_confirm).visibility = View.GONE

                            // itemPosition is captured when the row is bound, so a list that has
                            // changed since then would send another card's token.
                            payModel("update", mCardArrayList[itemPosition].cardToken, mCardArrayList[itemPosition].cardStatus)
                        }

                        itemView.findViewById<ConstraintLayout>(R.id.ll_card_delete).setOnClickListener {
                            // The edit flag and toolbar state are cleared only in the delete
                            // response.
                            val dialog = AlertDialogHelper(this@PayCardAddActivity)
                            // The last argument is passed as false to the helper; only the
                            // positive button sends the delete request.
                            dialog.showDialog(getString(R.string.reminder),
                                    getString(R.string.delete_record_message),
                                    getString(R.string.delete),
                                    getString(R.string.recall),
                                    object : PositiveListener {
                                        override fun positive(dialogInterface: DialogInterface) {
                                            payModel("delete",mCardArrayList[itemPosition].cardToken)
                                        }
                                    }, false)
                        }
                    }
                }

        // The confirm button appears only while edit mode is on.
        findViewById<TextView>(R.id.tv_pay_confirm).visibility = View.GONE
    }

    fun initListener(){
        // Returning false leaves the menu event unconsumed by this handler.
        findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_pay_edit -> {
                    mEdit = true
                    // Menu Invisible
                    findViewById<TextView>(R.id.tv_pay_confirm).visibility = View.VISIBLE
                    // Removing the navigation icon keeps the user from going back while editing;
                    // confirm, set-default and a successful delete restore it.
                    findViewById<Toolbar>(R.id.toolbar).navigationIcon = null
                    menuItem.isVisible = false
                    // Rebinding every row is what makes the new mEdit value visible.
                    mCardAdapter!!.update(mCardArrayList)
                }
            }
            false
        }

        // Leaves edit mode locally without any server call; the rows rebind with mEdit false.
        findViewById<TextView>(R.id.tv_pay_confirm).setOnClickListener {
            findViewById<TextView>(R.id.tv_pay_confirm).visibility = View.GONE
            findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_pay_edit).isVisible = true
            findViewById<Toolbar>(R.id.toolbar).navigationIcon = ContextCompat.getDrawable(this@PayCardAddActivity,R.mipmap.back)
            mEdit = false
            mCardAdapter?.update(mCardArrayList)
        }

        // create builds the RecyclerView adapter from the builder set up in initial.
        mCardAdapter?.let {
            findViewById<RecyclerView>(R.id.rv_card).adapter = it.create()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_card_add)

        vm = ViewModelProvider(this, HomeViewModelFactory(application))[HomeVM::class.java]
        // initial comes before toolbarModel and initListener so the menu is inflated and the
        // adapter exists before either uses them.
        initial()
        toolbarModel(findViewById<Toolbar>(R.id.toolbar))
        initListener()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result that carries an Intent triggers a reload.
        if(resultCode == Activity.RESULT_OK && data != null){
            getPayList()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate too, so this is also what loads the list the first time the screen
        // opens.
        getPayList()
    }
}

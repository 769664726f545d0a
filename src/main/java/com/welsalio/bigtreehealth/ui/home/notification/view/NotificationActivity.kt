/*
 * Shows the user's push messages in two tabs that share one RecyclerView adapter, fetching the
 * full list from the server on every resume and splitting it into two lists by the item's type.
 * Switching tabs or receiving a fresh response swaps which list the shared adapter shows and
 * toggles the empty-state text. Tapping an item calls pushListMod with a third argument of 2 and
 * then opens a detail screen chosen by type. Long-pressing offers a confirmed delete, which calls
 * pushListMod with 1 and refetches. A launch intent carrying FCM data skips the list and forwards
 * straight to the content screen.
 */
package com.welsalio.bigtreehealth.ui.home.notification.view

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityNotificationBinding
import com.welsalio.bigtreehealth.ui.home.notification.model.NotificationAdapter
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil
import java.text.SimpleDateFormat

@Suppress("NAME_SHADOWING")
class NotificationActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initial() runs; every later access unwraps it with !!, so
     * nothing may touch it earlier.
     */
    private var mBinding: ActivityNotificationBinding? = null
    /**
     * Items whose type is not 0, shown under tab 0; refilled in place on each fetch so the
     * adapter's reference stays valid.
     */
    private var mAllArrayList: ArrayList<ModelData.PushApp>? = null
    /**
     * Items whose type is 0, shown under tab 1.
     */
    private var mActivityArrayList: ArrayList<ModelData.PushApp>? = null
    /**
     * A single instance backs both pager pages; switching tabs only swaps its data.
     */
    private var mNotificationAdapter: NotificationAdapter? = null
    private var sortList: ArrayList<ModelData.PushApp>? = null

    /**
     * Parses "yyyy/MM/dd HH:mm" in the device's default time zone and returns epoch millis; any
     * parse failure yields 0, so a bad date sorts as if it were at the epoch.
     */
    @SuppressLint("SimpleDateFormat")
    private fun dateToLong(date: String): Long {
        val format = SimpleDateFormat("yyyy/MM/dd HH:mm")
        var mTimestamp: Long = 0
        try {
            val mDate = format.parse(date)!!
            mTimestamp = mDate.time
        } catch (e: Exception) {
        }
        return mTimestamp
    }

    /**
     * Must run before initListener, which registers click listeners on mNotificationAdapter with
     * !!.
     */
    private fun initial() {
        toolbarModel(mBinding!!.toolbar)

        mBinding!!.tabPush.apply {
            addTab(mBinding!!.tabPush.newTab().setText("推播通知"))
            addTab(mBinding!!.tabPush.newTab().setText("活動消息"))
        }

        mBinding!!.vpPush.apply {
            adapter = object : PagerAdapter() {
                override fun getCount(): Int {
                    return 2
                }

                override fun isViewFromObject(view: View, obj: Any): Boolean {
                    return obj === view
                }

                // Each page inflates its own list but binds the same adapter field, read when the
                // page is built, so the adapter must be assigned before the pager creates pages.
                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    val model = LayoutInflater.from(container.context).inflate(R.layout.page_hospital, container, false).apply {
                        findViewById<RecyclerView>(R.id.rvOrganization).apply {
                            setHasFixedSize(true)
                            layoutManager = LinearLayoutManager(container.context)
                            adapter = mNotificationAdapter
                        }
                    }
                    // Add view to container
                    container.addView(model)

                    // You need to return any Object which identifies the newly created page
                    // this could be a fragment, a view or any other kind of container
                    // basically - anything you can quickly retrieve later
                    return model
                }
            }
        }

        // Created once here and only cleared and refilled afterwards, because the adapter is
        // constructed with mAllArrayList.
        mAllArrayList = arrayListOf()
        mActivityArrayList = arrayListOf()

        mNotificationAdapter = NotificationAdapter(mAllArrayList, this)
    }

    /**
     * 取得推播通知列表
     * */
    private fun getNotification() {
        // Called from onResume and after a delete, so returning from a detail screen always
        // reloads.
        showProgress(this)
        RetrofitUtil(this@NotificationActivity, kProgressHUD)
                .enqueue(apiInterface.getAppPush(), object : ApiCallback<ModelData.PushAppRes?>() {
                    override fun onResponse(pushAppRes: ModelData.PushAppRes?) {
                        dismissProgress()

                        // Both lists are emptied before parsing, so a null or empty response
                        // leaves both tabs empty rather than stale.
                        mActivityArrayList!!.clear()
                        mAllArrayList!!.clear()

                        if (pushAppRes != null) {
                            if (pushAppRes.data.size > 0) {
                                for (data in pushAppRes.data) {
                                    // The preview keeps only the text before the first "(bigTree"
                                    // marker, e.g. "Flu shots open(bigTree x)" gives "Flu shots
                                    // open"; without the marker, preview is left as received.
                                    if (data.description.contains("(bigTree")) {
                                        data.preview = data.description.substring(0, data.description.indexOf("(bigTree"))
                                    }
                                    if (data.type == 0) {
                                        mActivityArrayList!!.add(data)
                                    } else {
                                        mAllArrayList!!.add(data)
                                    }
                                }
                            }
                        }

                        // Only the currently selected tab's list is pushed to the adapter; the
                        // other is shown when its tab is selected.
                        if (mBinding!!.tabPush.selectedTabPosition == 0) {
                            mNotificationAdapter!!.updateData(mAllArrayList)
                            noDataModel(mAllArrayList, R.string.no_notification)
                        } else {
                            mNotificationAdapter!!.updateData(mActivityArrayList)
                            noDataModel(mActivityArrayList, R.string.no_activity)
                        }
                    }
                })
    }

    /**
     * A type of "MDM" opens NotificationMDMActivity and any other value opens
     * NotificationContentActivity; the item is passed as Gson JSON under the key held in
     * R.string.NotificationData.
     */
    fun gotoModel(data: ModelData.PushApp, type: String) {
        val intent = Intent()
        val model: Class<*> = if (type == "MDM") {
            NotificationMDMActivity::class.java
        } else {
            NotificationContentActivity::class.java
        }
        intent.setClass(this, model)
        intent.putExtra(getString(R.string.NotificationData), Gson().toJson(data))
        startActivity(intent)
    }

    /**
     * p is a string resource id for the empty message; a null list throws through !!.
     */
    private fun noDataModel(arrayList: ArrayList<ModelData.PushApp>?, p: Int) {
        if (arrayList!!.size == 0) {
            mBinding!!.noData.visibility = View.VISIBLE
            mBinding!!.noData.text = getString(p)
        } else {
            mBinding!!.noData.visibility = View.GONE
        }
    }

    /**
     * In-place quicksort putting the newest date first, with the first element of each range as
     * pivot. Example with dates as timestamps [5, 9, 3]: base=5; j stops at 9 (index 1) and copies
     * it to index 0; i advances to 1 and meets j; base goes to index 1, giving [9, 5, 3]. An empty
     * list gives right=-1, so it returns at once.
     */
    private fun sortByDate(list: ArrayList<ModelData.PushApp>?,
                           left: Int = 0, right: Int = list!!.size - 1) {
        if (left < right) {
            val base = list!![left]    //取第一個數為基準
            var i = left                             //頭
            var j = right                           //尾
            while (j != i) {  //當頭尾相撞，跳出迴圈
                // Moving from the right, skip entries no newer than the pivot; the first newer one
                // is moved to the left slot.
                while (j > i && dateToLong(base.date) >= dateToLong(list[j].date))         //從後尋找
                    //當data[j]小於基準base
                    j--
                list[i] = list[j]                   //就把指標i的data換成指標j的data
                // Moving from the left, skip entries no older than the pivot; the first older one
                // is moved to the right slot.
                while (j > i && dateToLong(base.date) <= dateToLong(list[i].date))         //從前尋找
                    //當data[i]大於基準base
                    i++
                list[j] = list[i]                   //就把指標j的data換成指標i的data
            }
            list[i] = base                   //把基準data換回指標i的data

            sortByDate(list, left, i - 1)  //對左邊陣列快速排序
            sortByDate(list, i + 1, right) //對右邊陣列快速排序

        }
    }

    /**
     * initial() must come before initListener() so that the adapter exists when its listeners are
     * set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_notification)

        initial()
        initListener()

        val gotoClass = intent.getStringExtra("fcmNotificationData")
        Log.d("TAG", "onCreate: ${Gson().toJson(gotoClass)}")
        // With FCM data present, the list is not shown; the payload is handed to
        // NotificationContentActivity and this activity finishes.
        if (gotoClass != null) {
            val intent = Intent(this, NotificationContentActivity::class.java)
            intent.putExtra("fcmNotificationData", gotoClass)

            startActivity(intent)
            finish()
        }
    }

    /**
     * Refetching here rather than in onCreate keeps the list current after detail screens return.
     */
    override fun onResume() {
        super.onResume()
        getNotification()
    }

    private fun initListener() {
        mBinding!!.apply {
            // These two listeners keep tab and pager in step both ways: a swipe moves the tab
            // indicator, and a tab tap moves the pager.
            vpPush.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabPush))
            tabPush.addOnTabSelectedListener(
                    TabLayout.ViewPagerOnTabSelectedListener(vpPush))
            tabPush.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {

                }

                // Setting currentItem repeats what ViewPagerOnTabSelectedListener does; the added
                // work is swapping the adapter's data and the empty message for the chosen tab.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    mBinding!!.vpPush.currentItem = tab.position
                    if (tab.position == 0) {
                        mNotificationAdapter!!.updateData(mAllArrayList)
                        noDataModel(mAllArrayList, R.string.no_notification)
                    } else {
                        mNotificationAdapter!!.updateData(mActivityArrayList)
                        noDataModel(mActivityArrayList, R.string.no_activity)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }
            })

            mNotificationAdapter!!.setOnNotificationClickListener(object : NotificationAdapter.OnNotificationClickListener {
                override fun onNotificationClick(data: ModelData.PushApp?) {
                    showProgress(this@NotificationActivity)
                    RetrofitUtil(this@NotificationActivity, kProgressHUD)
                            .enqueue(apiInterface.pushListMod(data!!.ID, data.type, 2), object : ApiCallback<ModelData.Response?>() {
                                override fun onResponse(response: ModelData.Response?) {
                                    dismissProgress()
                                    // Type 3 selects the MDM screen; every other type uses the
                                    // generic content screen.
                                    val type: String = if (data.type == 3) "MDM" else "Content"
                                    gotoModel(data, type)
                                }
                            })
                }
            })
            mNotificationAdapter!!.setOnNotificationLongClickListener(object : NotificationAdapter.OnNotificationLongClickListener {
                override fun onNotificationLongClick(data: ModelData.PushApp?, view: View?) {
                    val activity = this@NotificationActivity
                    val popupMenu = PopupMenu(this@NotificationActivity, view)
                    popupMenu.inflate(R.menu.popup_menu_push_data)
                    // Only the delete item has an action; the listener returns false for every
                    // item, so no click is reported as consumed.
                    popupMenu.setOnMenuItemClickListener { item ->
                        if (item.itemId == R.id.item_delete) {

                            val alertDialogHelper = AlertDialogHelper(activity)

                            val title = getString(R.string.delete_record_title)
                            val message = getString(R.string.delete_record_message)

                            val positiveButton = getString(R.string.delete)
                            val negativeButton = getString(R.string.recall)

                            alertDialogHelper.showConfirmDialog(title, message, positiveButton, negativeButton, object : PositiveListener {
                                override fun positive(dialogInterface: DialogInterface) {

                                    showProgress(activity)
                                    // After the server call returns, getNotification() rebuilds
                                    // both lists, so the deleted item leaves whichever tab held
                                    // it.
                                    RetrofitUtil(activity, kProgressHUD)
                                            .enqueue(apiInterface.pushListMod(data!!.ID, data.type, 1), object : ApiCallback<ModelData.Response?>() {
                                                override fun onResponse(response: ModelData.Response?) {
                                                    dismissProgress()
                                                    getNotification()
                                                }
                                            })
                                }
                            }, true)
                        }
                        false
                    }
                    popupMenu.show()
                }
            })
        }
    }
}

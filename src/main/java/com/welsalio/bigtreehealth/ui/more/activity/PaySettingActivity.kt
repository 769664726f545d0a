/*
 * Shows a list of payment settings that arrives from HomeVM's mPaySetting LiveData, and builds a
 * new DataAdapter for the RecyclerView on each emission. Most rows show an arrow and react to
 * taps, while two rows named by their labels show a switch whose state is read from PrefsManager
 * strings. Toggling the biometrics switch only writes its preference. Toggling the
 * payment-password switch writes a preference and opens PayAuthActivity through payAuthLauncher,
 * whose result copies the stored value into the third list entry and hands the list back to the
 * adapter; showPayAuth links that callback to the switch listener.
 */
package com.welsalio.bigtreehealth.ui.more.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.viewModel.HomeVM
import com.welsalio.bigtreehealth.viewModel.HomeViewModelFactory
import com.welsalio.bigtreehealth.ui.home.pay.PayAuthActivity
import com.welsalio.bigtreehealth.ui.home.pay.PayResetActivity

import app.common.PrefsManager

class PaySettingActivity  : BaseActivity() {
    private lateinit var vm: HomeVM
    private var mPaySettingArrayList: ArrayList<ModelData.PaySetting> = ArrayList()
    private var mPaySettingAdapter: DataAdapter.Builder<ModelData.PaySetting>? = null

    /**
     * When false, the next change of the payment-password switch does not launch PayAuthActivity
     * and only sets this back to true, so exactly one change is absorbed; the launcher sets it
     * false when the auth result has no data Intent.
     */
    var showPayAuth = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_setting)

        // vm must be assigned before initial(), because initial() observes its LiveData straight
        // away.
        vm = ViewModelProvider(this, HomeViewModelFactory(application))[HomeVM::class.java]
        initial()
        initListener()
    }

    fun initListener() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
    }

    fun initial() {
        toolbarModel(findViewById<Toolbar>(R.id.toolbar))

        findViewById<RecyclerView>(R.id.rv_pay_setting).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_pay_setting).layoutManager = LinearLayoutManager(this)

        // Runs on every emission while the activity is at least STARTED; each run replaces the
        // list reference and builds a fresh adapter, so payAuthLauncher later works on the latest
        // list and builder.
        vm.mPaySetting.observe(this, Observer {
            mPaySettingArrayList = it
            mPaySettingAdapter = DataAdapter.Builder<ModelData.PaySetting>()
                .setLayoutId(R.layout.item_home_more)
                .setData(mPaySettingArrayList)
                .addBindView { itemView, itemData, _ ->
                    if (TextUtils.isEmpty(itemData.content)) {
                        // Rows with null or empty content hide the content text entirely rather
                        // than leaving a blank line.
                        itemView.findViewById<TextView>(R.id.tv_more_content).visibility = View.GONE
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_more_content).visibility = View.VISIBLE
                    }

                    // Only these two exact labels get a switch instead of the arrow; any other
                    // label, including a slightly different spelling, falls into the arrow branch.
                    if (itemData.name == "指紋/臉部辨識" || itemData.name == "信用卡支付密碼保護") {
                        itemView.findViewById<ImageView>(R.id.iv_right).visibility = View.GONE
                        itemView.findViewById<Switch>(R.id.sh_push).visibility = View.VISIBLE
                        if (itemData.name == "指紋/臉部辨識") {
                            // A stored "true" forces the switch on; any other value, including a
                            // missing one, defers to the row's isOpen flag.
                            if (PrefsManager.instance.getString(getString(R.string.biometrics)) == "true") {
                                itemView.findViewById<Switch>(R.id.sh_push).isChecked = true
                            } else {
                                itemView.findViewById<Switch>(R.id.sh_push).isChecked = itemData.isOpen
                            }
                        } else {
                            if (PrefsManager.instance.getString(getString(R.string.transaction_setting_type)) == "true") {
                                itemView.findViewById<Switch>(R.id.sh_push).isChecked = true
                            } else {
                                itemView.findViewById<Switch>(R.id.sh_push).isChecked = itemData.isOpen
                            }
                        }
                    } else {
                        itemView.findViewById<ImageView>(R.id.iv_right).visibility = View.VISIBLE
                        itemView.findViewById<Switch>(R.id.sh_push).visibility = View.GONE
                    }
                    itemView.findViewById<TextView>(R.id.tv_more_name).text = itemData.name
                    itemView.findViewById<TextView>(R.id.tv_more_content).text = itemData.content

                    // Only two labels have tap actions: one opens an external web page with
                    // ACTION_VIEW and the other starts PayResetActivity; taps on every other row
                    // do nothing.
                    itemView.findViewById<ConstraintLayout>(R.id.ll_more).setOnClickListener {
                        when (itemData.name) {
                            "電子發票登錄" -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.einvoice.nat.gov.tw/index")))
                            "重設支付密碼" -> startActivity(Intent(this, PayResetActivity::class.java))
                        }
                    }

                    itemView.findViewById<Switch>(R.id.sh_push).setOnCheckedChangeListener { compoundButton, b ->
                        when (itemData.name) {
                            "指紋/臉部辨識" -> {
                                PrefsManager.instance.putString(
                                    getString(R.string.biometrics),
                                    b.toString()
                                )
                            }
                            "信用卡支付密碼保護" -> {
                                if (showPayAuth) {
                                    // Stores the inverse of the new switch state before
                                    // authenticating, so switching on (b = true) stores "false".
                                    PrefsManager.instance.putString(getString(R.string.transaction_setting_type), (!b).toString())
                                    val intent = Intent(this, PayAuthActivity::class.java)
                                    payAuthLauncher.launch(intent)
                                } else {
                                    // Uses up the single change that is suppressed after an auth
                                    // result without data, so later toggles launch authentication
                                    // again.
                                    showPayAuth = true
                                }
                            }
                        }
                    }
                }
            // The non-null assertion holds because the builder was assigned a few lines above.
            findViewById<RecyclerView>(R.id.rv_pay_setting).adapter = mPaySettingAdapter!!.create()
        })
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity reaches
     * STARTED, as the Activity Result API requires. The auth screen's result arrives here.
     */
    val payAuthLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK && !TextUtils.isEmpty(PrefsManager.instance.getString(getString(R.string.transaction_setting_type)))) {
            // Only runs on RESULT_OK with a non-empty stored value; a null data Intent sets the
            // flag false, so the next switch change opens no new auth screen.
            showPayAuth = result.data != null
            // Index 2 is written directly, so the list needs at least three entries; toBoolean
            // gives true only for "true", ignoring case, so a stored "false" turns that row off.
            mPaySettingArrayList[2].isOpen = PrefsManager.instance.getString(getString(R.string.transaction_setting_type))!!.toBoolean()
            // Needs the observer to have run at least once, because the builder stays null until
            // the first emission.
            mPaySettingAdapter!!.update(mPaySettingArrayList)
        }
    }
}

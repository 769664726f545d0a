/*
 * Lets the user record one feeding for the baby whose id is stored in preferences, then posts it
 * to the server. onCreate creates the binding before running initView, initData and initListener
 * in that order, because each of those reads the binding. The feed-category radio group decides
 * which labels updateList puts in newCapacityList. The picker opened from btStatus writes the
 * chosen label into tvDesc, and check() enables btSave only when the required inputs are filled.
 * saveRecord turns tvDesc and edtLiquid back into request fields and, on success, returns
 * RESULT_OK and closes the screen.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.baby

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.databinding.DataBindingUtil

import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityAddBabyFeedBinding
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil

import app.common.CityPickerDialog
import app.common.DeviceImageUtil
import app.common.PrefsManager

import app.dialog.ReportChoiceListener
import app.dialog.ReportSheetFragment

import retrofit2.Call

@SuppressLint("NonConstantResourceId")
class AddBabyFeedActivity : BaseActivity() {

    private var binding: ActivityAddBabyFeedBinding? = null
    private var breastBottomSheetDialog: ReportSheetFragment? = null
    private var capacityBottomSheetDialog: ReportSheetFragment? = null

    /**
     * Sent with every save; stays -1 when no baby id is stored in preferences.
     */
    private var mBabyId: Int = -1

    private val breastMilkList = ArrayList<ModelData.BottomSheetList>()
    private val capacityList = ArrayList<ModelData.BottomSheetList>()

    private var currentArrayList = ArrayList<ModelData.BottomSheetList>()

    /**
     * Labels currently offered by the feed picker; the picker's selected index points into this
     * list, so updateList must rebuild it whenever the category changes.
     */
    private var newCapacityList = ArrayList<String>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_baby_feed)
        initView()
        initData()
        initListener()
    }


    private fun initView() {
        initialProgress(this)
        if (!TextUtils.isEmpty(PrefsManager.instance.getString(getString(R.string.baby_id)))) mBabyId = PrefsManager.instance.getString(getString(R.string.baby_id)).toInt()
    }

    private fun initData() {
        // Starts with the current date-time so a record can be saved without opening the time
        // picker.
        binding!!.tvFeedTime.text = DeviceImageUtil.getDateTime()

        binding!!.toolbarTitle.text = "新增餵食紀錄"

        breastMilkList.add(ModelData.BottomSheetList(false, true, 1, getString(R.string.fast), ModelData.BottomSheetListContent(arrayOf(), arrayOf()), null))
        breastMilkList.add(ModelData.BottomSheetList(false, true, 2, getString(R.string.mid), ModelData.BottomSheetListContent(arrayOf(), arrayOf()), null))
        breastMilkList.add(ModelData.BottomSheetList(false, true, 3, getString(R.string.slow), ModelData.BottomSheetListContent(arrayOf(), arrayOf()), null))


        // Builds 50 volume options in 10 ml steps, from "10 ml" (i = 1) to "500 ml" (i = 50).
        for (i in 1..50) {
            capacityList.add(ModelData.BottomSheetList(false, true, i, "${i * 10} ml", ModelData.BottomSheetListContent(arrayOf(), arrayOf()), null))
        }

        // 列表資料
        updateList()


        // When at least one entry is chosen, the first entry's name becomes tvDesc, the button
        // switches to its change label and save availability is re-checked.
        breastBottomSheetDialog = ReportSheetFragment(3, breastMilkList, object : ReportChoiceListener {
            override fun choice(selected: ArrayList<ModelData.BottomSheetList>) {
                if (selected.size > 0) {
                    currentArrayList = selected
                    binding!!.tvDesc.visibility = View.VISIBLE
                    binding!!.tvDesc.text = selected[0].name
                    // The label is the status title with asterisks and edge whitespace removed, so
                    // a title "*X " gives "變更X".
                    binding!!.btStatus.text = "變更" + binding!!.tvStatusTitle.text.toString().replace("*", "").trim { it <= ' ' }
                    check()
                }
            }
        })
    }

    private fun initListener() {
        binding!!.toolbar.setNavigationIcon(R.mipmap.cancel)
        binding!!.toolbar.setNavigationOnClickListener { finish() }

        // Each category switch clears tvDesc so a value picked for another category cannot be
        // saved. The mother and bottle branches also empty edtLiquid, whose TextWatcher then
        // re-runs check(). The liquid branch keeps the typed text and calls check() directly.
        binding!!.rgFeedCategory.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_mother -> {
                    binding!!.llLiquid.visibility = View.GONE
                    binding!!.tvStatusTitle.setAsteriskText(getString(R.string.feed_speed))
                    binding!!.tvDesc.text = ""
                    binding!!.edtLiquid.setText("")
                    for (list in breastMilkList) {
                        list.check = false
                    }
                    updateList()
                }
                R.id.rb_bottle -> {
                    binding!!.llLiquid.visibility = View.GONE
                    binding!!.tvStatusTitle.setAsteriskText(getString(R.string.bottle_capacity))
                    binding!!.tvDesc.text = ""
                    binding!!.edtLiquid.setText("")
                    for (list in capacityList) {
                        list.check = false
                    }
                    updateList()
                }
                R.id.rb_liquid -> {
                    binding!!.llLiquid.visibility = View.VISIBLE
                    binding!!.tvStatusTitle.setAsteriskText(getString(R.string.bottle_liquid))
                    binding!!.tvDesc.text = ""
                    for (list in capacityList) {
                        list.check = false
                    }
                    updateList()
                    check()
                }
            }
            // Runs after whichever branch matched, so it uses the title that branch just set; for
            // example "*X " becomes "請選擇X".
            binding!!.btStatus.text = "請選擇" + binding!!.tvStatusTitle.text.toString().replace("*", "").trim { it <= ' ' }
        }


        binding!!.tvFeedTime.setOnClickListener {
            // 餵食時間
            initialTimePicker_new(this, getString(R.string.please_baby_feed_time), getString(R.string.format_time), binding!!.tvFeedTime)
        }


        binding!!.edtLiquid.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                check()
                // check() runs first so btSave follows the new text; the counter then shows the
                // length against 200, e.g. 12 characters give "(12/200 字)".
                binding!!.tvLiquidLength.text = "(${s.length}/200 字)"
            }
        })


        binding!!.btStatus.setOnClickListener {
            // Opens the picker with the category code for the checked radio button; nothing opens
            // if no button is checked.
            when (binding?.rgFeedCategory?.checkedRadioButtonId) {
                R.id.rb_mother -> showCapacityDialog(4)
                R.id.rb_bottle -> showCapacityDialog(1)
                R.id.rb_liquid -> showCapacityDialog(2)
            }
        }


        binding!!.btSave.setOnClickListener {
            saveRecord()
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun updateList() {
        newCapacityList.clear()
        if (binding?.rbMother?.isChecked!!) {
            newCapacityList.add(getString(R.string.fast))
            newCapacityList.add(getString(R.string.mid))
            newCapacityList.add(getString(R.string.slow))
        } else {
            for (i in 1..50) {
                newCapacityList.add("${i * 10} ml")
            }
        }
    }


    // 檢查現在按鈕，有選項跟內容才能選
    @SuppressLint("SetTextI18n")
    private fun check() {
        if (binding!!.rbLiquid.isChecked) {
            // Liquid feeds need both a picked volume and edtLiquid text; in every category an
            // empty tvDesc disables saving.
            binding!!.btSave.isEnabled = !TextUtils.isEmpty(binding!!.tvDesc.text) && !TextUtils.isEmpty(binding!!.edtLiquid.text.toString())
        } else
            binding!!.btSave.isEnabled = !TextUtils.isEmpty(binding!!.tvDesc.text)
    }


    private fun saveRecord() {
        kProgressHUD.show()
        var service: Call<ModelData.Response>? = null
        val time = binding!!.tvFeedTime.text.toString()

        when (binding!!.rgFeedCategory.checkedRadioButtonId) {
            R.id.rb_mother -> {
                // Maps the speed label back to a code: fast gives 1, slow gives 3, and any other
                // text, including mid, gives 2.
                val type = when (binding?.tvDesc?.text.toString()) {
                    getString(R.string.fast) -> {
                        1
                    }
                    getString(R.string.slow) -> {
                        3
                    }
                    else -> {
                        2
                    }
                }
                // The second argument differs per branch, 1 here, 2 for bottle and 3 for liquid;
                // breast milk sends empty volume, liquid and unit fields.
                service = apiInterface.addBabyFeed(mBabyId, 1, time, type, "", "", "")
            }

            R.id.rb_bottle -> {
                // Volume is sent as the label with " ml" removed, e.g. "120 ml" becomes "120"; -1
                // fills the speed slot, which only the breast-milk call sets.
                service = apiInterface.addBabyFeed(mBabyId, 2, time, -1, binding!!.tvDesc.text.toString().replace(" ml", ""), "", "")
            }

            R.id.rb_liquid -> {
                // Liquid feeds also send the free text from edtLiquid and a fixed "ml" unit.
                service = apiInterface.addBabyFeed(mBabyId, 3, time, -1, binding!!.tvDesc.text.toString().replace(" ml", ""), binding!!.edtLiquid.text.toString(), "ml")
            }
        }

        // service stays null only when no category is checked, and then no request is made.
        if (service != null)
            RetrofitUtil(this, kProgressHUD).enqueue(service, object : ApiCallback<ModelData.Response>() {
                override fun onResponse(response: ModelData.Response) {
                    // Logs an analytics event tagged with the feed type before the screen closes.
                    mHashmap[getString(R.string.type_title)] = getString(R.string.feed)
                    mBundle.putString(getString(R.string.type_title), getString(R.string.feed))
                    fireBaseTrack(getString(R.string.enter_baby), mBundle)

                    kProgressHUD.dismiss()
                    // RESULT_OK tells the launching screen that a record was added.
                    setResult(RESULT_OK)
                    finish()
                }
            })
    }


    // category 4.餵母乳 1.瓶餵配方 2.餵液體
    private fun showCapacityDialog(category: Int) {
        // Besides the labels and category code, the picker gets the index of the current tvDesc in
        // newCapacityList as its preselection, or null when nothing is chosen yet.
        CityPickerDialog().buildFeedPicker(
            this, newCapacityList, null, object : OnOptionsSelectListener {
                override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                    // options1 indexes the same newCapacityList passed to the picker, so the label
                    // shown matches the row picked.
                    binding?.tvDesc?.text = newCapacityList[options1]
                    binding?.btStatus?.text = "變更" + binding?.tvStatusTitle?.text.toString().replace("*", "").trim()
                    check()
                }
            }, category, if (!TextUtils.isEmpty(binding?.tvDesc?.text)) newCapacityList.indexOf(binding?.tvDesc?.text) else null
        ).show()

    }


    @SuppressLint("SetTextI18n")
    override fun updateTime(time: String) {
        super.updateTime(time)
        binding!!.tvFeedTime.text = time
    }
}

/*
 * Hosts four record tabs for one chosen baby by swapping a fragment in a single container, and
 * keeps a dropdown of the user's babies in step with the server and a stored egg id. Opening the
 * egg or diary tab refetches the baby list. refreshEggList then rebuilds one radio button per
 * baby, and findBaby selects the one matching mEggId, falling back to the last baby. The selection
 * is shared through mEggId and the preference under R.string.egg_id, which onResume reads back.
 * findBaby then loads the detail for the egg record tab or hands the id to the other tab showing,
 * and adding or deleting a baby loops back through getEggList.
 */
package com.welsalio.bigtreehealth.ui.home.pregnant.view.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

import app.common.PrefsManager
import app.dialog.AlertDialogHelper
import app.dialog.PositiveListener

import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.BaseFragment
import com.welsalio.bigtreehealth.data.BaseResponse
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ActivityPregnantBinding
import com.welsalio.bigtreehealth.ui.home.pregnant.view.fragment.EggRecordFragment
import com.welsalio.bigtreehealth.ui.home.pregnant.view.fragment.LivingRecordFragment
import com.welsalio.bigtreehealth.ui.home.pregnant.view.fragment.PregnantDiaryFragment
import com.welsalio.bigtreehealth.ui.home.pregnant.view.fragment.PregnantRecordFragment
import com.welsalio.bigtreehealth.webservice.ApiCallback
import com.welsalio.bigtreehealth.webservice.RetrofitUtil

class PregnantActivity : BaseActivity() {


    private var binding: ActivityPregnantBinding? = null
    /**
     * The nullable fragments are recreated by their open method when null. The photo tab's
     * fragment is a non-null val that is pushed directly.
     */
    private var eggRecordFragment: EggRecordFragment? = EggRecordFragment()
    private val pregnantRecordFragment: PregnantRecordFragment = PregnantRecordFragment()
    private var pregnantDiaryFragment: PregnantDiaryFragment? = PregnantDiaryFragment()
    private var livingRecordFragment: LivingRecordFragment? = LivingRecordFragment()
    /**
     * The current tab: 1 for egg record, 2 for pregnant record (the diary), 3 for the photo
     * records, 4 for the post-birth weight records. The layout reads it through the binding.
     */
    val pregnant_page: ObservableInt = ObservableInt(1)
    private var mBabyArrayList: ArrayList<ModelData.Baby> = ArrayList()

    /**
     * Id of the selected baby, or -1 when there is none. findBaby compares it with each baby's
     * third component, and the delete and detail requests send it.
     */
    private var mEggId = -1

    /**
     * Dropdown open state: the title and arrow flip it, and the add button, the outside area and
     * any baby pick or long press clear it.
     */
    val isShow: ObservableBoolean = ObservableBoolean(false)

    /**
     * Stays true until the add screen is first opened. getEggList uses it to decide whether an
     * empty list opens that screen or closes this activity.
     */
    var isFirst = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pregnant)
        binding?.control = this
        setListener()

        // Shows the egg record tab and starts the first list fetch. onResume, which follows, loads
        // mEggId from preferences so findBaby can match it when the list comes back.
        openEggRecord()

        fireBaseTrack(getString(R.string.enter_pregnant), mBundle)

    }

    override fun onResume() {
        super.onResume()
        // Reloads the stored id each time the activity returns, so an id stored while away is the
        // one the next findBaby looks for.
        updateEggId()
    }

    /**
     * Confirms deletion of the baby in mEggId, and only the positive button acts. After the delete
     * the list is refetched. findBaby then no longer finds the id and falls back to the last baby,
     * or an empty list takes the empty branch in getEggList.
     */
    private fun askDeleteEgg() {
        val alertDialog = AlertDialogHelper(this)
        val title: String = getString(R.string.delete_baby_record)
        val message: String = getString(R.string.delete_record_message)
        val positiveText: String = getString(R.string.delete)
        val negativeText: String = getString(R.string.recall)
        alertDialog.show(title, message, positiveText, negativeText,
                object : PositiveListener {
                    override fun positive(dialogInterface: DialogInterface) {
                        showProgress(this@PregnantActivity)
                        RetrofitUtil(this@PregnantActivity, kProgressHUD)
                                .enqueue(apiInterface.deleteEgg(mEggId), object : ApiCallback<ModelData.Response>() {
                                    override fun onResponse(response: ModelData.Response) {
                                        dismissProgress()
                                        getEggList()
                                    }
                                })
                    }
                }, null
        )
    }

    private fun setListener() {
        binding!!.ivBack.setOnClickListener {
            finishAfterTransition()
        }
        binding!!.tvTitle.setOnClickListener {
            isShow.set(!isShow.get())
        }
        binding!!.ivDrop.setOnClickListener {
            isShow.set(!isShow.get())
        }
        // The new baby reaches the dropdown only through onActivityResult, after the add screen
        // returns RESULT_OK.
        binding!!.btAddEgg.setOnClickListener {
            gotoAddEggInfo1()
            isShow.set(false)

        }
        binding!!.flOther.setOnClickListener {
            isShow.set(false)
        }
        // The egg and diary tabs refetch the list on every tap. The photo and weight tabs only
        // swap the fragment and keep the current mEggId.
        binding!!.tvEggRecord.setOnClickListener {
            pregnant_page.set(1)
            openEggRecord()
        }
        binding!!.tvPregnantRecord.setOnClickListener {
            pregnant_page.set(2)
            openPregnantRecord()
        }
        // The photo and weight tabs are plain views of the layout, outside the binding's slots.
        findViewById<View>(R.id.tv_pregnant_photo).setOnClickListener {
            pregnant_page.set(3)
            pushFragmentStack(R.id.layout_container, pregnantRecordFragment, false)
        }
        findViewById<View>(R.id.tv_living_record).setOnClickListener {
            pregnant_page.set(4)
            openLivingRecord()
        }
        // The binding marks the first two tabs from the page; the plain ones are marked the same way here.
        pregnant_page.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Example: after set(3) the photo tab turns charcoal with its indicator visible,
                // and the weight tab turns greenishGrey with its indicator invisible.
                // ObservableInt notifies only when the value changes, so tapping the current tab
                // again does not rerun this.
                for ((page, tab, indicator) in listOf(Triple(3, R.id.tv_pregnant_photo, R.id.photo_indicator),
                        Triple(4, R.id.tv_living_record, R.id.living_indicator))) {
                    findViewById<TextView>(tab).setTextColor(getColor(if (pregnant_page.get() == page) R.color.charcoal else R.color.greenishGrey))
                    findViewById<View>(indicator).visibility = if (pregnant_page.get() == page) View.VISIBLE else View.INVISIBLE
                }
            }
        })

    }

    /**
     * Needs a non-empty mBabyArrayList, which holds because getEggList returns before
     * refreshEggList when the list is empty. Radio buttons are looked up by list index, so this
     * relies on refreshEggList adding them in list order.
     */
    private fun findBaby() {
        for ((index, baby) in mBabyArrayList.withIndex()) {
            val (_, _, id, name) = baby
            if (id == mEggId) {
                binding!!.tvTitle.text = name
                val checkBox = binding!!.rgBabyName.getChildAt(index) as RadioButton
                checkBox.isChecked = true
                // With the egg record tab in the container, the detail is fetched here. Otherwise
                // the tab showing is handed the id to load itself.
                if (eggRecordFragment!!.isAdded) {
                    getEggDetail()
                } else
                    updateShowingTab()
                return
            }
        }
        // No stored baby matched: fall back to the last one in the list
        mEggId = mBabyArrayList[mBabyArrayList.size - 1].eggID
        // Storing the fallback keeps it past the next onResume. Example: with ids 5 and 9 and a
        // stored 7, id 9 is selected and saved.
        PrefsManager.instance.putString(getString(R.string.egg_id), mEggId.toString())
        binding!!.tvTitle.text = mBabyArrayList[mBabyArrayList.size - 1].eggName
        val checkBox = binding!!.rgBabyName.getChildAt(mBabyArrayList.size - 1) as RadioButton
        checkBox.isChecked = true
        if (eggRecordFragment!!.isAdded) {
            getEggDetail()
        } else
            updateShowingTab()
    }

    /** Hands mEggId to whichever of the diary, photo and weight tabs is showing. */
    private fun updateShowingTab() {
        // The else branch covers the diary, because findBaby calls this only when the egg record
        // fragment is not added.
        when {
            pregnantRecordFragment.isAdded -> pregnantRecordFragment.updateRecord(mEggId)
            livingRecordFragment?.isAdded == true -> livingRecordFragment!!.updateRecord(mEggId)
            else -> pregnantDiaryFragment!!.updateDiary(mEggId)
        }
    }

    private fun getEggDetail() {
        showProgress(this@PregnantActivity)
        RetrofitUtil(this@PregnantActivity, kProgressHUD)
                .enqueue(apiInterface.getEggDetail(mEggId), object : ApiCallback<ModelData.BabyDetailRes>() {
                    override fun onResponse(response: ModelData.BabyDetailRes) {
                        dismissProgress()
                        // The request can outlive the egg record tab. The response is dropped if
                        // that fragment was replaced in the meantime, or if the body or its data
                        // is null.
                        if (!eggRecordFragment!!.isAdded)
                            return
                        if (response == null)
                            return
                        val data = response.data ?: return
                        eggRecordFragment!!.setEggData(data)
                    }
                })
    }

    //讀取所有寶貝
    private fun getEggList() {
        showProgress(this@PregnantActivity)
        RetrofitUtil(this@PregnantActivity, kProgressHUD)
                .enqueue(apiInterface.getBabyList(2), object : ApiCallback<BaseResponse<ArrayList<ModelData.Baby>>>() {
                    override fun onResponse(response: BaseResponse<ArrayList<ModelData.Baby>>) {
                        dismissProgress()
                        mBabyArrayList = response.data
                        // Empty list: the title and buttons are cleared and mEggId is reset. Then
                        // the add screen opens if it has never been opened, or else the activity
                        // finishes.
                        if (mBabyArrayList.size == 0) {
                            binding!!.tvTitle.text = getString(R.string.no_data)
                            binding?.rgBabyName!!.removeAllViews()
                            mEggId = -1
                            if (isFirst) {
                                gotoAddEggInfo1()
                            } else {
                                finish()
                            }
                            return
                        }
                        refreshEggList()
                    }
                })
    }

    private fun gotoAddEggInfo1() {
        // Cleared before launching, so any later empty list finishes the activity instead of
        // reopening this screen.
        isFirst = false
        val intent = Intent(this, AddEggInfo1Activity::class.java)
        startActivityForResult(intent, RESULT_ADD_EGG)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return refetches. A cancelled add from the automatic first launch
        // leaves the dropdown showing no_data.
        if (requestCode == RESULT_ADD_EGG && resultCode == RESULT_OK) {
            getEggList()
        }
    }

    private fun openEggRecord() {
        if (eggRecordFragment == null) {
            eggRecordFragment = EggRecordFragment()
        }
        // The fetch starts before the replace commits. When the response arrives, findBaby checks
        // isAdded on the egg record fragment to choose between loading its detail and updating
        // another tab.
        getEggList()

        pushFragmentStack(R.id.layout_container, eggRecordFragment!!, false)
    }

    private fun openLivingRecord() {
        if (livingRecordFragment == null) {
            livingRecordFragment = LivingRecordFragment()
        }
        pushFragmentStack(R.id.layout_container, livingRecordFragment!!, false)
    }

    private fun openPregnantRecord() {
        if (pregnantDiaryFragment == null) {
            pregnantDiaryFragment = PregnantDiaryFragment()
        }
        getEggList()
        pushFragmentStack(R.id.layout_container, pregnantDiaryFragment!!, false)
    }

    private fun refreshEggList() {
        // Rebuilt from scratch, so deleted babies disappear. Each button's tag carries its id for
        // the click handler.
        binding?.rgBabyName!!.removeAllViews()
        val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Margins in dp are converted to pixels: 16dp on the left and zero elsewhere. Every button
        // shares this same params object.
        layoutParams.setMargins(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        16f,
                        resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        0f,
                        resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        0f,
                        resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        0f,
                        resources.displayMetrics
                ).toInt()
        )

        for (baby in mBabyArrayList) {
            val (_, _, id, name) = baby
            val checkBox = RadioButton(this)
            checkBox.tag = id
            checkBox.text = name
            checkBox.textSize = 18f
            checkBox.layoutParams = layoutParams
            checkBox.setPadding(
                    0,
                    TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10f,
                            resources.displayMetrics
                    ).toInt(),
                    0,
                    TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10f,
                            resources.displayMetrics
                    ).toInt()
            )
            // No radio circle is drawn. Selection shows through the selector background and the
            // color state list.
            checkBox.buttonDrawable = null
            checkBox.setTextColor(resources.getColorStateList(R.color.color_check_gray))
            checkBox.background = resources.getDrawable(R.drawable.drawable_baby_background_selector)
            // A pick stores the id before findBaby, so onResume later restores the same baby.
            checkBox.setOnClickListener { view ->
                mEggId = checkBox.tag as Int

                PrefsManager.instance.putString(getString(R.string.egg_id), mEggId.toString())
                findBaby()
                isShow.set(false)
            }
            // A long press selects the baby first, so askDeleteEgg acts on the pressed one.
            // Returning true consumes the event.
            checkBox.setOnLongClickListener { view ->
                checkBox.performClick()
                askDeleteEgg()
                isShow.set(false)

                true
            }
            binding?.rgBabyName!!.addView(checkBox)
        }
        findBaby()

    }

    /**
     * Replaces whatever is in the container, tagged by class name. Every call here passes stack as
     * false, so tabs never build a back stack. commitAllowingStateLoss does not throw when called
     * after state is saved, though the change may then be lost.
     */
    fun pushFragmentStack(rid: Int, fragment: BaseFragment, stack: Boolean) {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.replace(rid, fragment, fragment.javaClass.name)
        if (stack)
            ft.addToBackStack(fragment.javaClass.name)
        ft.commitAllowingStateLoss()
    }

    /**
     * Reads the id as this activity stores it, through toString. A null or empty value yields -1.
     * The value is both assigned to mEggId and returned.
     */
    fun updateEggId(): Int {
        mEggId = if (!TextUtils.isEmpty(PrefsManager.instance.getString(getString(R.string.egg_id)))) {
            PrefsManager.instance.getString(getString(R.string.egg_id)).toInt()
        } else
            -1
        return mEggId
    }

    companion object {
        /**
         * Request code for the add screen, matched in onActivityResult.
         */
        private const val RESULT_ADD_EGG = 88

    }
}

/*
 * Bottom sheet that lists reportList as checkbox rows and hands the checked entries to callback on
 * confirm. The type argument picks the mode: 1 and 3 show item images and allow one choice, with 1
 * laid out as a three-column grid, while 2 allows up to four choices and its first entry excludes
 * all others. The check and enable flags live in reportList itself. Every handler changes them in
 * place before asking reportAdapter to rebind, so the list passed in by the caller reflects the
 * choices.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.CityPickerDialog
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.ModelData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 選單
 *
 *  buttonSheet
 *
 */
class ReportSheetFragment(private val type: Int, private val reportList: ArrayList<ModelData.BottomSheetList>, private val callback: ReportChoiceListener) : BottomSheetDialogFragment() {

    companion object {
        val className: String = BottomSheetDialogFragment::class.java.canonicalName?:""
    }


    private lateinit var mView: View
    private lateinit var reportAdapter: DataAdapter<ModelData.BottomSheetList>
    /**
     * Index of the single checked row in modes 1 and 3, or -1 before any choice.
     */
    private var selectedIndex = -1



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.bottom_sheet, container, false)
        return mView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mView.findViewById<RecyclerView>(R.id.rv_report).run {
            setHasFixedSize(false)
            // Only mode 1 gets a layout manager here; other modes keep the RecyclerView's existing
            // layout manager setting.
            if (type == 1) {
                layoutManager = GridLayoutManager(requireContext(), 3)
            }
            val adapter = DataAdapter.Builder<ModelData.BottomSheetList>()
                    .setLayoutId(R.layout.item_checkbox)
                    .setData(reportList)
                    .addBindView { itemView: View, itemData: ModelData.BottomSheetList, pos: Int ->
                        run {
                            bindItem(itemView, itemData, pos)
                        }
                    }.create()

            // Kept in a field so updateSelection, onCheckChanged and updateReportList can rebind
            // rows later.
            reportAdapter = adapter
            this.adapter = adapter
        }
        //確定
        mView.findViewById<MaterialButton>(R.id.bt_confirm).setOnClickListener { onConfirmClicked(it) }
        //取消
        mView.findViewById<MaterialButton>(R.id.bt_cancel).setOnClickListener { onCancelClicked(it) }

    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bt = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogStyle)
        // When the dialog is shown, the sheet container is looked up by id and, if found, made
        // full width and sized to its content.
        bt.setOnShowListener {
            val bottomSheet = bt.findViewById<View>(com.calvazo.mhbsdk.R.id.design_bottom_sheet)
            bottomSheet?.apply { expandSheet(this) }
        }
        return bt
    }

    private fun expandSheet(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * Clears the previously checked row, checks selectIndex and refreshes both rows. selectedIndex
     * is recomputed from the check flags rather than trusted. For example, with row 2 checked and
     * selectIndex 4, row 2 is cleared, row 4 is checked and selectedIndex becomes 4.
     */
    private fun updateSelection(selectIndex: Int) {
        reportList.forEachIndexed { index, it ->
            if (it.check) {
                selectedIndex = index
            }
        }
        if (selectedIndex > -1) {
            reportList[selectedIndex].check = false
            reportAdapter.notifyItemChanged(selectedIndex)
        }
        reportList[selectIndex].check = true
        reportAdapter.notifyItemChanged(selectIndex)
        selectedIndex = selectIndex
    }

    fun updateReportList(reportList: ArrayList<ModelData.BottomSheetList>) {
        // Until onActivityCreated has built the adapter, this does nothing.
        if (::reportAdapter.isInitialized) {
            reportAdapter.update(reportList)
        }
    }

    private fun bindItem(itemView: View, itemData: ModelData.BottomSheetList, pos: Int) {
        // Binds one row. pos is the row's index into reportList, which the click and check
        // handlers use.
        when (type) {
            2 -> {
                // In mode 2 the enable flag greys out the other boxes; onCheckChanged clears it
                // when the first entry is checked.
                itemView.findViewById<CheckBox>(R.id.cb_value).isEnabled = itemData.enable
            }
            1, 3 -> {
                // Rows are recycled, so the image is made visible again first and is hidden only
                // when the entry has no image.
                itemView.findViewById<ImageView>(R.id.iv_img).visibility = View.VISIBLE
                if ( itemData.img == null )
                {
                    itemView.setBackgroundResource(0)
                    itemView.findViewById<ImageView>(R.id.iv_img).visibility = View.GONE
                }else{
                    var cityPickerDialog = CityPickerDialog()
                    // context is cast to Activity, so the host must be an Activity. Glide loads
                    // only while isActivityDestroyed reports false.
                    var result = cityPickerDialog.isActivityDestroyed((context as Activity));
                    if ( !result)
                    {
                        Glide.with((context as Activity))
                            .load(itemData.img)
                            .into(itemView.findViewById<ImageView>(R.id.iv_img))
                    }
                }
            }
        }
        itemView.findViewById<CheckBox>(R.id.cb_value).text = itemData.name
        // The old listener is removed before setting isChecked. Otherwise binding a recycled row
        // would fire onCheckChanged with the row's previous position.
        itemView.findViewById<CheckBox>(R.id.cb_value).setOnCheckedChangeListener(null)
        itemView.findViewById<CheckBox>(R.id.cb_value).isChecked = itemData.check
        // Tapping the row outside the box also selects, but only in modes 1 and 3, as onItemClick
        // checks.
        itemView.findViewById<ConstraintLayout>(R.id.ll_checkbox).setOnClickListener { onItemClick(pos) }
        itemView.findViewById<CheckBox>(R.id.cb_value).setOnCheckedChangeListener { _, isChecked -> onCheckChanged(pos, isChecked) }
    }


    /**
     *  選項是單選狀況時，呼叫它來更改唯一選值
     */
    private fun onItemClick(pos: Int) {
        if (type == 1 || type == 3) {
            updateSelection(pos)
        }
    }

    private fun onCheckChanged(pos: Int, isChecked: Boolean) {
        when (type) {
            1,3->{updateSelection(pos)}
            2 -> {
                // The first entry is exclusive: checking it unchecks and disables every other
                // entry, and unchecking it re-enables all of them.
                if ( pos == 0 ) {
                    if ( isChecked ) {
                        reportList.forEachIndexed() { index, modelData ->
                            if ( index > 0 ) {
                                modelData.enable = false
                                modelData.check = false
                            }
                        }
                    }else{
                        reportList.forEachIndexed() { index, modelData ->
                            modelData.enable = true
                        }
                    }
                }

                // The count is taken before pos is stored, so a fifth check is refused. With four
                // boxes checked, a new check shows the toast, the flag stays false, and the rebind
                // below turns the box back off.
                val checkItems = reportList.filter { it.check }.size
                if (isChecked && checkItems==4){
                    Toast.makeText(requireContext(),"最多選擇四筆，如要更換請先取消已點選的項目",Toast.LENGTH_SHORT).show()
                }else{
                    reportList[pos].check = isChecked
                }
                // Launching on Dispatchers.Main from this listener posts the rebind, so it runs
                // after the current check event returns.
                GlobalScope.launch(Dispatchers.Main) { reportAdapter.update(reportList) }
            }
        }
    }

    /**
     * Collects checked entries in list order. The callback is skipped when nothing is checked, but
     * the sheet is dismissed either way.
     */
    private fun onConfirmClicked(view: View) {
        val chooseItems = ArrayList<ModelData.BottomSheetList>()
        reportList.forEach {
            if ( it.check) chooseItems.add(it)
        }
        if ( chooseItems.size > 0)
            callback.choice(chooseItems)


        this.dismiss()
    }

    private fun onCancelClicked(view: View) {
        this.dismiss()
    }
}

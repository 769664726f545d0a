/*
 * Lists measurement projects from MeasureRecordVM.measureList in a RecyclerView, with each row
 * showing a name and a checkbox set from the project's check flag. onCreateView creates the view
 * model and inflates the layout. onViewCreated then runs initView to set the layout manager and
 * initData to attach the adapter. The view model is keyed to this fragment, so the rows come from
 * whatever that instance's measureList holds when the view is created.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.note.setting

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseFragment
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.viewModel.MeasureRecordVM
import com.welsalio.bigtreehealth.viewModel.MeasureRecordViewModelFactory

class MeasureItemFragment:BaseFragment() {
    private lateinit var vm:MeasureRecordVM
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
    @SuppressLint("CutPasteId")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewModelFactory = MeasureRecordViewModelFactory(mActivity.application)
        // Keyed to the fragment rather than its activity, so each MeasureItemFragment gets its own
        // MeasureRecordVM instance.
        vm = ViewModelProvider(this, viewModelFactory)[MeasureRecordVM::class.java]
        return inflater.inflate(R.layout.fragment_measure_item, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    @Suppress("UNCHECKED_CAST")
    fun initData(){
        // Reads the current value once, and nothing here reads it again, so the rows are a
        // snapshot taken at view creation.
        val list:ArrayList<ModelData.MeasureProject>? = vm.measureList.value
        // With a null value the RecyclerView is left without an adapter and shows no rows.
        if(list != null){
            requireView().findViewById<RecyclerView>(R.id.rv_fragment_measure).adapter = DataAdapter.Builder<ModelData.MeasureProject>()
                .setLayoutId(R.layout.item_measure_check)
                .setData(list)
                .addBindView { itemView, itemData, pos ->
                    itemView.findViewById<TextView>(R.id.tv_measure_item).text = itemData.name
                    // This binding only sets the checkbox from itemData.check and attaches no
                    // change listener of its own.
                    itemView.findViewById<CheckBox>(R.id.check_item).isChecked = itemData.check
                }
                .create()
        }
    }

    fun initView(){
        requireView().findViewById<RecyclerView>(R.id.rv_fragment_measure).setHasFixedSize(false)
        requireView().findViewById<RecyclerView>(R.id.rv_fragment_measure).layoutManager = LinearLayoutManager(this.requireContext())
    }
    /**
     * Runs after onCreateView has returned the inflated layout, which is why requireView() in
     * initView and initData finds the RecyclerView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initData()
    }
}

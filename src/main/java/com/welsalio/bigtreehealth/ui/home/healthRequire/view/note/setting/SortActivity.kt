/*
 * Shows only the checked measurement projects from MeasureRecordVM.measureList by name, in a
 * RecyclerView that is passed to DataAdapter's setMove. initial creates the view model, styles the
 * toolbar and sets the layout manager. initData runs after it because it reads vm and fills the
 * same RecyclerView.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.note.setting

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.viewModel.MeasureRecordVM
import com.welsalio.bigtreehealth.viewModel.MeasureRecordViewModelFactory

class SortActivity:AppCompatActivity() {
    lateinit var vm:MeasureRecordVM
    @Suppress("UNCHECKED_CAST")
    private fun initData(){
        val list = vm.measureList.value
        // With a null value no adapter is set and the list stays empty.
        list?.let {it->
            val listSort = ArrayList(it.filter { project -> project.check })
            findViewById<RecyclerView>(R.id.rv_note).adapter = DataAdapter.Builder<ModelData.MeasureProject>()
                .setMove(findViewById<RecyclerView>(R.id.rv_note))
                .setLayoutId(R.layout.item_sort)
                .setData(listSort)
                .addBindView { itemView, itemData, _ ->
                    itemView.findViewById<TextView>(R.id.tv_measure_item).text = itemData.name
                }
                .create()
        }
    }
    private fun initial(){
        // The provider is keyed to this activity, so SortActivity gets its own MeasureRecordVM and
        // not the one used by the screen that opened it.
        vm = ViewModelProvider(this,MeasureRecordViewModelFactory(application))[MeasureRecordVM::class.java]
        BaseActivity.getInstance().statusBarModel(this,findViewById<Toolbar>(R.id.toolbar))
        findViewById<TextView>(R.id.toolbar_title).text = "排序調整"

        findViewById<RecyclerView>(R.id.rv_note).setHasFixedSize(false)
        findViewById<RecyclerView>(R.id.rv_note).layoutManager = LinearLayoutManager(this)

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_note_main)
        initial()
        initData()
    }
}

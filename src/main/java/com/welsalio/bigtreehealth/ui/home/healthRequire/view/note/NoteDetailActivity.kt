/*
 * Lists the user's health notes, and each note row holds a nested three-column grid of measurement
 * projects from the same view model. onCreate runs initial, initData and initListener in that
 * order. The order matters because the lateinit vm is assigned in initial and read in initData.
 * Tapping a project opens MeasureRecordActivity, except for the one with the literal name excluded
 * below. The settings menu item opens BluSettingActivity tagged with the value "note".
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.note

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.bluSetting.BluSettingActivity
import com.welsalio.bigtreehealth.viewModel.MeasureRecordVM
import com.welsalio.bigtreehealth.viewModel.MeasureRecordViewModelFactory
import kotlinx.android.synthetic.main.activity_note_detail.*

class NoteDetailActivity : AppCompatActivity() {
    // Assigned in initial(); reading it before that call throws an
    // UninitializedPropertyAccessException.
    lateinit var vm: MeasureRecordVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_note_detail)

        initial()
        initData()
        initListener()
    }

    fun initial() {
        val factory = MeasureRecordViewModelFactory(application)
        vm = ViewModelProvider(this, factory)[MeasureRecordVM::class.java]

        // Hands the toolbar to the BaseActivity singleton to style the status bar for this screen.
        BaseActivity.getInstance().statusBarModel(this, toolbar)
        toolbar_title.setText("我的健康筆記")
        // Adds the menu that contains menu_setting, whose clicks are handled in initListener.
        toolbar.inflateMenu(R.menu.health_setting)
        rv_note_detail.setHasFixedSize(false)
        rv_note_detail.layoutManager = LinearLayoutManager(this)

    }

    fun initData() {
        // When myNoteList holds no value, no adapter is set and the list stays blank.
        vm.myNoteList.value?.let {
            rv_note_detail.adapter =
                DataAdapter.Builder<String>()
                    .setLayoutId(R.layout.item_note)
                    .setData(it)
                    .addBindView { itemView, itemData, position ->
                        itemView.findViewById<LinearLayout>(R.id.ll_my_note).visibility = View.VISIBLE
                        // Every note row gets the same measureList, so all rows show an identical
                        // grid. If the list is null, that row's grid is left without an adapter.
                        vm.measureList.value?.let {

                            // A new layout manager and adapter are built for the inner grid each
                            // time the outer row is bound.
                            itemView.findViewById<RecyclerView>(R.id.rv_note_my).setHasFixedSize(false)
                            itemView.findViewById<RecyclerView>(R.id.rv_note_my).layoutManager =
                                GridLayoutManager(this, 3)
                            itemView.findViewById<RecyclerView>(R.id.rv_note_my).adapter =
                                DataAdapter.Builder<ModelData.MeasureProject>()
                                    .setLayoutId(R.layout.item_note_value)
                                    .setData(it)
                                    .addBindView { itemView, itemData, _ ->
                                        itemView.findViewById<LinearLayout>(R.id.ll_record).visibility =
                                            View.VISIBLE
                                        itemView.findViewById<TextView>(
                                            R.id.tv_record_name
                                        ).text = itemData.name
                                        itemView.findViewById<LinearLayout>(R.id.ll_record)
                                            .setOnClickListener {
                                                // Items named exactly this literal do nothing when
                                                // tapped. Every other item opens the same activity
                                                // with no extras, so which project was tapped is not
                                                // passed on.
                                                if (itemData.name != "其他紀錄") {
                                                    this.startActivity(
                                                        Intent(
                                                            this,
                                                            MeasureRecordActivity::class.java
                                                        )
                                                    )
                                                }
                                            }
                                    }.create()
                        }
                    }
                    .create()
        }
    }

    fun initListener() {
        toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.menu_setting) {
                val intent = Intent(this, BluSettingActivity::class.java)
                // The extra's key comes from a string resource, and the value tells the settings
                // screen which entry point opened it.
                intent.putExtra(getString(R.string.type_title), "note")
                startActivity(intent)
            }
            // Returning false reports the click as not consumed, even after the activity has been
            // started.
            false
        }
    }
}

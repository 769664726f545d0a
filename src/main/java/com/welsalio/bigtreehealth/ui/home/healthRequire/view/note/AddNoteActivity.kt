/*
 * Lets the user add a care-note entry through a view model shared with NoteMainActivity. onCreate
 * sets the layout, then styles the toolbar and prepares the list, then fills the list from the
 * view model's current note list. Last, it wires the confirm button, which writes the typed text
 * back into the shared view model and closes the screen.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.note

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.viewModel.MeasureRecordVM

class AddNoteActivity : AppCompatActivity() {

    /**
     * Resolved when the activity object is constructed, before onCreate runs. The !! throws a
     * NullPointerException if NoteMainActivity.newInstance() returns null.
     */
    private val measureRecordVM: MeasureRecordVM = NoteMainActivity.newInstance()!!.measureRecordVM

    private fun initData() {
        // Reads the LiveData value once, so later changes to the list are not shown. If the value
        // is null, no adapter is attached and the list stays empty.
        measureRecordVM.myNoteList.value?.let {
            val adapter = DataAdapter.Builder<String>()
                .setLayoutId(R.layout.item_measure_check)
                .setData(it)
                .addBindView { itemView, itemData, _ ->
                    itemView.findViewById<TextView>(R.id.tv_measure_item).run {
                        text = itemData
                    }
                }.create()
            findViewById<RecyclerView>(R.id.rv_add_item).adapter = adapter
        }
    }

    private fun initListener() {
        findViewById<Button>(R.id.bt_confirm).setOnClickListener {
            // The text is passed as typed, including an empty string when the field is blank.
            measureRecordVM.setNoteTakeCareList(findViewById<EditText>(R.id.edt_take_name).text.toString())
            finish()
        }
    }

    private fun initial() {
        BaseActivity.getInstance().statusBarModel(this, findViewById<Toolbar>(R.id.toolbar))
        findViewById<TextView>(R.id.toolbar_title).text = "新增照護日誌"

        // initial runs before initData, so the layout manager is in place before the adapter is
        // set.
        findViewById<RecyclerView>(R.id.rv_add_item).run {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(this@AddNoteActivity)
        }

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_note)
        initial()
        initData()
        initListener()
    }
}

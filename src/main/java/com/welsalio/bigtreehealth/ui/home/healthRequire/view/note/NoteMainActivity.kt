/*
 * Shows a notes screen as a vertical list of note sections, each holding three-column grids of
 * note tiles filled from MeasureRecordVM lists. onCreate builds the ViewModel first, then initial
 * sets up the toolbar and outer list, and initData attaches the outer adapter. The take-care grid
 * is rebuilt each time noteTakeCareList emits. Its observer is kept in the row's view tag so a
 * rebound row swaps it out instead of stacking observers. The companion keeps the most recent
 * instance and onDestroy clears it.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.note

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.viewModel.MeasureRecordVM
import com.welsalio.bigtreehealth.viewModel.MeasureRecordViewModelFactory

class NoteMainActivity : AppCompatActivity() {

    private lateinit var noteAdapter: DataAdapter<String>
    /**
     * Assigned in onCreate before any init call runs; reading vm or measureRecordVM earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vm: MeasureRecordVM

    val measureRecordVM: MeasureRecordVM
        get() = vm

    companion object {
        private var noteMainActivity: NoteMainActivity? = null
        /**
         * Returns the stored instance if one exists, otherwise constructs one and stores it;
         * onCreate later overwrites the field with the running activity.
         */
        fun newInstance(): NoteMainActivity? {
            if (null == noteMainActivity) {
                noteMainActivity = NoteMainActivity()
            }
            return noteMainActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_note_main)
        noteMainActivity = this
        val application = requireNotNull(this).application
        // ViewModel factory
        val factory = MeasureRecordViewModelFactory(application)
        //生成viewmodel方法
        vm = ViewModelProvider(this, factory).get(MeasureRecordVM::class.java)
        // Order matters: initial gives rv_note its layout manager, and initData needs vm already
        // assigned.
        initial()
        initData()
        initListener()
        initObserve()
    }

    private fun initObserve() {

    }

    private fun initListener() {
    }

    private fun initData() {
        vm.setNoteTakeCareList(null)
        noteAdapter = DataAdapter.Builder<String>()
            .setLayoutId(R.layout.item_note)
            .addBindView { itemView, itemData, i ->
                when (i) {
                    0 -> {
                        itemView.findViewById<LinearLayout>(R.id.ll_my_note).visibility = View.VISIBLE
                        itemView.findViewById<LinearLayout>(R.id.ll_take_care_note).visibility = View.GONE
                    }
                    1 -> {
                        itemView.findViewById<LinearLayout>(R.id.ll_my_note).visibility = View.GONE
                        itemView.findViewById<LinearLayout>(R.id.ll_take_care_note).visibility = View.VISIBLE
                    }
                }
                // Filled once from the current value and not observed, so later changes to
                // noteMainList appear only after the row is bound again.
                vm.noteMainList.value?.let {
                    setAdapter(itemView.findViewById<RecyclerView>(R.id.rv_note_my), it)
                }
                (itemView.getTag(R.id.rv_take_care) as? Observer<ArrayList<String>>)?.let {
                    vm.noteTakeCareList.removeObserver(it)
                }
                val takeCareObserver = Observer<ArrayList<String>> {
                    setAdapter(itemView.findViewById<RecyclerView>(R.id.rv_take_care), it)
                }
                itemView.setTag(R.id.rv_take_care, takeCareObserver)
                // Tied to the activity lifecycle, so the current value arrives as soon as the
                // activity is started and the observer is dropped on destroy.
                vm.noteTakeCareList.observe(this, takeCareObserver)
                vm.noteTakeCareCommonList.value?.let {
                    setAdapter(itemView.findViewById<RecyclerView>(R.id.rv_take_care_common), it)
                }
            }
            .create()
        findViewById<RecyclerView>(R.id.rv_note).apply {
            adapter = noteAdapter
        }
        // Only the list present at this moment is shown, because noteList is not observed.
        vm.noteList.value?.let {
            noteAdapter?.update(it)
        }
    }

    /**
     * Each call installs a fresh adapter and a three-column GridLayoutManager, replacing whatever
     * the grid held before.
     */
    private fun setAdapter(view: RecyclerView, data: ArrayList<String>) {
        view.setHasFixedSize(false)
        view.layoutManager = GridLayoutManager(this, 3)
        view.adapter = DataAdapter.Builder<String>()
            .setLayoutId(R.layout.item_note_value)
            .setData(data)
            .addBindView { itemView, itemData, i ->
                if (itemData == "add") {
                    itemView.findViewById<LinearLayout>(R.id.ll_note).visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.ll_add_note).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<LinearLayout>(R.id.ll_note).visibility = View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.ll_add_note).visibility = View.GONE
                }
                itemView.findViewById<TextView>(R.id.tv_note)
                    .text = itemData.substring(0, 2) + "\n" + itemData.substring(2, itemData.length)
                itemView.findViewById<LinearLayout>(R.id.ll_note).setOnClickListener {
                    // Looks up the tapped entry in the list captured when this adapter was made;
                    // the three listed titles do nothing, and any other title opens
                    // NoteDetailActivity with no extras.
                    when (data[i]) {
                        "保健分析", "藥歷查詢", "健康存摺" -> {
                            // these entries do not open the note detail page
                        }
                        else -> {
                            val intent =
                                Intent(this, NoteDetailActivity::class.java)
                            startActivity(intent)
                        }
                    }
                }
                // Tapping the add tile opens AddNoteActivity with no extras.
                itemView.findViewById<LinearLayout>(R.id.ll_add_note).setOnClickListener {
                    val intent =
                        Intent(this, AddNoteActivity::class.java)
                    startActivity(intent)
                }
            }
            .create()
    }

    private fun initial() {
        //toolbar color
        BaseActivity.getInstance()
            .statusBarModel(this, findViewById(R.id.toolbar))
        //toolbar title
        findViewById<TextView>(R.id.toolbar_title)
            .setText("健康筆記")

        findViewById<RecyclerView>(R.id.rv_note)
            .apply {
                setHasFixedSize(false)
                layoutManager = LinearLayoutManager(this@NoteMainActivity)
            }
        // The toolbar's navigation icon closes this screen.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        // Compares identity so that an instance stored by a newer onCreate is not cleared.
        if (noteMainActivity === this) {
            noteMainActivity = null
        }
        super.onDestroy()
    }

}

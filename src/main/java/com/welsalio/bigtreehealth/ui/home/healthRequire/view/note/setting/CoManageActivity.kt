/*
 * Shows a settings screen with a styled toolbar, a fixed title and the health_setting menu, and
 * creates a MeasureRecordVM scoped to this activity. onCreate sets the layout before initView
 * runs, because initView looks up toolbar views that exist only after setContentView.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.view.note.setting

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.viewModel.MeasureRecordVM
import com.welsalio.bigtreehealth.viewModel.MeasureRecordViewModelFactory

class CoManageActivity:AppCompatActivity() {
    private lateinit var vm:MeasureRecordVM

    private fun initView(){
        val viewModelFactory = MeasureRecordViewModelFactory(application)
        // The factory is built with the application so the provider can construct MeasureRecordVM,
        // and keying the provider to this activity keeps one instance across its recreation.
        vm = ViewModelProvider(this, viewModelFactory)[MeasureRecordVM::class.java]

        BaseActivity.getInstance().statusBarModel(this,findViewById<Toolbar>(R.id.toolbar))
        findViewById<TextView>(R.id.toolbar_title).text = "共同管理設定"
        findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.health_setting)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_co_manage)
        initView()
    }
}

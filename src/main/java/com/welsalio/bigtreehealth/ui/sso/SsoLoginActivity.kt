/*
 * Shows the sso login screen full screen with a slide-in from the bottom, and registers itself
 * with SysApplication. The cancel icon closes the screen. The login button opens WebViewActivity
 * with a marker extra.
 */
package com.welsalio.bigtreehealth.ui.sso

import android.content.Intent
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.databinding.ActivitySsoLoginBinding
import com.welsalio.bigtreehealth.ui.WebViewActivity
import io.github.rupinderjeet.kprogresshud.KProgressHUD

class SsoLoginActivity : AppCompatActivity() {

    private var kProgressHUD: KProgressHUD? = null

    lateinit var binding: ActivitySsoLoginBinding


    private fun setListener() {

        binding.ivCancel.setOnClickListener { finish() }


        binding.btSsoLogin.setOnClickListener{

            try {
                val i = Intent(this, WebViewActivity::class.java)
                // R.string.sso_web is used as both the extra's key and its value, so the receiving
                // activity can recognise this launch by that key alone.
                i.putExtra(getString(R.string.sso_web), getString(R.string.sso_web))
                startActivity(i)
            }
            catch (e: Exception)
            {
                e.printStackTrace()
            }
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe call skips registration when SysApplication.instance is null.
        SysApplication.instance?.addSsoActivity(this)

        window.enterTransition = Slide(Gravity.BOTTOM)

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

        // binding is lateinit and setListener reads it, so this assignment has to come first;
        // otherwise an UninitializedPropertyAccessException is thrown.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sso_login)


        setListener()

    }

    override fun onResume() {
        super.onResume()

    }
}

/*
 * Base click listener that passes a click to onOneClick only when more than the timeout (1000 ms
 * unless a constructor gives one) has passed since the last accepted click; each instance keeps
 * its own last-click time.
 */
package app.common

import android.os.Bundle
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class DebouncedClickListener : View.OnClickListener {

    private var mTag = ""
    private var lastClickTime: Long = 0
    private var mFastClickTime = FAST_CLICK_TIME

    constructor(tag: String) {
        mTag = tag
    }

    constructor(tag: String, fastClickTimeOut: Int) {
        mFastClickTime = fastClickTimeOut
        mTag = tag
    }

    constructor()

    override fun onClick(v: View) {
        if (System.currentTimeMillis() - lastClickTime > mFastClickTime) {
            GlobalScope.launch(Dispatchers.IO) {
                val bundle = Bundle()
                bundle.putString(mTag, mTag)
            }
            onOneClick()
            // Stamped after onOneClick returns, so the window runs from the end of the handler:
            // with 1000 ms, a tap 500 ms later is dropped, and one 1200 ms later goes through.
            lastClickTime = System.currentTimeMillis()
        }
    }

    abstract fun onOneClick()

    companion object {
        private var FAST_CLICK_TIME = 1000// Modify This If Need
    }
}

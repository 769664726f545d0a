/*
 * Countdown timer that drives a TextView according to type. Type 0 restarts itself on every finish
 * and keeps the existing text while the view is not clickable, type 1 shows a refresh label with
 * the remaining mm:ss, and type 2 blanks the text. For types 1 and 2 the listener from
 * setOverTimeListener is called on finish. It must be set by then, since it is dereferenced with
 * !!.
 */
package app.timer

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.text.SpannableString
import android.widget.TextView

class CountdownTextTimer(
        private val mActivity: Context
        , millisInFuture: Long
        , countDownInterval: Long
        , private var textTimer: TextView
        , private var type: Int
        , private val content: String
) : CountDownTimer(millisInFuture, countDownInterval) {

    private var overTimeListener : OverTimeListener? = null

    init {
        textTimer.setTextColor(Color.BLACK)
    }

    /**
     * Truncates to whole seconds and pads both parts to two digits without capping minutes: 125000
     * ms gives "02:05" and 3725000 ms gives "62:05".
     */
    fun formatTime(millisecond: Long): String {
        val totalSeconds = millisecond / 1000
        val minutes = (totalSeconds / 60).toInt()
        val seconds = (totalSeconds % 60).toInt()
        if ( minutes < 10 )
        {
            if ( seconds < 10 )
                return "0" + minutes + ":" + "0" + seconds
            else
                return "0" + minutes + ":" + seconds
        } else {
            if ( seconds < 10 )
                return "" + minutes + ":" + "0" + seconds
            else
                return "" + minutes + ":" + seconds
        }
    }

    fun setOverTimeListener(overTime : OverTimeListener?)
    {
        this.overTimeListener = overTime
    }


    override fun onFinish() {
        if (type == 0) {
            // Restarting with the same duration makes type 0 loop until cancel is called.
            start()
        }else if (type == 1){
            overTimeListener!!.overTime()
        }else if (type == 2){
            overTimeListener!!.overTime()
        }

    }

    override fun onTick(millisUntilFinished: Long) {

        if (type == 0) {
            textTimer.isClickable = false
            val sea = SpannableString(textTimer.text.toString())
            textTimer.text = sea

        }else if (type == 1){ //  QRC
            textTimer.text = "重刷 QR Code ${formatTime(millisUntilFinished)}"
        }else if (type == 2){
            textTimer.text = ""
        }

    }

    /**
     * 時間結束的接口
     */
    interface OverTimeListener {
        fun overTime()
    }
}

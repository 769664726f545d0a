/*
 * Shows a label that starts with a red asterisk and a space. Each constructor calls addAsterisk to
 * wrap the text the view already holds, and setAsteriskText later rebuilds the whole label from
 * new text. Both build the label in the shared builder and then pass it to setText.
 */
package com.welsalio.bigtreehealth.util.component

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class AsteriskTextView : AppCompatTextView {
    /**
     * Prefix placed before the label; setAsteriskText colours only index 0, so only the first
     * character of this value turns red there.
     */
    var colored = "*"
    var builder: SpannableStringBuilder = SpannableStringBuilder()

    constructor(context: Context?) : super(context!!) {
        this.addAsterisk()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        this.addAsterisk()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!,
        attrs,
        defStyle
    ) {
        this.addAsterisk()
    }

    fun setAsteriskText(txt: String?) {
        try {
            // Clearing first means a call with "Name" always shows "* Name" and never text
            // appended to an earlier label.
            this.builder.clear()
            this.builder.append(colored)
            this.builder.setSpan(
                ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            this.builder.append(" ")
            this.builder.append(txt)
            this.setText(this.builder)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun addAsterisk() {
        try {
            // During construction the builder is still empty, so start is 0 and the red span
            // covers exactly the prefix.
            val start = builder.length
            this.builder.append(colored)
            val end = this.builder.length
            this.builder.setSpan(
                ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            this.builder.append(" ")
            this.builder.append(text)
            this.setText(builder)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

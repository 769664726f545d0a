/*
 * Restricts an EditText to a decimal with at most integerDigits whole digits and two fractional
 * digits, then reports whether the value lies in a range. Once added as a listener,
 * afterTextChanged detaches itself, swaps the length filter and rewrites the Editable, then
 * reattaches before parsing the text and passing a pass/fail flag to ResultCallback. Which filter
 * and truncation apply depends on whether the text contains a dot.
 */
package app.decimal

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText

class DecimalInputWatcher(private val editText: EditText,
                          private val integerDigits: Int,
                          min: Float,
                          max: Float,
                          onValueCallback: ResultCallback?) : TextWatcher {

    /**
     * Fixed at two; used both in the length filter and when cutting extra fractional digits.
     */
    private var decimalDigits = 2
    /**
     * A value of -1 for either bound makes every non-empty input fail the check at the end of
     * afterTextChanged.
     */
    private var minValue: Float = min
    private var maxValue: Float = max
    private var callback: ResultCallback? = onValueCallback

    init {
        if (integerDigits <= 0) {
            throw RuntimeException("integerDigits must > 0")
        }
    }

    override fun afterTextChanged(editable: Editable) {
        val status: Boolean
        var content = editable.toString()
        // Detached while the Editable is replaced below so those replacements do not re-enter this
        // method; reattached just before the range check.
        editText.removeTextChangedListener(this)
        if (content.contains(".")) {
            //设置输入最大不能超过的位数
            if (integerDigits > 0) {
                // For integerDigits 3 the limit is 3 + 2 + 1 = 6 characters, counting the dot.
                editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(integerDigits + decimalDigits + 1))
            }
            //小数位数超过限制时截断
            if (content.length - 1 - content.indexOf(".") > decimalDigits) {
                // For "12.345", indexOf is 2 and 3 fractional digits exceed 2, so the text becomes
                // substring(0, 5), "12.34".
                content = content.substring(0, content.indexOf(".") + decimalDigits + 1)
                val len = editable.length
                editable.replace(0, len, content.trim { it <= ' ' })
            }
        } else {
            if (integerDigits > 0) {
                //设置输入最大不能超过的位数
                editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(integerDigits + 1))
                // The dotless filter allows integerDigits + 1 characters so a dot can still be
                // typed after a full integer part.
                if (content.length > integerDigits) {
                    content = content.substring(0, integerDigits)
                    val len = editable.length
                    editable.replace(0, len, content.trim { it <= ' ' })
                }
            }
        }
        //只输入了点时，在前面补0
        if (".".equals(content.trim { it <= ' ' })) {
            content = "0$content"
            val len = editable.length
            editable.replace(0, len, content.trim { it <= ' ' })
        }
        if (content.startsWith("0")) {
            if (content.trim { it <= ' ' }.length > 1) {
                //以0开头且第二位不为点时，只保留0
                if (!content.startsWith(".", 1)) {
                    // A leading zero not followed by a dot collapses the whole text to "0", so
                    // "05" becomes "0".
                    editable.replace(0, editable.length, "0")
                    content = "0"
                }
            }
        }
        editText.addTextChangedListener(this)

        //长度不为0开始监听值的大小
        if (!TextUtils.isEmpty(content)) {
            // Both bounds are inclusive.
            status = if (minValue != -1f && maxValue != -1f) {
                //当有最小值和最大值监听值是否在范围内
                (content.toFloat() >= minValue) && (content.toFloat() <= maxValue)
            } else {
                //没有最大值和最小值时不通过
                false
            }
            callback!!.onComplete(status)
        } else {
            callback!!.onComplete(false)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    interface ResultCallback {
        fun onComplete(check: Boolean)
    }

    companion object
}

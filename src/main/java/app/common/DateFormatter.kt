/*
 * Formats and parses dates with a given pattern, building a new default-locale SimpleDateFormat
 * per call so no instance is shared between threads; parse throws ParseException on text that does
 * not match.
 */
package app.common

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
object DateFormatter {

    fun format(pattern: String, date: Date): String {
        val sdf = SimpleDateFormat(pattern)
        return sdf.format(date)
    }

    fun parse(
        pattern: String,
        stringDate: String
    ): Date {
        val sdf = SimpleDateFormat(pattern)
        return sdf.parse(stringDate)
    }

}

/*
 * Maps a numeric type code string to another code string; JvmName makes Java callers reach it as
 * TypeCodeMapper.mapType.
 */
@file:JvmName("TypeCodeMapper")

package app.common

fun mapType(type: String): String {
    when (type) {
        //全民健保
        "80" -> {
            return "1"
        }
        //勞保
        "81" -> {
            return "2"
        }
        //公保
        "83" -> {
            return "3"
        }
        //軍保
        "82" -> {
            return "4"
        }
        "84" -> {
            return "5"
        }
        "85" -> {
            return "6"
        }
        "86" -> {
            return "7"
        }
        "87" -> {
            return "8"
        }
        "88" -> {
            return "9"
        }

        "89" -> {
            // The output numbering skips "10": "89" maps to "11", and "148" passes through
            // unchanged.
            return "11"
        }
        "93" -> {
            return "12"
        }

        "92" -> {
            return "13"
        }
        "148" -> {
            return "148"
        }
        else -> {
            return ""
        }
    }
}

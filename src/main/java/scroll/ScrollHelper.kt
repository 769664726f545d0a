package scroll

import android.content.Context

/**
 * Scroll helper of CustomNestedScrollView, which only creates it with its context.
 */
class ScrollHelper(private val context: Context)

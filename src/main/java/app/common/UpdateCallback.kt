/*
 * Single-method callback that is told through updateFinish when an update completes.
 */
package app.common

interface UpdateCallback {
    fun updateFinish()
}

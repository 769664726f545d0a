/*
 * A single callback that takes no arguments and returns nothing.
 */
package com.welsalio.bigtreehealth.base.model

interface OnLoadMoreListener {
    fun onLoadMore()
}

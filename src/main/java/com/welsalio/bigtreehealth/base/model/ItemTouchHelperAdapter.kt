/*
 * Callbacks for drag moves and item dismissal; DataAdapter implements them.
 */
package com.welsalio.bigtreehealth.base.model

interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int)
    fun onItemDissmiss(position: Int)
}

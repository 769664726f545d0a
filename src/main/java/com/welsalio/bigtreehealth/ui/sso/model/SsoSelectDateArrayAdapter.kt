/*
 * Feeds a spinner-style list from a String array, drawing both the closed view and the dropdown
 * entries in black. Count, items and ids all read mDate, and update swaps that array and notifies.
 */
package com.welsalio.bigtreehealth.ui.sso.model

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class SsoSelectDateArrayAdapter(private val mContext: Context,
                                private val mLayout: Int,
                                private var mDate: Array<String>) : ArrayAdapter<String>(mContext, mLayout, mDate) {

    private val mList: List<String>? = null

    override fun getCount(): Int {

        return mDate.size

    }

    override fun getDropDownView(position: Int, convertView: View?,
                                 parent: ViewGroup): View {

        // The text is set again from mDate so the dropdown follows the array given to update.
        val tv = super.getDropDownView(position, convertView, parent)
                as TextView
        tv.text = mDate[position]
        tv.setTextColor(Color.BLACK)
        return tv
    }

    override fun getItem(i: Int): String {
        return mDate[i]
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(i: Int, view: View?, viewgroup: ViewGroup): View {
        // ArrayAdapter fills the text through getItem, which is overridden here to read mDate.
        val tv = super.getView(i, view, viewgroup)
                as TextView
        tv.setTextColor(Color.BLACK)
        return tv
    }

    fun update(date: Array<String>) {
        // Only this field changes; ArrayAdapter's own internal list keeps the array passed to the
        // constructor.
        this.mDate = date
        notifyDataSetChanged()
    }
}

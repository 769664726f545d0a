/*
 * Backs a spinner whose first entry works as a hint: that entry is drawn grey and cannot be
 * chosen, while every other entry is drawn black. getItem, getCount and getDropDownView all read
 * the dates field. Because of that, setDates can swap the whole list at once and trigger a redraw.
 */
package banner

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class HintArrayAdapter(
    private val context: Context,
    private val layout : Int,
    private var dates : Array<String>
) : ArrayAdapter<String>(context, layout, dates)  {

    override fun getItem(position: Int): String {
        return dates[position];
    }
    override fun getItemId(position: Int): Long {
        return  position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view =  super.getView(position, convertView, parent) as TextView
        view.setTextColor(if (position != 0)  Color.BLACK  else  Color.GRAY )
        return  view
    }
    fun setDates(date: Array<String>){
        dates = date
        notifyDataSetChanged()
    }
    override fun getCount(): Int {
        return dates.size;
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView;
        view.text = dates[position]
        view.setTextColor(if (position == 0)  Color.GRAY   else  Color.BLACK )
        return view;
    }

    /**
     * Disabling position 0 keeps the hint entry from being picked in the drop-down list.
     */
    override fun isEnabled(position: Int): Boolean {
       return position != 0
    }
}

/*
 * Shows a list of StoreItem entries as cards in a RecyclerView, with each row inflated from
 * item_hospital_child and filled by HospitalHolder.bindHolder. The type string given at
 * construction decides whether the favorite star is shown, and setDataSetChanged can swap the list
 * later. Taps on the card or on the favorite area go to one OnClickListener, which must be set
 * before rows are bound for their clicks to be wired.
 */
package com.welsalio.bigtreehealth.ui.home.medication.model

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.ui.home.data.HospitalData.StoreItem

class HospitalAdapter (
    val activity: Activity,
    arrayList: ArrayList<StoreItem>,
    val type: String?
) :
    RecyclerView.Adapter<HospitalAdapter.HospitalHolder?>() {
  /**
   * The adapter reads this only at bind time, so rows bound before setListener is called get no
   * click handlers until they are bound again.
   */
  internal var listener: OnClickListener? = null
  var mArrayList: ArrayList<StoreItem>? = arrayList
  private val mType: String? = type

  /**
   * Replaces the whole list and redraws every row, without sending any per-item change events.
   */
  fun setDataSetChanged(arrayList: ArrayList<StoreItem>) {
    this.mArrayList = arrayList
    notifyDataSetChanged()
  }

  fun setListener(listener: OnClickListener) {
    this.listener = listener
  }

  override fun getItemCount(): Int {
    return if (mArrayList != null) mArrayList!!.size else 0
  }

  override fun onBindViewHolder(
      holder: HospitalHolder,
      @SuppressLint("RecyclerView") position: Int
  ) {
    // The star is hidden only when type matches the all_store string resource; any other value,
    // null included, shows it.
    if (mType == activity.resources.getString(R.string.all_store)) {
      holder.ivFavorite.visibility = View.GONE
    } else {
      holder.ivFavorite.visibility = View.VISIBLE
    }
    if (mArrayList != null) {
      val items = mArrayList!![position]
      if (items != null) {
        holder.bindHolder(activity, items)
        if (listener != null) {
          // Both handlers call the same onItemClick, so the listener tells a card tap from a
          // favorite tap by the view it receives.
          holder.cardView.setOnClickListener { v -> listener?.onItemClick(items, holder.cardView) }
          holder.llFavorite.setOnClickListener { v ->
            listener?.onItemClick(
                items,
                holder.llFavorite
            )
          }
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HospitalHolder {
    val view: View =
        LayoutInflater.from(parent.context).inflate(R.layout.item_hospital_child, parent, false)
    return HospitalHolder(view)
  }

  class HospitalHolder(view: View) : RecyclerView.ViewHolder(view) {
    var cardView: CardView
    var name: TextView
    var address: TextView
    var tel: TextView
    var llFavorite: LinearLayout
    var ivFavorite: ImageView

    init {
      name = view.findViewById(R.id.hospital_name)
      address = view.findViewById(R.id.hospital_address)
      tel = view.findViewById(R.id.hospital_tel)
      cardView = view.findViewById(R.id.cardView)
      llFavorite = view.findViewById(R.id.ll_favorite)
      ivFavorite = view.findViewById(R.id.iv_favorite)
    }

    fun bindHolder(activity: Activity, items: StoreItem) {
      name.text = items.name
      address.text = items.address
      tel.text = items.tel
      // A null isFavorite counts as a favorite, so only an explicit 0 gives the unselected star.
      if (items.isFavorite == null || items.isFavorite != 0) {
        ivFavorite.background = activity.resources.getDrawable(R.drawable.star_select, null)
      } else {
        ivFavorite.background = activity.resources.getDrawable(R.drawable.star_no_select, null)
      }
    }
  }

  interface OnClickListener {
    fun onItemClick(data: StoreItem, view: View)
  }
}

/*
 * Shows MedUserData entries as cards in a RecyclerView, with each row inflated from
 * item_res_common into a CommonHolder. The integer type fixed at construction picks one of two row
 * styles. Type 1 shows the birthday, the first icon and a masked idc. Any other value hides the
 * birthday, uses the second icon and shows the mobile passed through
 * CityPickerDialog.formatDashedDate. Long presses and taps go to one ItemListener, which must be
 * set before rows are bound.
 */
package com.welsalio.bigtreehealth.ui.home.medication.model

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.ui.home.data.MedUserData

import app.common.CityPickerDialog

class MedUserAdapter(
    val type: Int,
    val activity: Activity,
    userArrayList: ArrayList<MedUserData>?
) :
    RecyclerView.Adapter<MedUserAdapter.CommonHolder?>() {
  internal var listener: ItemListener? = null
  var mMedUser: ArrayList<MedUserData>? = userArrayList
  var mType: Int = type
  var mActivity: Activity = activity

  fun setDataSetChanged(medUser: ArrayList<MedUserData>) {
    this.mMedUser = medUser
    notifyDataSetChanged()
  }

  fun setListener(listener: ItemListener) {
    this.listener = listener
  }

  override fun getItemCount(): Int {
    return if (mMedUser != null) mMedUser!!.size else 0
  }

  @SuppressLint("SetTextI18n")
  override fun onBindViewHolder(holder: CommonHolder, @SuppressLint("RecyclerView") position: Int) {
    val items = if (mMedUser != null) mMedUser!![position] else null
    holder.tvName.text = items?.name
    if (listener != null) {
      // Returning true marks the long press as handled, so the plain click handler does not also
      // fire for it.
      holder.cardView.setOnLongClickListener { v ->
        if (listener != null) {
          listener!!.onItemLongClick(items!!, holder.cardView)
        }
        true
      }
      holder.cardView.setOnClickListener { v ->
        if (listener != null) {
          listener!!.onItemClick(items!!, holder.cardView)
        }
      }
    }
    // Only the value 1 selects this style, and every other type goes to the else branch.
    if (mType == 1) {
      holder.tvBirthday.visibility = View.VISIBLE

      holder.imgPeason.setImageDrawable(
          ContextCompat.getDrawable(
              mActivity,
              R.mipmap.icon_peason_1
          )
      )
      // Shows the ID number with its middle part masked
      holder.tvId.text = items?.idc?.substring(0,4) + "XXXX" + items?.idc?.substring(8,10)
      holder.tvBirthday.text = items?.birthday
    } else {
      holder.tvBirthday.visibility = View.GONE

      holder.imgPeason.setImageDrawable(
          ContextCompat.getDrawable(
              mActivity,
              R.mipmap.icon_peason_2
          )
      )
      // When mobile is null the text is not set, so a recycled row keeps what an earlier bind put
      // there.
      items?.mobile?.let { holder.tvId.text = CityPickerDialog().formatDashedDate(it) }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonHolder {
    val view: View =
        LayoutInflater.from(parent.context).inflate(R.layout.item_res_common, parent, false)
    return CommonHolder(view)
  }

  /**
   * Views are looked up once per holder and then reused across binds.
   */
  class CommonHolder(view: View) : RecyclerView.ViewHolder(view) {
    val cardView: CardView = view.findViewById(R.id.cv_drug_taking)
    val tvName: TextView = view.findViewById(R.id.drugTakingName)
    val tvBirthday: TextView = view.findViewById(R.id.birthday)
    val tvId: TextView = view.findViewById(R.id.phone)
    val imgPeason: ImageView = view.findViewById(R.id.imgPeason)
  }

  interface ItemListener {
    fun onItemLongClick(data: MedUserData, view: View)
    fun onItemClick(data: MedUserData, view: View)
  }

}

/*
 * Binds one payment-function card from ControlData and decides what a tap on it does. The binder
 * is a plain function object that takes the item view, its data and its position. A tap first
 * checks login, then dispatches on the item's name to member info, the buy-URL request, or a card
 * alert on the fragment.
 */
package com.welsalio.bigtreehealth.ui.home

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.ui.HomeActivity
import com.welsalio.bigtreehealth.ui.home.member.MemberServiceActivity
import com.welsalio.bigtreehealth.webservice.RetrofitUtil

class PayItemBinder(private val homeFragment: NewHomeFragment) : (View, ModelData.ControlData, Int) -> Unit {

    override fun invoke(itemView: View, itemData: ModelData.ControlData, position: Int) {
        itemView.findViewById<TextView>(R.id.tv_pay_name).text = itemData.name
        itemView.findViewById<CardView>(R.id.cv_pay_func).setBackgroundResource(itemData.bg)

        // An icon of 0 means there is no drawable, so the image is hidden; both branches set
        // visibility, so the result never depends on the view's earlier state.
        if (itemData.icon == 0) {
            itemView.findViewById<ImageView>(R.id.iv_pay_img).visibility = View.GONE
        } else {
            itemView.findViewById<ImageView>(R.id.iv_pay_img).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.iv_pay_img).setImageResource(itemData.icon)

        }

        if (itemData.content == "") {
            itemView.findViewById<TextView>(R.id.tv_pay_content).visibility = View.GONE

        } else {
            itemView.findViewById<TextView>(R.id.tv_pay_content).text = itemData.content
            itemView.findViewById<TextView>(R.id.tv_pay_content).visibility = View.VISIBLE
        }

        itemView.findViewById<CardView>(R.id.cv_pay_func).setOnClickListener {
            if (homeFragment.isLogin()) {
                // A name that matches none of these branches makes the tap do nothing; the
                // shopping case compares against a string resource, so it follows the current
                // locale.
                when (itemData.name) {
                    "會員資訊" -> {
                        homeFragment.startActivity(
                            Intent(
                                homeFragment.requireContext(),
                                MemberServiceActivity::class.java
                            )
                        )

                    }
                    // Requires the host activity to be a HomeActivity; its progress HUD goes to
                    // RetrofitUtil while getBuyUrl runs, and BuyUrlCallback handles the reply.
                    homeFragment.getString(R.string.shopping) -> {
                        (homeFragment.mActivity as HomeActivity).kProgressHUD.run {
                            RetrofitUtil(homeFragment.mActivity, this).enqueue(
                                homeFragment.mApi.getBuyUrl(),
                                BuyUrlCallback(homeFragment,itemData)
                            )
                        }
                    }
                    "信用卡綁定" -> {
                        homeFragment.alertPay(homeFragment.getString(R.string.card_bind))
                    }
                    "信用卡支付" -> {
                        homeFragment.alertPay(homeFragment.getString(R.string.card_pay))
                    }
                }
            } else {
                homeFragment.gotoLogin()
            }
        }
    }
}

/*
 * Shows one baby's photo, name, countdown, day and week counts and description, which the host
 * pushes in through setEggData. The binding is inflated once and reused when the view is
 * recreated. setEggData writes into it only while the fragment is added and its activity passes
 * the destroyed check.
 */
package com.welsalio.bigtreehealth.ui.home.pregnant.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.common.CityPickerDialog
import com.bumptech.glide.Glide
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.base.BaseFragment
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.FragmentEggRecordBinding

class EggRecordFragment : BaseFragment() {

    /**
     * Not cleared in onDestroyView, so a recreated view returns the same layout, still holding the
     * values set before.
     */
    private var binding: FragmentEggRecordBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_egg_record, container, false)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //顯示寶寶資料
    fun setEggData(data: ModelData.BabyDetail) {
        //Fragment已附加時才更新畫面
        if (isAdded && !CityPickerDialog().isActivityDestroyed(requireActivity())) {
            //寶寶大頭貼
            Glide.with(requireActivity()).load(data.imgUrl).into(binding!!.ivBabyImg)
            //寶寶名字、倒數天數、天數、周數、描述
            binding!!.run {
                tvBabyName.text = data.name
                tvLastDays.text = data.countDownDays
                // Only the day count gets the 第 prefix; the other fields are shown as the server
                // sends them.
                tvPastDays.text = "第${data.days}"
                tvPastWeeks.text = data.weeks
                tvEggDescription.text = data.content
            }
        }
    }
}

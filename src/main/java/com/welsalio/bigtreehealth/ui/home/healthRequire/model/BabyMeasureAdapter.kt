/*
 * Shows a list of baby care records as rows and groups them by the day part of each record's date,
 * so only the first row of each day shows that day as a header. updateData walks the new list once
 * to set each record's isFirst flag, then replaces allData and redraws. setData picks one of two
 * looks: when typeName is empty it shows a diaper row with a fixed title chosen by type 1 to 3,
 * and otherwise it shows a typed row. Rows are recycled, so each branch resets the image shape,
 * scale, background and the food-name line that the other branch changes. The image shape for
 * typed rows comes from crop, which onCreateViewHolder saves before any bind. Long presses and
 * edit or delete taps pass the row's record to mListener.
 */
package com.welsalio.bigtreehealth.ui.home.healthRequire.model

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.shape.ShapeAppearanceModel
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.databinding.ItemBabyBaseMeasureBinding

class BabyMeasureAdapter(var allData: ArrayList<ModelData.BabyRecord>?) :
    RecyclerView.Adapter<BabyMeasureAdapter.ViewHolder>() {

    /**
     * Day parts already seen during the last updateData pass; it is rebuilt from empty on each
     * call.
     */
    var dateList: MutableList<String> = mutableListOf()
    private var crop: ShapeAppearanceModel? = null
    var mListener: OnArticleItemClickListener? = null

    fun setListener(itemListener: OnArticleItemClickListener?) {
        this.mListener = itemListener
    }

    override fun getItemCount() = allData?.size ?: 0

    /**
     * Expects every date to be non-null and to hold a day part and a time part separated by a
     * space. With "D 08:00" then "D 09:30", the first record gets isFirst true and the second
     * false. The header therefore follows the list's own order. A null list leaves allData and the
     * flags unchanged but still redraws.
     */
    fun updateData(list: ArrayList<ModelData.BabyRecord>?) {
        dateList.clear()
        list?.forEach {
            val date = it.date!!.split(" ")
            if (dateList.contains(date[0])) it.isFirst = false
            else {
                dateList.add(date[0])
                it.isFirst = true
            }
        }
        list?.also { allData = it }
        notifyDataSetChanged()
    }

    inner class ViewHolder(
        var binding: ItemBabyBaseMeasureBinding,
        var context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setData(data: ModelData.BabyRecord) {

            // The day header is shown only on the first row of each day.
            if (data.isFirst) binding.tvDate.apply { visibility = View.VISIBLE }
            else binding.tvDate.apply { visibility = View.GONE }
            binding.tvDate.text = "${data.date!!.split(" ")[0]}"
            binding.tvValue.apply { visibility = View.VISIBLE }
            // An empty or null typeName selects the diaper look, whose image has square corners
            // and a white background.
            if (data.typeName.isNullOrEmpty()) {
                binding.llActivity.apply { visibility = View.VISIBLE }
                binding.ivImg.apply {
                    // This overwrites the holder's shape, so the typed branch has to put crop back
                    // when the holder is reused.
                    shapeAppearanceModel = shapeAppearanceModel.toBuilder().setAllCornerSizes(0f).build()
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    setBackgroundColor(ContextCompat.getColor(this@ViewHolder.context, R.color.white))
                }
                binding.tvFoodName.apply { visibility = View.GONE }
                // A type other than 1, 2 or 3 sets no title or image here, so those views may
                // still show what a recycled row left in them.
                when (data.type) {
                    1 -> {
                        binding.tvTitle.text = "尿布/便便"
                        Glide.with(context).load(data.imgUrl).into(binding.ivImg)
                    }
                    2 -> {
                        binding.tvTitle.text = "尿布/嘓嘓"
                        // The pending Glide load is cancelled first, so a late image from an
                        // earlier bind cannot replace the drawable resource.
                        Glide.with(context).clear(binding.ivImg)
                        binding.ivImg.setImageResource(R.drawable.ic_diaper)
                    }
                    3 -> {
                        binding.tvTitle.text = "尿布/嘓+便"
                        Glide.with(context).load(data.imgUrl).into(binding.ivImg)
                    }
                }
            } else {
                binding.tvTitle.text = data.typeName
                binding.llActivity.apply { visibility = View.GONE }
                Glide.with(context).clear(binding.ivImg)
                // Resource id 0 clears the drawable, leaving only the dark background in the image
                // area.
                binding.ivImg.setImageResource(0)
                binding.ivImg.scaleType = ImageView.ScaleType.CENTER_CROP
                // This restores the layout's default shape that onCreateViewHolder saved, undoing
                // the zero corners from the diaper branch.
                binding.ivImg.shapeAppearanceModel = crop!!
                binding.ivImg.setBackgroundColor(ContextCompat.getColor(context, R.color.darkSkyBlue))
                // Only a typeName containing this text shows foodName, and the text can then wrap
                // to up to 100 lines. Any other typeName hides the line and resets it to one line.
                if (data.typeName!!.contains("副食品")) {
                    binding.tvFoodName.apply {
                        maxLines = 100
                        visibility = View.VISIBLE
                        text = data.foodName
                    }
                }else{
                    binding.tvFoodName.apply {
                        visibility = View.GONE
                        maxLines = 1
                    }
                }
            }
            binding.tvValue.text = data.value
            // The description shows the time part of the date, followed by the remark when the
            // remark is not empty.
            if (!TextUtils.isEmpty(data.remark)) binding.tvDesc.text =
                "${data.date!!.split(" ")[1]} ${data.remark}"
            else binding.tvDesc.text = data.date!!.split(" ")[1]

            // The listeners are attached only when a listener was set before binding. Each
            // callback passes the record that was bound to the row.
            if (mListener != null) {
                binding.llBabyRecord.setOnLongClickListener {
                    mListener!!.OnLongClick(data)
                    true
                }
                binding.tvEdit.setOnClickListener {
                    mListener!!.OnClick(data, binding.tvEdit)
                }
                binding.tvDelete.setOnClickListener {
                    mListener!!.OnClick(data, binding.tvDelete)
                }
            }
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = allData!![position]
        holder.setData(data)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemBabyBaseMeasureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each new holder overwrites crop with the shape from its freshly inflated layout, so crop
        // is set before the first setData call.
        crop = binding.ivImg.shapeAppearanceModel
        return ViewHolder(binding, parent.context)
    }

    interface OnArticleItemClickListener {
        fun OnLongClick(data: ModelData.BabyRecord?)
        fun OnClick(data: ModelData.BabyRecord?, view: View?)
    }

}

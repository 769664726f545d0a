/*
 * Shows carousel entries as rounded image pages and passes taps on to an optional listener.
 * onCreateHolder inflates the banner_image layout and rounds its corners. onBindView loads the
 * entry's URL with Glide and attaches a click handler. That handler looks up the entry by position
 * and hands it to whatever listener was set through setListener.
 */
package banner

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.data.ModelData
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class ImageBannerAdapter(private val banner : ArrayList<ModelData.CarouseContentData>) :
    BannerAdapter<ModelData.CarouseContentData, ImageBannerAdapter.ImageViewHolder>(banner) {
   private var listener : ImageItemClickListener? = null
   private var imageWidth = 0
    class ImageViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        private val imageView: ImageView = view as ImageView
        fun getImageView() : ImageView{return  imageView}
    }
    fun setListener(i : ImageItemClickListener?){
        listener = i
    }
    private fun onItemClick(pos:Int, view: View) {
          // With no listener set, a tap does nothing. pos indexes the constructor list, which this
          // class never replaces.
          listener?.OnItemClick(banner[pos])
    }
    override fun onBindView(holder: ImageViewHolder?, data: ModelData.CarouseContentData?, position: Int, size: Int) {
      holder?.let { Glide.with(it.itemView).load(data?.imageUrl).into(it.getImageView()) }
      holder?.itemView?.setOnClickListener {
            onItemClick(position,it);
        }
    }


    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        imageWidth = parent.measuredWidth
        val imageView = BannerUtils.getView(parent, R.layout.banner_image) as ImageView;
        // Gives the inflated image a 20f corner radius before it is wrapped in a holder.
        BannerUtils.setBannerRound(imageView, 20f);
       return ImageViewHolder(imageView)
    }
    interface ImageItemClickListener{
        fun OnItemClick(data : ModelData.CarouseContentData?)
    }
}

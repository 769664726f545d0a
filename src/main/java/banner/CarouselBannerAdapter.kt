/*
 * Feeds carousel entries to a banner view as full-size image pages. onCreateHolder builds a bare
 * ImageView for each page, and onBindView loads the entry's image URL into it with Glide, clipped
 * to rounded corners. Every bound page also gets a click listener that routes the tap and its
 * position to onItemClick.
 */
package banner

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welsalio.bigtreehealth.data.ModelData
import com.youth.banner.adapter.BannerAdapter

class CarouselBannerAdapter(private var banner : ArrayList<ModelData.CarouseContentData>) :
    BannerAdapter<ModelData.CarouseContentData, CarouselBannerAdapter.ImageViewHolder>(banner) {

     /**
      * Holds the page's root view. onCreateHolder always creates that view as a plain ImageView,
      * so the cast holds for every holder built here.
      */
     class ImageViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        private val imageView: ImageView = view as ImageView
        fun getImageView() : ImageView{return  imageView}
    }



    private fun onItemClick(pos:Int, view: View) {
        this.javaClass
    }


    override fun onBindView(holder: ImageViewHolder?, data: ModelData.CarouseContentData?, position: Int, size: Int) {
        holder?.let {
            // Reads the URL from the constructor list by position rather than from the data
            // argument. The 30 given to RoundedCorners is the corner radius in pixels.
            Glide.with(it.itemView).load(banner[position].imageUrl).apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(30)
                )
                ).into(it.getImageView())
        }



        holder?.itemView?.setOnClickListener {
            onItemClick(position,it);
        }
    }


    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val imageView = ImageView(parent.context)
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // FIT_START scales the image to fit inside the page while keeping its aspect ratio, and
        // aligns it to the start edge.
        imageView.scaleType = ImageView.ScaleType.FIT_START;
        return ImageViewHolder(imageView)
    }
}

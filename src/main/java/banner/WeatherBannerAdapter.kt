/*
 * Shows weather alarm entries as banner pages and passes tapped entries to an optional listener.
 * Each page is an alarm icon beside a description text. onCreateHolder inflates
 * banner_weather_item, and onBindView picks an icon from the entry's type and sets the
 * description. The click handler looks up the entry in banner by position. update swaps banner and
 * the base adapter's data together, so a later tap resolves against the list being shown.
 */
package banner

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.data.ModelData
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class WeatherBannerAdapter(private var banner : ArrayList<ModelData.WeatherBanner>) :
    BannerAdapter<ModelData.WeatherBanner, WeatherBannerAdapter.WeatherViewHolder>(banner) {




    private var listener : WeatherItemClickListener? = null
    /**
     * Caches the icon and text views by the ids imgAlarm and txtDes, so the inflated layout must
     * contain both.
     */
    class WeatherViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        private val imageView: ImageView = view.findViewById(R.id.imgAlarm)
        private val description : TextView = view.findViewById(R.id.txtDes)
        fun getImageView() : ImageView{return  imageView}
        fun getDescription() : TextView{
            return description
        }
    }
    fun setListener(i : WeatherItemClickListener?){
        listener = i
    }
    private fun onItemClick(pos:Int, view: View) {
            listener?.OnItemClick(banner[pos])
    }
    override fun onBindView(holder: WeatherViewHolder?, data: ModelData.WeatherBanner?, position: Int, size: Int) {
        holder?.let {
            // Maps the alarm level to a bundled icon. Any other type, including a null entry or a
            // null type, falls back to the blue icon. For example, a type of "orange" shows
            // alarm_blue.
            when(data?.type){
                "yellow" ->{
                    Glide.with(it.itemView).load(R.mipmap.alarm_yellow).into(it.getImageView())
                }
                "red" ->{
                    Glide.with(it.itemView).load(R.mipmap.alarm_red).into(it.getImageView())
                }
                "blue" ->{
                    Glide.with(it.itemView).load(R.mipmap.alarm_blue).into(it.getImageView())
                }
                else ->{
                    Glide.with(it.itemView).load(R.mipmap.alarm_blue).into(it.getImageView())
                }
            }
        }
        // Runs outside the let block but still does nothing when holder is null. A null entry sets
        // the text to null, which leaves the TextView empty.
        holder?.getDescription()?.text= data?.description
        holder?.itemView?.setOnClickListener {
          onItemClick(position,it);
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): WeatherViewHolder {
        val view = BannerUtils.getView(parent, R.layout.banner_weather_item);
        return WeatherViewHolder(view)
    }

    interface WeatherItemClickListener{
        fun OnItemClick(data : ModelData.WeatherBanner?)
    }

    /**
     * Replaces the list used for click lookups and the one the base adapter shows, then refreshes
     * every item.
     */
    fun update(data :  ArrayList<ModelData.WeatherBanner>){
        this.banner = data
        setDatas(data)
    }

}

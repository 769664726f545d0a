/*
 * Loads an image from a URL string into an ImageView through GlideToVectorYou's PictureDrawable
 * request builder, which renders vector images, with the request bound to the given Activity.
 */
package app.common

import android.app.Activity
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou

class ImageLoader {
    /**
     * circle selects circleCrop and false selects centerCrop; otherwise both branches are the same
     * and show the error resource if loading fails.
     */
    fun loadImage(context: Activity, url: String, imageView: ImageView, error: Int, circle: Boolean) {
        if (circle) {
            val requestBuilder: RequestBuilder<PictureDrawable> = GlideToVectorYou
                    .init()
                    .with(context)
                    .requestBuilder
            requestBuilder
                    .load(Uri.parse(url))
                    .circleCrop()
                    .error(error)
                    .into(imageView)
        } else {
            val requestBuilder: RequestBuilder<PictureDrawable> = GlideToVectorYou
                    .init()
                    .with(context)
                    .requestBuilder
            requestBuilder
                    .load(Uri.parse(url))
                    .centerCrop()
                    .error(error)
                    .into(imageView)
        }
    }
}

/*
 * Shows a barcode image in a fragment: once the view exists, Glide loads the URL passed under the
 * argument key "barcodeURL", turns the bitmap a quarter turn counterclockwise through the nested
 * RotateTransformation and puts it into ivBarcode. The close icon hides the fragment through the
 * activity's fragment manager instead of removing it, so the same instance stays attached and can
 * be shown again.
 */
package app.dialog

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestOptions
import com.welsalio.bigtreehealth.R
import java.security.MessageDigest

class BarcodeFragment : Fragment() {


    /**
     * Holds the inflated layout; it is assigned in onCreateView, so reading it before then throws.
     */
    lateinit var mView: View

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        mView =  inflater.inflate(R.layout.fragment_dialog_info, container, false)
        return mView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(isAdded) {
            val barcodeURL = arguments?.get("barcodeURL").toString()
            Glide.with(requireContext())
                    .load(barcodeURL)
                    .apply(RequestOptions.bitmapTransform(RotateTransformation(-90f)))
                    .into(requireView().findViewById<ImageView>(R.id.ivBarcode))

            requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
                onCloseClicked(it)
            }
        }
    }

    private fun onCloseClicked(it: View?) {
        // hide keeps the fragment added and its view alive; only its visibility changes.
        requireActivity().supportFragmentManager.beginTransaction().hide(this).commit()
    }

    /**
     * The output size comes from the source bitmap, not from outWidth and outHeight. With -90 a
     * 600x200 image becomes 200x600, turned counterclockwise, with filtering on.
     */
    class RotateTransformation(private var angle: Float) : BitmapTransformation() {

        override fun transform(
                pool: BitmapPool,
                toTransform: Bitmap,
                outWidth: Int,
                outHeight: Int
        ): Bitmap {
            val matrix = Matrix()
            matrix.postRotate(angle)
            return Bitmap.createBitmap(
                    toTransform,
                    0,
                    0,
                    toTransform.width,
                    toTransform.height,
                    matrix,
                    true
            )
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        }
    }

}

/*
 * Lets the user pick prescription images for a reservation and passes them on with the reservation
 * data it got in the intent. imageList holds the current pick. selectedImages turns that pick into
 * grid cells, and updateImages refreshes the count label and the adapter after each pick, so the
 * grid and the count follow imageList. The Add cell opens the picker, and its result replaces
 * imageList. Confirm is refused until at least one image is picked.
 */
package com.welsalio.bigtreehealth.ui.home.medication.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.base.model.DataAdapter
import com.welsalio.bigtreehealth.ui.home.data.AddResData
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumFile

/**
 * Reservation step after the store: the user picks up to five prescription images, then goes on
 * to ResDetailActivity with the AddResData passed in and the picked images.
 */
class AddImageActivity : BaseActivity() {
    /**
     * The current pick, replaced as a whole by each picker result, so it never holds more than the
     * picker's cap of five.
     */
    private var imageList = ArrayList<AlbumFile>()

    /**
     * Taken from the intent in initial; a missing extra or one of another type throws, so the
     * screen never runs without it.
     */
    private lateinit var mAddResData: AddResData

    private var mAdapter: DataAdapter<SelectedImage>? = null

    /** What a cell of the image grid shows: a picked image, or the cell that opens the picker. */
    enum class ImageType {
        Image, Add
    }

    /**
     * albumFile is null only for the Add cell.
     */
    data class SelectedImage(val type: ImageType, val albumFile: AlbumFile?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_image)
        /**
         * Registers this screen with the application, so the exit call made after a successful
         * upload in FinishResListener can close it with the other reservation steps.
         */
        SysApplication.instance?.addActivity(this)
        initial()
        listener()
    }

    private fun initial() {
        mAddResData =
            (intent.getSerializableExtra(getString(R.string.addResData)) as? AddResData)
                ?: throw IllegalStateException("addResData is missing")

        // Three columns: five images with no Add cell fill two rows.
        findViewById<RecyclerView>(R.id.recycleImage).layoutManager = GridLayoutManager(this, 3)
        mAdapter = DataAdapter.Builder<SelectedImage>()
            .setLayoutId(R.layout.item_selected_image)
            .setData(selectedImages())
            .addBindView { view, itemData, _ ->
                val imageView = view.findViewById<ImageView>(R.id.iv_imageView)
                val addView = view.findViewById<ImageView>(R.id.iv_add_image)
                // Cells are recycled, so each branch sets both visibilities and the click
                // listener; the Image branch clears a listener left over from an Add cell.
                when (itemData.type) {
                    ImageType.Image -> {
                        addView.visibility = View.GONE
                        imageView.visibility = View.VISIBLE
                        Glide.with(this).load(itemData.albumFile?.path)
                            .error(R.drawable.placeholder).placeholder(R.drawable.placeholder)
                            .into(imageView)
                        view.setOnClickListener(null)
                    }
                    ImageType.Add -> {
                        imageView.visibility = View.GONE
                        addView.visibility = View.VISIBLE
                        view.setOnClickListener { pickImages() }
                    }
                }
            }
            .create()
        findViewById<RecyclerView>(R.id.recycleImage).adapter = mAdapter
        // Shows 0 here, since nothing is picked before the first picker result.
        findViewById<TextView>(R.id.imgTotal).text = getString(R.string.image_total, imageList.size)
    }

    private fun listener() {
        findViewById<FrameLayout>(R.id.back).setOnClickListener {
            finishAfterTransition()
        }

        findViewById<Button>(R.id.confirm).setOnClickListener {
            // The next screen needs at least one image, so an empty pick only shows a toast.
            if (imageList.isEmpty()) {
                Toast.makeText(this, getString(R.string.please_select_photo), Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            val intent = Intent(this, ResDetailActivity::class.java)
            intent.putExtra(getString(R.string.addResData), mAddResData)
            // ResDetailActivity reads the images with getParcelableArrayListExtra.
            intent.putParcelableArrayListExtra(getString(R.string.reservation_add_image), ArrayList(imageList))
            startActivity(intent)
            overridePendingTransition(R.anim.slid_left_in, R.anim.slid_right_out)
        }
    }

    /**
     * The Album library's picker (ResDetailActivity's "edit images" re-picks later with its own
     * permission and photo-picker steps). A new pick replaces the selection.
     */
    private fun pickImages() {
        // The cap of five applies to each pick, and the result replaces the old pick rather than
        // adding to it, so the total stays at five or fewer.
        Album.image(this)
            .multipleChoice()
            .selectCount(5)
            .onResult { result ->
                imageList.clear()
                imageList.addAll(result)
                updateImages()
            }
            .start()
    }

    /** The picked images, then the add cell while fewer than five are picked. */
    private fun selectedImages(): ArrayList<SelectedImage> {
        val images = ArrayList<SelectedImage>()
        imageList.forEach { item ->
            images.add(SelectedImage(ImageType.Image, item))
        }
        // Example: three picked gives three Image cells plus the Add cell, four in all; five
        // picked gives five cells and no Add cell.
        if (imageList.size < 5) {
            images.add(SelectedImage(ImageType.Add, null))
        }
        return images
    }

    private fun updateImages() {
        findViewById<TextView>(R.id.imgTotal).text = getString(R.string.image_total, imageList.size)
        // Hands the adapter a freshly built list in place of the old one.
        mAdapter?.update(selectedImages())
    }
}

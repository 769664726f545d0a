package com.welsalio.bigtreehealth.ui.home.medication.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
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
import com.yanzhenjie.album.api.widget.Widget
import app.dialog.AlertDialogHelper

/**
 * Reservation step after the store: the user picks up to five prescription images, then goes on
 * to ResDetailActivity with the AddResData passed in and the picked images.
 */
class AddImageActivity : BaseActivity() {
    private var imageList = ArrayList<AlbumFile>()

    private lateinit var mAddResData: AddResData

    private var mAdapter: DataAdapter<SelectedImage>? = null

    /** What a cell of the image grid shows: a picked image, or the cell that opens the picker. */
    enum class ImageType {
        Image, Add
    }

    data class SelectedImage(val type: ImageType, val albumFile: AlbumFile?)

    private val albumPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                // Same as ResDetailActivity: the system photo picker from Android 13, the Album
                // library before it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    pickMultipleMedia.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                } else {
                    goToAlbum()
                }
            } else {
                AlertDialogHelper(this).showConfirmDialog(
                    getString(R.string.reminder),
                    getString(R.string.media_permission),
                    getString(R.string.define),
                    getString(R.string.recall), PermissionDeniedListener(this)
                )
            }
        }

    private val pickMultipleMedia = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(5)
    ) { uri ->
        if (uri.isNotEmpty()) {
            if (uri.size > 5) {
                Toast.makeText(this, "最多只能選取五張照片", Toast.LENGTH_SHORT).show()
                return@registerForActivityResult
            }
            // A new pick replaces the selection; the URI string is kept as the AlbumFile path.
            imageList.clear()
            uri.forEach { item ->
                imageList.add(AlbumFile().apply {
                    path = item.toString()
                })
            }
            updateImages()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_image)
        SysApplication.instance?.addActivity(this)
        initial()
        listener()
    }

    private fun initial() {
        mAddResData =
            (intent.getSerializableExtra(getString(R.string.addResData)) as? AddResData)
                ?: throw IllegalStateException("addResData is missing")

        findViewById<RecyclerView>(R.id.recycleImage).layoutManager = GridLayoutManager(this, 3)
        mAdapter = DataAdapter.Builder<SelectedImage>()
            .setLayoutId(R.layout.item_selected_image)
            .setData(selectedImages())
            .addBindView { view, itemData, _ ->
                val imageView = view.findViewById<ImageView>(R.id.iv_imageView)
                val addView = view.findViewById<ImageView>(R.id.iv_add_image)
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
        findViewById<TextView>(R.id.imgTotal).text = getString(R.string.image_total, imageList.size)
    }

    private fun listener() {
        findViewById<FrameLayout>(R.id.back).setOnClickListener {
            finishAfterTransition()
        }

        findViewById<Button>(R.id.confirm).setOnClickListener {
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

    @SuppressLint("NewApi")
    private fun pickImages() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            albumPermissionRequest.launch(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            albumPermissionRequest.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    private fun goToAlbum() {
        Album.image(this)
            .multipleChoice()
            .camera(true)
            .columnCount(3)
            .selectCount(5)
            .checkedList(imageList)
            .widget(
                Widget.newDarkBuilder(this).title("相簿").build()
            )
            .onResult { result ->
                imageList.clear()
                imageList.addAll(result)
                updateImages()
            }.onCancel {}
            .start()
    }

    /** The picked images, then the add cell while fewer than five are picked. */
    private fun selectedImages(): ArrayList<SelectedImage> {
        val images = ArrayList<SelectedImage>()
        imageList.forEach { item ->
            images.add(SelectedImage(ImageType.Image, item))
        }
        if (imageList.size < 5) {
            images.add(SelectedImage(ImageType.Add, null))
        }
        return images
    }

    private fun updateImages() {
        findViewById<TextView>(R.id.imgTotal).text = getString(R.string.image_total, imageList.size)
        mAdapter?.update(selectedImages())
    }
}

// Stand-in for Album (served only before AndroidX): only the members the app calls.
package com.yanzhenjie.album;

import android.widget.ImageView;

/**
 * How album thumbnails are loaded into views; the app supplies one through AlbumConfig. (This
 * stand-in picks images with the system picker, which draws its own thumbnails.)
 */
public interface AlbumLoader {

    void load(ImageView imageView, AlbumFile albumFile);

    void load(ImageView imageView, String url);
}

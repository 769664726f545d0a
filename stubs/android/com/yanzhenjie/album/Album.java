// Stand-in for Album (served only before AndroidX): only the members the app calls.
package com.yanzhenjie.album;

import android.content.Context;

import com.yanzhenjie.album.api.ImageChoice;

/** Entry point: the process-wide config and image picking. */
public final class Album {

    private static AlbumConfig config;

    private Album() {
    }

    public static void initialize(AlbumConfig albumConfig) {
        config = albumConfig;
    }

    public static AlbumConfig getAlbumConfig() {
        return config;
    }

    /** Starts describing an image pick. */
    public static ImageChoice image(Context context) {
        return new ImageChoice(context);
    }
}

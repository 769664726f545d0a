// Stand-in for Album (served only before AndroidX): only the members the app calls.
package com.yanzhenjie.album.api;

import android.content.Context;

/** Chooses between single and multiple image picking. */
public class ImageChoice {

    private final Context context;

    public ImageChoice(Context context) {
        this.context = context;
    }

    public ImageMultipleWrapper multipleChoice() {
        return new ImageMultipleWrapper(context);
    }
}

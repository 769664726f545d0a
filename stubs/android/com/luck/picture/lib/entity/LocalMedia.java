// Stand-in for PictureSelector's LocalMedia (not served in a usable form here): the app only uses it as a list element type.
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A picked media file; the app never reads it, only passes lists of it through intent extras. */
public class LocalMedia implements Parcelable {

    public LocalMedia() {
    }

    protected LocalMedia(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}

// Stand-in for Album (served only before AndroidX): only the members the app calls.
package com.yanzhenjie.album;

import android.os.Parcel;
import android.os.Parcelable;

/** A picked image; path is a file path or a content URI string. */
public class AlbumFile implements Parcelable {

    private String path;

    public AlbumFile() {
    }

    protected AlbumFile(Parcel in) {
        path = in.readString();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AlbumFile> CREATOR = new Creator<AlbumFile>() {
        @Override
        public AlbumFile createFromParcel(Parcel in) {
            return new AlbumFile(in);
        }

        @Override
        public AlbumFile[] newArray(int size) {
            return new AlbumFile[size];
        }
    };
}

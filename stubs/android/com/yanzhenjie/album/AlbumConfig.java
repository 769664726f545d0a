// Stand-in for Album (served only before AndroidX): only the members the app calls.
package com.yanzhenjie.album;

import android.content.Context;

import java.util.Locale;

/** Process-wide album settings: the image loader and the locale. */
public class AlbumConfig {

    private final AlbumLoader albumLoader;
    private final Locale locale;

    private AlbumConfig(Builder builder) {
        // A loader that was never set stays null in this stub, unlike Album, which falls back to
        // its default loader.
        this.albumLoader = builder.albumLoader;
        this.locale = builder.locale;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public AlbumLoader getAlbumLoader() {
        return albumLoader;
    }

    public Locale getLocale() {
        return locale;
    }

    public static class Builder {

        private AlbumLoader albumLoader;
        private Locale locale = Locale.getDefault();

        private Builder() {
        }

        public Builder setAlbumLoader(AlbumLoader loader) {
            this.albumLoader = loader;
            return this;
        }

        public Builder setLocale(Locale locale) {
            this.locale = locale;
            return this;
        }

        public AlbumConfig build() {
            return new AlbumConfig(this);
        }
    }
}

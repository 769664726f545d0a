// Stand-in for Album (served only before AndroidX): only the members the app calls.
package com.yanzhenjie.album.api.widget;

import android.content.Context;

/** Look of the album screen; here only its title, used as the picker's title. */
public class Widget {

    private final String title;

    private Widget(Builder builder) {
        this.title = builder.title;
    }

    public static Builder newDarkBuilder(Context context) {
        return new Builder();
    }

    public String getTitle() {
        return title;
    }

    public static class Builder {

        private String title;

        private Builder() {
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Widget build() {
            return new Widget(this);
        }
    }
}

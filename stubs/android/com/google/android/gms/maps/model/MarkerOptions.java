// Stand-in for Google Maps (Play services maps; the map service can't be reached here): only the members the app calls.
package com.google.android.gms.maps.model;

/** Where a new marker goes and its title. */
public final class MarkerOptions {

    private LatLng position;
    private String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}

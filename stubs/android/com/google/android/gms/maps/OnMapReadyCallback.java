// Stand-in for Google Maps (Play services maps; the map service can't be reached here): only the members the app calls.
package com.google.android.gms.maps;

/** Gets the map once its fragment has a view. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}

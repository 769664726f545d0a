// Stand-in for Google Maps (Play services maps; the map service can't be reached here): only the members the app calls.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A map fragment without a map renderer: its view is a grey panel listing the camera target
 * and the markers ("lat,lng title"). getMapAsync hands over the map on the main thread once the
 * view exists.
 */
public class SupportMapFragment extends Fragment {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private final GoogleMap map = new GoogleMap(this::showState);
    private TextView stateView;

    public SupportMapFragment() {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (stateView != null) {
            mainHandler.post(() -> callback.onMapReady(map));
        } else {
            waiting.add(callback);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        stateView = new TextView(inflater.getContext());
        stateView.setBackgroundColor(Color.rgb(229, 227, 223));
        stateView.setTextColor(Color.rgb(60, 60, 60));
        stateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        stateView.setGravity(Gravity.CENTER);
        int padding = Math.round(16 * inflater.getContext().getResources().getDisplayMetrics().density);
        stateView.setPadding(padding, padding, padding, padding);
        showState();
        return stateView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (OnMapReadyCallback callback : waiting) {
            mainHandler.post(() -> callback.onMapReady(map));
        }
        waiting.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stateView = null;
    }

    /**
     * Where the Maps SDK would draw tiles and marker pins, this stub only writes text: a header
     * line, the camera target and zoom once a camera move has happened, then one "lat,lng title"
     * line per marker. It does nothing while there is no view.
     */
    private void showState() {
        if (stateView == null) {
            return;
        }
        StringBuilder text = new StringBuilder("地圖（此環境無法載入地圖）");
        LatLng target = map.getCameraTarget();
        if (target != null) {
            text.append('\n').append(String.format(Locale.US, "中心 %.6f,%.6f 縮放 %.1f",
                    target.latitude, target.longitude, map.getZoom()));
        }
        for (Marker marker : map.getMarkers()) {
            LatLng p = marker.getPosition();
            String title = marker.getTitle() == null ? "" : marker.getTitle();
            text.append('\n').append(p == null ? "?" : String.format(Locale.US, "%.6f,%.6f", p.latitude, p.longitude))
                    .append(' ').append(title);
        }
        stateView.setText(text);
    }
}

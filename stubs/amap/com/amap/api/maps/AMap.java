/** Stand-in for AMap (com.amap.api.maps): the map controller of a MapView; keeps the camera and the markers and redraws the view. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.9087, 116.3975), 10f, 0f, 0f);
    private boolean myLocationEnabled;

    AMap(MapView view) {
        this.view = view;
    }

    /**
     * This stub only records the flag. AMap's map shows the device-location layer when it is set,
     * but nothing of it is drawn here.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        view.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    List<Marker> markers() {
        return markers;
    }
}

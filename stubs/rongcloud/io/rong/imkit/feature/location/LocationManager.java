/** Stand-in for RongCloud IMKit (io.rong.imkit.feature.location.LocationManager): which map the location picker uses. */
package io.rong.imkit.feature.location;

public class LocationManager {

    public enum MapMode {
        Map_2D, Map_3D
    }

    private static final LocationManager INSTANCE = new LocationManager();
    private MapMode mapMode = MapMode.Map_3D;

    public static LocationManager getInstance() {
        return INSTANCE;
    }

    /** Map_3D: the app's own picker is used. */
    public MapMode getMapMode() {
        return mapMode;
    }

    public void setMapMode(MapMode mode) {
        this.mapMode = mode;
    }
}

/** Stand-in for AMap location (com.amap.api.location): how the client locates. */
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocation;

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }
}

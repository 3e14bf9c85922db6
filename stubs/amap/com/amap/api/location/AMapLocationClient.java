/**
 * Stand-in for AMap location (com.amap.api.location): there is no positioning here, so
 * startLocation reports one fix (errorCode 0) on the main thread, built from system properties:
 * amap.lat (39.9087), amap.lng (116.3975), amap.city (北京市), amap.district (东城区),
 * amap.citycode (010), amap.adcode (110101), amap.aoiname (天安门). stopLocation before the fix is
 * delivered cancels it.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private Runnable pending;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        pending = () -> {
            pending = null;
            if (listener != null) listener.onLocationChanged(fix());
        };
        main.post(pending);
    }

    public void stopLocation() {
        if (pending != null) {
            main.removeCallbacks(pending);
            pending = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation fix() {
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(System.getProperty("amap.lat", "39.9087")));
        location.setLongitude(Double.parseDouble(System.getProperty("amap.lng", "116.3975")));
        location.setTime(System.currentTimeMillis());
        location.city = System.getProperty("amap.city", "北京市");
        location.district = System.getProperty("amap.district", "东城区");
        location.cityCode = System.getProperty("amap.citycode", "010");
        location.adCode = System.getProperty("amap.adcode", "110101");
        location.aoiName = System.getProperty("amap.aoiname", "天安门");
        location.errorCode = 0;
        return location;
    }
}

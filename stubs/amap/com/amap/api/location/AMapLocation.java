/** Stand-in for AMap location (com.amap.api.location): a location fix with its address parts; errorCode 0 means success. */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    int errorCode;
    String city = "";
    String district = "";
    String cityCode = "";
    String adCode = "";
    String aoiName = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAoiName() {
        return aoiName;
    }

    /** All fields as one line, for logs. */
    public String toStr() {
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude() + "#city=" + city
                + "#district=" + district + "#cityCode=" + cityCode + "#adCode=" + adCode
                + "#aoiName=" + aoiName + "#errorCode=" + errorCode;
    }
}

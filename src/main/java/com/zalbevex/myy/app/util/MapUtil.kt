/*
 * Sends the user to an installed map app for a driving route. Callers first ask the matching
 * is...Installed method, then call the matching open... method. That method builds the app's URI
 * scheme string in a StringBuilder and hands it to start, which fires an ACTION_VIEW intent pinned
 * to that package. No state is kept between calls.
 */
package com.zalbevex.myy.app.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.cyleto.common.base.appContext

/**
 * Navigation through the installed map apps (AMap, Baidu, Tencent) by their URI schemes. A start
 * point of 0,0 means "from where I am": the app then plans from its own location.
 */
object MapUtil {

    private const val PN_GAODE_MAP = "com.autonavi.minimap"
    private const val PN_BAIDU_MAP = "com.baidu.BaiduMap"
    private const val PN_TENCENT_MAP = "com.tencent.map"

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that is
     * the false case; flags 0 asks for no extra package data.
     */
    private fun isInstalled(packageName: String): Boolean {
        return try {
            appContext.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun isGdMapInstalled(): Boolean = isInstalled(PN_GAODE_MAP)

    @JvmStatic
    fun isBaiduMapInstalled(): Boolean = isInstalled(PN_BAIDU_MAP)

    @JvmStatic
    fun isTencentMapInstalled(): Boolean = isInstalled(PN_TENCENT_MAP)

    /** AMap route plan by car; coordinates are GCJ-02, as the app's AMap positions are. */
    @JvmStatic
    fun openGaoDeNavi(
        context: Context, slat: Double, slon: Double, sname: String?,
        dlat: Double, dlon: Double, dname: String?
    ) {
        val uri = StringBuilder("amapuri://route/plan/?sourceApplication=")
            .append(Uri.encode(context.packageName))
        // The start is left out only when both values are 0.0, so slat 0.0 with slon 116.4 still
        // sends a start point. A null sname goes in as an empty name.
        if (slat != 0.0 || slon != 0.0) {
            uri.append("&slat=").append(slat).append("&slon=").append(slon)
                .append("&sname=").append(Uri.encode(sname ?: ""))
        }
        uri.append("&dlat=").append(dlat).append("&dlon=").append(dlon)
            .append("&dname=").append(Uri.encode(dname ?: ""))
            .append("&dev=0&t=0")
        start(context, PN_GAODE_MAP, uri.toString())
    }

    /** Baidu route plan by car, told that the coordinates are GCJ-02. */
    @JvmStatic
    fun openBaiDuNavi(
        context: Context, slat: Double, slon: Double, sname: String?,
        dlat: Double, dlon: Double, dname: String?
    ) {
        val uri = StringBuilder("baidumap://map/direction?")
        if (slat != 0.0 || slon != 0.0) {
            // The whole latlng:lat,lon|name:text value is encoded as one piece, so its colons,
            // comma and bar are percent-encoded. The trailing & lets destination follow; without
            // an origin, the query begins at destination.
            uri.append("origin=").append(Uri.encode("latlng:$slat,$slon|name:${sname ?: ""}"))
                .append("&")
        }
        uri.append("destination=").append(Uri.encode("latlng:$dlat,$dlon|name:${dname ?: ""}"))
            .append("&coord_type=gcj02&mode=driving&src=").append(Uri.encode(context.packageName))
        start(context, PN_BAIDU_MAP, uri.toString())
    }

    /** Tencent route plan by car. */
    @JvmStatic
    fun openTencentMap(
        context: Context, slat: Double, slon: Double, sname: String?,
        dlat: Double, dlon: Double, dname: String?
    ) {
        val uri = StringBuilder("qqmap://map/routeplan?type=drive")
        if (slat != 0.0 || slon != 0.0) {
            // Unlike the other two schemes, this one always carries fromcoord: the given point, or
            // CurrentLocation when both values are 0.0.
            uri.append("&from=").append(Uri.encode(sname ?: ""))
                .append("&fromcoord=").append(slat).append(",").append(slon)
        } else {
            uri.append("&fromcoord=CurrentLocation")
        }
        uri.append("&to=").append(Uri.encode(dname ?: ""))
            .append("&tocoord=").append(dlat).append(",").append(dlon)
            .append("&referer=").append(Uri.encode(context.packageName))
        start(context, PN_TENCENT_MAP, uri.toString())
    }

    /**
     * There is no install check here. With the package absent, startActivity throws
     * ActivityNotFoundException, so the matching is...Installed is checked first.
     */
    private fun start(context: Context, packageName: String, uri: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        intent.setPackage(packageName)
        // A non-Activity context, such as the application context, has no task to start into, and
        // startActivity throws without FLAG_ACTIVITY_NEW_TASK.
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}

/*
 * Collects Kotlin extension and top-level helpers for Android screens: modal message dialogs,
 * one-shot AMap location fixes, nearby POI searches, runtime permission requests and checks,
 * process-name lookup, and null-tolerant list checks. The Activity and Fragment versions of the
 * dialog and location helpers repeat the same steps and differ only in which context and lifecycle
 * owner they use. The location and POI helpers are asynchronous: they return at once and hand
 * their result to the supplied callback later. No state is shared between calls, since each call
 * builds its own dialog, client or search object.
 */
package com.zalbevex.myy.app.ext

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.cyleto.common.base.appContext
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

fun AppCompatActivity.showMessage(message: String, title: String = "温馨提示", positiveButtonText: String = "确定",
                                  positiveAction: () -> Unit = {}, negativeButtonText: String = "",
                                  negativeAction: () -> Unit = {}) {
    // The dialog can be cancelled and is bound to this activity's lifecycle, and each button runs
    // its given action when tapped.
    MaterialDialog(this)
            .cancelable(true)
            .lifecycleOwner(this)
            .title(text = title)
            .message(text = message)
            .positiveButton(text = positiveButtonText) { positiveAction.invoke() }
            .apply {
                // With the default empty negativeButtonText, the dialog shows only the positive
                // button.
                if (negativeButtonText.isNotEmpty()) {
                    negativeButton(text = negativeButtonText) { negativeAction.invoke() }
                }
            }
            .apply {
                getActionButton(WhichButton.POSITIVE)
                getActionButton(WhichButton.NEGATIVE)
            }
            .show()
}

fun Fragment.showMessage(message: String, title: String = "温馨提示",
                         positiveButtonText: String = "确定", positiveAction: () -> Unit = {},
                         negativeButtonText: String = "", negativeAction: () -> Unit = {}) {
    val activity = this.activity
    // If the fragment is not attached to an activity, the call does nothing. Otherwise the dialog
    // follows the fragment's view lifecycle rather than the fragment's own.
    if (activity != null) {
        MaterialDialog(activity)
                .cancelable(true)
                .lifecycleOwner(viewLifecycleOwner)
                .title(text = title)
                .message(text = message)
                .positiveButton(text = positiveButtonText) { positiveAction.invoke() }
                .apply {
                    if (negativeButtonText.isNotEmpty()) {
                        negativeButton(text = negativeButtonText) { negativeAction.invoke() }
                    }
                }
                .apply {
                    getActionButton(WhichButton.POSITIVE)
                    getActionButton(WhichButton.NEGATIVE)
                }
                .show()
    }
}

fun Activity.location(localSuc: (aMapLocation: AMapLocation) -> Unit = {}) {
    // The lazy delegates let the listener refer to the client it is registered on. The client is
    // built on the application context, not on this activity.
    val mLocationClient by lazy { AMapLocationClient(appContext) }
    val mLocationListener by lazy {
        // On the first fix, the listener stops and destroys the client before forwarding the
        // location, so the client is not reused after that.
        AMapLocationListener {
            mLocationClient.stopLocation()
            mLocationClient.onDestroy()
            localSuc.invoke(it)
        }
    }
    val option = AMapLocationClientOption().apply {
        isOnceLocation = true
    }
    mLocationClient.apply {
        setLocationOption(option)
        setLocationListener(mLocationListener)
        stopLocation()
        startLocation()
    }
}

/**
 * Follows the same one-shot flow as the Activity version, and the fragment itself is never used as
 * a context here.
 */
fun Fragment.location(localSuc: (aMapLocation: AMapLocation) -> Unit = {}) {
    val mLocationClient by lazy { AMapLocationClient(appContext) }
    val mLocationListener by lazy {
        AMapLocationListener {
            mLocationClient.stopLocation()
            mLocationClient.onDestroy()
            localSuc.invoke(it)
        }
    }
    val option = AMapLocationClientOption().apply {
        isOnceLocation = true
    }
    mLocationClient.apply {
        setLocationOption(option)
        setLocationListener(mLocationListener)
        stopLocation()
        startLocation()
    }
}

/**
 * Searches POIs of category [ctgr] within [round] metres around the given point.
 */
fun Activity.poiSearch(searchStr: String, cityCode: String = "500000", ctgr: String = "190700",
                       latitude: Double = 29.60322700, longitude: Double = 106.48335000,
                       pageSize: Int = 10, currentPage: Int = 1, round: Int = 10000,
                       localSuc: (poiResult: PoiResult?) -> Unit = {}) {
    val query = PoiSearch.Query(searchStr, ctgr, cityCode).apply {
        this.pageSize = pageSize
        this.pageNum = currentPage
    }
    val poiSearch = PoiSearch(this, query)
    poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
        override fun onPoiItemSearched(poiItem: PoiItem?, code: Int) {
        }

        // Forwards the result whatever the status code is, so callers must check the PoiResult
        // themselves, including for null.
        override fun onPoiSearched(poiResult: PoiResult?, code: Int) {
            localSuc.invoke(poiResult)
        }
    })
    // The bound limits the search to a circle of radius round around the point, and it is set
    // before searchPOIAsyn starts the request.
    poiSearch.bound = PoiSearch.SearchBound(LatLonPoint(latitude, longitude), round)
    poiSearch.searchPOIAsyn()
}

fun getProcessName(pid: Int): String? {
    var reader: BufferedReader? = null
    try {
        // The cmdline file holds the process's command line with NUL-separated arguments, and only
        // its first text line is read.
        reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
        var processName = reader.readLine()
        if (!TextUtils.isEmpty(processName)) {
            // Trimming every character at or below a space strips surrounding whitespace and any
            // trailing NUL bytes.
            processName = processName.trim { it <= ' ' }
        }
        // An empty file makes readLine return null, and that null is returned unchanged.
        return processName
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
    } finally {
        // The reader is closed on every path, including after the early return.
        try {
            reader?.close()
        } catch (exception: IOException) {
            exception.printStackTrace()
        }
    }
    return null
}

//checkPermission 设置权限工具类
fun Activity.checkPermissionAct() {
    // Requests all five permissions in one prompt and ignores the grant result.
    val rxPermissions = RxPermissions(this)
    rxPermissions.request(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE).subscribe {}

    val notificationManagerCompat = NotificationManagerCompat.from(this)
    val isOpened = notificationManagerCompat.areNotificationsEnabled()
}

fun Activity.checkPermission(vararg permissionStr: String): Boolean {
    var isPer = false
    RxPermissions(this).request(*permissionStr).subscribe {
        isPer = it
    }
    return isPer
}

/**
 * Returns true when the permission is NOT granted. For example, a denied location permission gives
 * true.
 */
fun checkPermissionEx(act: Context, permissionStr: String): Boolean {
    return ContextCompat.checkSelfPermission(
            act,
            permissionStr) != PackageManager.PERMISSION_GRANTED
}

/**
 * Treats null and empty alike, so both null.isNull() and emptyList().isNull() are true. isNotNull
 * is the exact negation.
 */
fun List<*>?.isNull(): Boolean = this == null || this.isEmpty()
fun List<*>?.isNotNull(): Boolean = this != null && this.isNotEmpty()
/**
 * The test position + 1 <= size is the same as position < size. For a list of 3, position 2
 * returns the last element, and position 3 returns null instead of throwing.
 */
fun <T> List<T>?.getChild(position: Int) = if (null != this && position + 1 <= this.size) this[position] else null

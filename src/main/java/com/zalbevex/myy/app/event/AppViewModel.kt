/*
 * Holds app-wide state: the current location, a city list read from the local database, and
 * storage tokens fetched per area, all kept in observable UnPeekLiveData fields or plain
 * properties. On construction it seeds the location from cache, or a blank placeholder, and starts
 * an async city query. localNow replaces the location with a one-shot fix, getAllCityDb reloads
 * the cities, and getToken fills one of three token fields. All results arrive through callbacks,
 * so callers should observe the live data rather than read values right after calling.
 */
package com.zalbevex.myy.app.event

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.bean.ApiResponse
import com.zalbevex.myy.data.model.bean.CityInfo
import com.zalbevex.myy.data.model.bean.LocationBean
import com.zalbevex.myy.data.model.bean.TokenInfo
import com.zalbevex.myy.data.model.enums.TokenArea
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.cyleto.common.base.getAppContext
import com.cyleto.common.base.viewmodel.BaseViewModel
import com.cyleto.common.ext.request
import com.cyleto.common.ext.requestNoCheck
import com.cyleto.common.ext.util.logi
import org.litepal.LitePal

class AppViewModel : BaseViewModel() {

    var tokenInfo: TokenInfo? = null //cos信息
    var videoTokenInfo: TokenInfo? = null //cos信息

    var avatarTokenInfo: TokenInfo? = null //头像上传cos信息

    /**
     * Built to accept null, so observers must handle a null location.
     */
    var appLocation =
        UnPeekLiveData.Builder<LocationBean>().setAllowNullValue(true).create()

    var allCityList =
        UnPeekLiveData.Builder<ArrayList<CityInfo>>().setAllowNullValue(true).create()

    var followChange = UnPeekLiveData.Builder<ApiResponse<String>>().create()
    var followChangeDeleteOrSave = UnPeekLiveData.Builder<ApiResponse<String>>().create()
    init {
        CacheUtil.getLocation()?.let {
            appLocation.value = it
        } ?: run {
            // The fallback uses empty strings, zero coordinates and false, so observers get a
            // value from the start.
            appLocation.value = LocationBean("", "", "", "", "", 0.0, 0.0,false)
        }
        LitePal.order("citypy asc") // 排序
            .findAsync(CityInfo::class.java)
            .listen { result ->
                result?.let {
                    // An empty result leaves allCityList untouched, keeping whatever value it
                    // already had.
                    if (it.size > 0) {
                        allCityList.value = it as ArrayList<CityInfo>?
                        return@listen
                    }
                }
            }
    }


    //本次定位
    fun localNow() {
        // Each call builds a new client and listener; the listener stops and destroys its own
        // client on the first callback, so one call yields one update.
        val mLocationClient by lazy { AMapLocationClient(getAppContext()) }
        val mLocationListener by lazy {
            AMapLocationListener {
                mLocationClient.stopLocation()
                mLocationClient.onDestroy()
                logi(it.toStr(), tag = "SamLocal")
                // Error code 0 means success; any other code still posts a blank location with a
                // final false flag, so observers always hear back.
                if (it.errorCode == 0) {
                    appLocation.value = LocationBean(
                        it.city,
                        it.aoiName,
                        it.adCode,
                        it.district,
                        it.cityCode,
                        it.latitude,
                        it.longitude,
                        true,
                        true
                    )
                } else {
                    appLocation.value = LocationBean("", "", "", "", "", 0.0, 0.0, true, false)
                }
            }
        }


        val option = AMapLocationClientOption().apply {
            // Requests a single fix per start instead of continuous updates.
            isOnceLocation = true
        }
        mLocationClient.apply {
            /* 设置定位参数 */
            setLocationOption(option)
            /* 添加定位监听 */
            setLocationListener(mLocationListener)
            // Stopping first resets any request already running on this client before starting.
            stopLocation()
            startLocation()
        }
    }


    fun getAllCityDb() {
        LitePal.order("citypy asc") // 排序
            .findAsync(CityInfo::class.java)
            .listen { result ->
                result?.let {
                    if (it.size > 0) {
                        allCityList.value = it as ArrayList<CityInfo>?
                        return@listen
                    }
                }

            }
    }

    fun getToken(file_area: TokenArea = TokenArea.COMMON) {
        val map = HashMap<String, String>().apply {
            // The request carries one entry holding the enum name, e.g. AVATAR gives
            // file_area=AVATAR.
            put("file_area", file_area.name)
        }
        request(
            {
                apiService.getToken(map)
            },
            success = {
                when (file_area) {
                    TokenArea.AVATAR -> {
                        avatarTokenInfo = it
                    }
                    TokenArea.APP_IMAGE -> {
                        tokenInfo = it
                    }
                    TokenArea.APP_VIDEO -> {
                        videoTokenInfo = it
                    }
                    else -> {
                    }
                }
            },
            error = {
            }
        )
    }


    fun uploadLogin() {
        // Both handlers are empty, so the response is discarded.
        requestNoCheck({ apiService.uploadLogin() }, {}, {})
    }
}

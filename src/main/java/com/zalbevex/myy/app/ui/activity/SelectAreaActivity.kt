/*
 * Lets the user pick an area and publishes the choice as an EVENT_CHANGE_ADDRESS EventBean on
 * eventViewModel.evenEval, then closes. On start it asks the view model for the full city list,
 * which fills SelectAreaAdapter once cityList reports success. It also requests location
 * permissions so appViewModel.localNow() can fill the current-location row through the appLocation
 * observer. Tapping the current location, the no-address row, or a city whose list holds only
 * itself finishes here; any other city opens SelectAreaCityActivity with that city's list.
 */
package com.zalbevex.myy.app.ui.activity

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.event.EventBean
import com.zalbevex.myy.app.ext.checkPermissionEx
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.adapter.SelectAreaAdapter
import com.zalbevex.myy.data.model.bean.ChildCityDetailInfo
import com.zalbevex.myy.databinding.ActivitySelectAreaBinding
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.appViewModel
import com.zalbevex.myy.eventViewModel
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.toJson
import com.cyleto.common.ext.view.clickNoRepeat
import com.tbruyelle.rxpermissions2.RxPermissions

/** 选择地区
 *
 * */
class SelectAreaActivity : BaseActivity<RequestUserViewModel, ActivitySelectAreaBinding>() ,
    OnItemChildClickListener{
    /**
     * Created on first use in initView; this activity is registered as its item-child click
     * listener.
     */
    val areaAdapter: SelectAreaAdapter by lazy { SelectAreaAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        //顶部栏高度
        getStatusBarLinearLayout(mDatabind.toolbar)
        mDatabind.layoutHeader.tvBaseTitle.text = "选择地区"
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }
        mDatabind.recyclerViewArea?.layoutManager = LinearLayoutManager(appContext)
        mDatabind.recyclerViewArea?.adapter = areaAdapter
        areaAdapter.setOnItemChildClickListener(this)
        getData()
        // When permission is granted, localNow() runs and its result arrives later through the
        // appLocation observer registered in createObserver.
        getLocalPermissions()

        mDatabind.tvLocal .clickNoRepeat {

            // If no location has been published yet, value is null, so the tap does nothing and
            // the screen stays open.
            appViewModel.appLocation.value?.let {
                // The city name fills both of the first two arguments, followed by adName, adCode
                // and the coordinates converted to strings.
                var  cityDetailInfo=ChildCityDetailInfo(it.city,it.city,it.adName,it.adCode,it.longitude.toString(),it.latitude.toString())
                eventViewModel.evenEval.value= EventBean(eventViewModel.EVENT_CHANGE_ADDRESS,cityDetailInfo)
                finish()
            }

        }
        mDatabind.layoutNotSelectAddress.clickNoRepeat {
            // A ChildCityDetailInfo built with no arguments is sent for the no-address choice.
            var  cityDetailInfo=ChildCityDetailInfo()
            eventViewModel.evenEval.value= EventBean(eventViewModel.EVENT_CHANGE_ADDRESS,cityDetailInfo)
            finish()
        }

    }

    /**
     * If coarse location is already granted, this starts locating and shows a placeholder until
     * appLocation updates; otherwise it asks for the permission with request code 991.
     */
    fun initLocal(){
        if (checkPermissionEx(this, Manifest.permission.ACCESS_COARSE_LOCATION)){
            appViewModel.localNow()
            mDatabind.tvNowLocalAddress.text= "定位中..."
        }else{
            ActivityCompat.requestPermissions(this,
                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), 991)
        }

    }


    override fun createObserver() {
        super.createObserver()

        // Each new location replaces the row text with the city and the area name separated by a
        // space.
        appViewModel.appLocation.observe(this, Observer {
            mDatabind.tvNowLocalAddress.text=it.city+" "+it.adName
        })
        // Only a successful result replaces the adapter data; a failed one leaves the list
        // unchanged.
        mViewModel.cityList.observe(this, Observer {
            if (it.isSuccess){
                areaAdapter.setNewInstance(it.data)
            }
        })
    }


    private fun getLocalPermissions() {
        // RxPermissions emits a single boolean that is true only when both coarse and fine
        // location are granted.
        RxPermissions(this) //可多个
            .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .subscribe { granted ->
                if (granted) {
                    appViewModel.localNow()

                } else {
                    toast("缺失定位权限")
                }
            }
    }
    override fun layoutId(): Int {
        return R.layout.activity_select_area
    }


    override fun isStatusBarDarkTheme(): Boolean {
        return  true
    }

    override fun isTranslucentStatus(): Boolean {
        return true
    }

    fun getData(){
        mViewModel.getAllCityList( )
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        var  cityDetailInfo=areaAdapter.getItem(position)
        // A city whose list has exactly one entry carrying the same city name has no real
        // sub-areas, so the city itself is sent. A list of two entries opens the next screen.
        if (cityDetailInfo.list.size==1&&cityDetailInfo.list[0].city==cityDetailInfo.city){
            var  cityDetailInfo=areaAdapter.getItem(position)
            eventViewModel.evenEval.value= EventBean(eventViewModel.EVENT_CHANGE_ADDRESS,cityDetailInfo)
            finish()

        }else{
            val bundle = Bundle()
            // The sub-area list travels as JSON under INTENT_CHANGE_VALUE, which
            // SelectAreaCityActivity parses back. This activity stays open and is closed by that
            // screen.
            bundle.putString(eventViewModel.INTENT_CHANGE_VALUE, cityDetailInfo.list.toJson())
            startAct(SelectAreaCityActivity::class.java,bundle)
        }

    }


}

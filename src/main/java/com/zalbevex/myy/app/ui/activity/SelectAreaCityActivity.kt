/*
 * Shows the sub-areas of one city and sends the tapped one as an EVENT_CHANGE_ADDRESS event.
 * initView first reads the JSON list that SelectAreaActivity put in the intent extras, parses it
 * into list, and hands that list to ChildAreaAdapter. A tap then closes both SelectAreaActivity
 * and this screen, so the user returns to the screen that opened the area picker.
 */
package com.zalbevex.myy.app.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.gson.reflect.TypeToken
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.event.EventBean
import com.zalbevex.myy.app.ui.adapter.ChildAreaAdapter
import com.zalbevex.myy.data.model.bean.ChildCityDetailInfo
import com.zalbevex.myy.databinding.ActivitySelectAreaCityBinding
import com.zalbevex.myy.viewmodel.page.EmptyStatusViewModel
import com.zalbevex.myy.eventViewModel
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.util.code.ActivityUtils
import com.cyleto.common.util.code.GsonUtils

/** 选择地区
 *
 * */
class SelectAreaCityActivity : BaseActivity<EmptyStatusViewModel, ActivitySelectAreaCityBinding>() ,
    OnItemChildClickListener {
    val areaAdapter: ChildAreaAdapter by lazy { ChildAreaAdapter() }
    var  cityJson:String=""
    /**
     * Stays an empty list when the intent carries no extras.
     */
    var list  = ArrayList<ChildCityDetailInfo>( )

    override fun initView(savedInstanceState: Bundle?) {
        intent?.extras?.apply {
            // The key must match the one SelectAreaActivity writes when it starts this screen.
            cityJson  =  this.getString(eventViewModel.INTENT_CHANGE_VALUE,  "")
            // The TypeToken keeps the generic element type, so Gson builds ChildCityDetailInfo
            // objects instead of plain maps.
            list = GsonUtils.fromJson(
                cityJson,
                object : TypeToken<ArrayList<ChildCityDetailInfo>>() {}.type
            )
        }

        //顶部栏高度
        getStatusBarLinearLayout(mDatabind.toolbar)
        mDatabind.layoutHeader.tvBaseTitle.text = "选择地区"
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }
        mDatabind.recyclerViewArea?.layoutManager = LinearLayoutManager(appContext)
        mDatabind.recyclerViewArea?.adapter = areaAdapter
        areaAdapter.setOnItemChildClickListener(this)
        areaAdapter.setNewInstance(list)

    }


    override fun layoutId(): Int {
        return R.layout.activity_select_area_city
    }


    override fun isStatusBarDarkTheme(): Boolean {
        return  true
    }

    override fun isTranslucentStatus(): Boolean {
        return true
    }



    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
      var  childCityDetailInfo=areaAdapter.getItem(position)
        eventViewModel.evenEval.value= EventBean(eventViewModel.EVENT_CHANGE_ADDRESS,childCityDetailInfo)
        // Closing SelectAreaActivity first means pressing back will not return to the city list
        // once the choice is made.
        ActivityUtils.finishActivity(SelectAreaActivity::class.java)
        finish()
      }
}

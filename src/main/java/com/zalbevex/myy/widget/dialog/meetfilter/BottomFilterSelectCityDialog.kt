/*
 * Shows a bottom popup for picking a city in two stages: a province list, then that province's
 * area list, which slide sideways to swap places. City data comes from a view model's LiveData,
 * and clicks take effect only after a successful load. A province click either picks the whole
 * province or opens its areas, and an area click picks that area. Both picks report through the
 * action callback and then dismiss. clickIndex records which stage is showing and guards repeated
 * transitions.
 */
package com.zalbevex.myy.widget.dialog.meetfilter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ui.adapter.ChildAreaAdapter
import com.zalbevex.myy.app.ui.adapter.SelectAreaAdapter
import com.zalbevex.myy.data.model.bean.ChildCityDetailInfo
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.lxj.xpopup.core.BottomPopupView
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.getScreenWidth
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone
import com.cyleto.common.ext.view.visible

@SuppressLint("ViewConstructor")
class BottomFilterSelectCityDialog(
    var mContext: Context,
    private val action: (cityGroup: String, cityName: String, allProvince: Boolean) -> Unit
) : BottomPopupView(mContext), OnItemChildClickListener {

    private val provinceAdapter by lazy { SelectAreaAdapter() }
    private val areaAdapter by lazy { ChildAreaAdapter() }
    /**
     * The dialog creates its own instance, and its cityList is observed with the host activity as
     * lifecycle owner.
     */
    private val requestUserViewModel = RequestUserViewModel()
    private var clickIndex = 0 // 点击的是哪个 0:省份 1：地区
    private var clickEnable = false // 城市数据加载成功后才可点击

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_select_city
    }

    /**
     * Views and listeners are set up first, then the load is requested and the observer attached;
     * a LiveData observer still receives a value that was set before it subscribed.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        initClick()
        requestUserViewModel.getAllCityList()
        observeCityList()
    }

    override fun onShow() {
        super.onShow()
        // onCreate has already observed on the first show, so this check prevents a second
        // registration; later shows re-attach the observer that onDismiss removed.
        if (!requestUserViewModel.cityList.hasObservers()) {
            observeCityList()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Removes all cityList observers registered with the host activity.
        requestUserViewModel.cityList.removeObservers(mContext as FragmentActivity)
    }

    private fun observeCityList() {
        // mContext must be a FragmentActivity, or this cast throws. The observer is removed
        // when the popup is dismissed and added again when it is shown.
        requestUserViewModel.cityList.observe(mContext as FragmentActivity, {
            // On failure nothing is set, so the province list stays empty and clickEnable stays
            // false.
            if (it.isSuccess) {
                clickEnable = true
                provinceAdapter.setNewInstance(it.data)
            }
        })
    }

    private fun initView() {
        provinceAdapter.isShowMore = true
        areaAdapter.isShowMore = false
        findViewById<RecyclerView>(R.id.recyclerViewProvince)?.apply {
            layoutManager = LinearLayoutManager(appContext)
            adapter = provinceAdapter
        }
        // Both adapters send child clicks here; onItemChildClick tells them apart by comparing the
        // adapter instance.
        provinceAdapter.setOnItemChildClickListener(this)
        findViewById<RecyclerView>(R.id.recyclerViewArea)?.apply {
            layoutManager = LinearLayoutManager(appContext)
            adapter = areaAdapter
        }
        areaAdapter.setOnItemChildClickListener(this)
    }

    private fun initClick() {
        findViewById<View>(R.id.tvCancel).clickNoRepeat {
            dismiss()
        }
        findViewById<View>(R.id.tvProvince).clickNoRepeat {
            // Acts only after a successful load and while the area stage is showing; it marks the
            // province tab active and slides the province list back in.
            if (clickEnable && clickIndex != 0) {
                findViewById<TextView>(R.id.tvProvince).setTextColor(
                    ContextCompat.getColor(
                        appContext, R.color.colorBlack333
                    )
                )
                findViewById<TextView>(R.id.tvArea).setTextColor(
                    ContextCompat.getColor(
                        appContext, R.color.colorTextColor_999
                    )
                )
                clickIndex = 0
                animationShowOrHide(true)
            }
        }
        // Sets the starting layout: the province list in place, and the area list moved one screen
        // width right and hidden.
        animationShowOrHide(true)
    }

    private fun setAreaData(areaList: ArrayList<ChildCityDetailInfo>) {
        // Ignored unless data has loaded and the province stage is showing; otherwise it swaps in
        // the areas, highlights the area tab and slides them in.
        if (clickEnable && clickIndex != 1) {
            areaAdapter.setNewInstance(areaList)
            clickIndex = 1
            findViewById<TextView>(R.id.tvArea).setTextColor(
                ContextCompat.getColor(
                    appContext, R.color.colorBlack333
                )
            )
            animationShowOrHide(isShowProvince = false)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter == provinceAdapter) {
            val data = provinceAdapter.getItem(position)
            val areaList = data.list
            findViewById<TextView>(R.id.tvProvince).text = data.province.toString()
            // A province counts as a whole-province pick when its list has exactly one entry whose
            // city equals the province's city, which invokes action(code, province, true). Any
            // other list, including an empty one, opens the area stage.
            if (areaList.size == 1 && areaList[0].city == data.city) {
                // 全省选中
                action.invoke(data.code, data.province, true)
                dismiss()
            } else {
                setAreaData(areaList)
            }
        } else if (adapter == areaAdapter) {
            val data = areaAdapter.getItem(position)
            // An area pick reports that area's own code and city name with the whole-province flag
            // false.
            action.invoke(data.code, data.city, false)
            dismiss()
        }
    }

    /**
     * Slides both lists sideways by one screen width over 200 ms. With a width of 1080 and
     * isShowProvince true, the province list moves from -1080 to 0 and the area list from 0 to
     * 1080; false reverses both. The incoming list is made visible at the start and the outgoing
     * one gone at the end.
     */
    private fun animationShowOrHide(isShowProvince: Boolean) {
        val viewProvince = findViewById<View>(R.id.recyclerViewProvince)
        val screenWidth = getScreenWidth(mContext)
        ObjectAnimator.ofFloat(
            viewProvince,
            "translationX",
            if (isShowProvince) -screenWidth.toFloat() else 0f,
            if (isShowProvince) 0f else -screenWidth.toFloat()
        ).apply {
            duration = 200
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    if (isShowProvince) {
                        viewProvince.visible()
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!isShowProvince) {
                        viewProvince.gone()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
        val viewArea = findViewById<View>(R.id.recyclerViewArea)
        ObjectAnimator.ofFloat(
            viewArea,
            "translationX",
            if (isShowProvince) 0f else screenWidth.toFloat(),
            if (isShowProvince) screenWidth.toFloat() else 0f
        ).apply {
            duration = 200
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    if (!isShowProvince) {
                        viewArea.visible()
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (isShowProvince) {
                        viewArea.gone()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }
}

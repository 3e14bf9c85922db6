/*
 * A bottom popup lets the user pick a city from one list, then a school from a second list, and
 * hands the chosen school's id and name to the action callback. On creation it wires both
 * RecyclerViews to their adapters, observes the city and school LiveData of its own
 * RequestCatGangViewModel with the host FragmentActivity as owner, and requests the city list.
 * Tapping a city requests that city's schools, and when they arrive the view slides from the city
 * list to the school list. Observers are removed on dismiss and attached again on show, so
 * mContext must be a FragmentActivity.
 */
package com.zalbevex.myy.widget.dialog.catgang

import android.animation.Animator
import android.animation.ObjectAnimator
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
import com.zalbevex.myy.data.model.bean.CatGangCityBean
import com.zalbevex.myy.data.model.bean.SchoolListInfo
import com.zalbevex.myy.viewmodel.request.RequestCatGangViewModel
import com.lxj.xpopup.core.BottomPopupView
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.getScreenWidth
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone
import com.cyleto.common.ext.view.visible

/**
 * 类描述   选择学校筛选弹窗
 */
class BottomFilterSelectSchoolDialog(
    var mContext: Context,
    private val action: (String, String) -> Unit
) : BottomPopupView(mContext), OnItemChildClickListener {
    private val cityAdapter by lazy { SelectCityAdapter() }
    private val schoolAdapter by lazy { SelectSchoolAdapter() }
    private val requestCatGangViewModel = RequestCatGangViewModel()
    private var clickEnable = false//城市列表加载成功后才可以切换
    /**
     * Which list is in view: 0 for cities, 1 for schools. Both switch paths skip when already on
     * the target, so a repeated tap or result does not replay the slide.
     */
    private var clickIndex = 0

    override fun onCreate() {
        super.onCreate()
        initView()
        initClick()
    }

    private fun initView() {
        this.findViewById<RecyclerView>(R.id.recyclerViewProvince)?.let {
            it.layoutManager = LinearLayoutManager(appContext)
            it.adapter = cityAdapter
        }
        cityAdapter.setOnItemChildClickListener(this)
        this.findViewById<RecyclerView>(R.id.recyclerViewArea)?.let {
            it.layoutManager = LinearLayoutManager(appContext)
            it.adapter = schoolAdapter
        }
        schoolAdapter.setOnItemChildClickListener(this)
        // The observers are attached before getCatGangCity is called, so they receive the city
        // result.
        observeLists()
        requestCatGangViewModel.getCatGangCity()

    }

    override fun onShow() {
        super.onShow()
        // Only the city list is checked, but observeLists re-attaches both. On the first show
        // initView has already observed, so this skips and no observer is added twice. After a
        // dismiss both were removed, so both come back.
        if (!requestCatGangViewModel.catGangCityList.hasObservers()) observeLists()
    }

    override fun onDismiss() {
        super.onDismiss()
        // The cast throws if mContext is not a FragmentActivity.
        requestCatGangViewModel.catGangCityList.removeObservers(mContext as FragmentActivity)
        requestCatGangViewModel.catGangCitySchoolList.removeObservers(mContext as FragmentActivity)
    }

    private fun observeLists() {
        requestCatGangViewModel.catGangCityList.observe(mContext as FragmentActivity) { state ->
            if (state.isSuccess) {
                // The first successful city list unlocks the tab switch and the school results.
                clickEnable = true
                cityAdapter.setNewInstance(state.data as MutableList<CatGangCityBean>?)
            }
        }
        requestCatGangViewModel.catGangCitySchoolList
            .observe(mContext as FragmentActivity) { state ->
                if (state.isSuccess) {
                    state.data?.let {
                        setAreaData(it)
                    }
                }
            }
    }

    /**
     * Called for each successful school result, typically after a city tap.
     */
    private fun setAreaData(areaList: ArrayList<SchoolListInfo>) {
        // A result that arrives before any city list loaded, or while the school list is already
        // up, is dropped entirely, including the adapter update.
        if (clickEnable && clickIndex != 1) {
            schoolAdapter.setNewInstance(areaList)
            clickIndex = 1
            findViewById<TextView>(R.id.tvArea).setTextColor(
                ContextCompat.getColor(
                    appContext,
                    R.color.colorBlack333
                )
            )
            findViewById<TextView>(R.id.tvProvince).setTextColor(
                ContextCompat.getColor(
                    appContext,
                    R.color.colorTextColor_999
                )
            )
            // false slides the city list out to the left and the school list in from the right.
            animationShowOrHide(false)
        }
    }

    private fun initClick() {
        findViewById<View>(R.id.tvCancel).clickNoRepeat {
            dismiss()
        }
        findViewById<View>(R.id.rootView).clickNoRepeat {
            dismiss()
        }
        findViewById<View>(R.id.tvProvince).clickNoRepeat {
            // Returns to the city list only if cities have loaded and the school list is showing.
            // The tab colours swap back to match.
            if (clickEnable && clickIndex != 0) {
                findViewById<TextView>(R.id.tvProvince).setTextColor(
                    ContextCompat.getColor(appContext, R.color.colorBlack333)
                )
                findViewById<TextView>(R.id.tvArea).setTextColor(
                    ContextCompat.getColor(
                        appContext,
                        R.color.colorTextColor_999
                    )
                )
                clickIndex = 0
                animationShowOrHide(true)
            }
        }
        // Sets the starting layout: city list in view, school list off to the right and gone once
        // the animation ends.
        animationShowOrHide(true)
    }

    /**
     * Both adapters route child clicks here and are told apart by identity. A city tap only labels
     * the tab and requests schools, and the switch to the school list happens later in
     * setAreaData. A school tap reports school_id and school_name, then closes the popup.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter == cityAdapter) {
            val bean = cityAdapter.getItem(position)
            findViewById<TextView>(R.id.tvProvince).text = bean.name
            val cityCode = bean.city_code
            requestCatGangViewModel.getCatGangCitySchool(cityCode)
        } else if (adapter == schoolAdapter) {
            val bean = schoolAdapter.getItem(position)
            val id = bean.school_id
            val name = bean.school_name
            action(id, name)
            dismiss()
        }
    }

    /**
     * Slides both lists horizontally by one screen width over 200 ms. With a 1080 px screen, true
     * moves the city list from -1080 to 0 and the school list from 0 to 1080. false moves the city
     * list from 0 to -1080 and the school list from 1080 to 0. The incoming list is made visible
     * when the animation starts, and the outgoing one is hidden when it ends.
     */
    private fun animationShowOrHide(isShowProvince: Boolean) {
        val recyclerViewProvince = findViewById<View>(R.id.recyclerViewProvince)
        val markWidth = mContext.getScreenWidth().toFloat()
        val recyclerViewProvinceAnimator = ObjectAnimator.ofFloat(
            recyclerViewProvince, "translationX",
            if (isShowProvince) -markWidth else 0f,
            if (isShowProvince) 0f else -markWidth
        )
        recyclerViewProvinceAnimator.duration = 200
        recyclerViewProvinceAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                if (isShowProvince) {
                    recyclerViewProvince.visible()
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!isShowProvince) {
                    recyclerViewProvince.gone()
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        recyclerViewProvinceAnimator.start()

        val recyclerViewArea = findViewById<View>(R.id.recyclerViewArea)
        val recyclerViewAreaAnimator = ObjectAnimator.ofFloat(
            recyclerViewArea, "translationX",
            if (!isShowProvince) markWidth else 0f,
            if (!isShowProvince) 0f else markWidth
        )
        recyclerViewAreaAnimator.duration = 200
        recyclerViewAreaAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                if (!isShowProvince) {
                    recyclerViewArea.visible()
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                if (isShowProvince) {
                    recyclerViewArea.gone()
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        recyclerViewAreaAnimator.start()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_select_city
    }
}

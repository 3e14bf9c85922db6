/*
 * Bottom sheet that lists cities from RequestCatGangViewModel behind a leading all-cities entry
 * and returns the chosen city's code and name through action. onCreate wires the list, requests
 * the data, then observes it. Dismissing drops the observers and showing again restores one. The
 * context must be a FragmentActivity because it is cast for every observe and removal.
 */
package com.zalbevex.myy.widget.dialog.catgang

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ui.adapter.SelectCatGangSchoolAdapter
import com.zalbevex.myy.data.model.bean.CatGangCityBean
import com.zalbevex.myy.viewmodel.request.RequestCatGangViewModel
import com.lxj.xpopup.core.BottomPopupView
import com.cyleto.common.base.getAppContext
import com.cyleto.common.ext.view.clickNoRepeat

/**
 * 城市选择弹窗
 * @param mContext Context
 * @param action Function2<String, String, Unit> city_code,city_name
 */
class BottomFilterCatGangSchoolDialog(
    mContext: Context,
    private val action: (String, String) -> Unit
) : BottomPopupView(mContext), OnItemChildClickListener {

    var mContext: Context

    init {
        this.mContext = mContext;
    }

    val viewModel = RequestCatGangViewModel()

    private val catGangSelectAdapter: SelectCatGangSchoolAdapter by lazy {
        SelectCatGangSchoolAdapter()
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        // The request is sent before observing, but LiveData still delivers its latest value once
        // an observer is added.
        viewModel.getCatGangCity()
        observeCityList()
    }

    override fun onShow() {
        super.onShow()
        // After onDismiss removed the observers, this re-registers one; the check avoids doubling
        // the observer added in onCreate.
        if (!viewModel.catGangCityList.hasObservers()) observeCityList()
    }

    override fun onDismiss() {
        super.onDismiss()
        // This removes every observer this activity owns on that LiveData, not just this dialog's.
        viewModel.catGangCityList.removeObservers(mContext as FragmentActivity)
    }

    private fun observeCityList() {
        viewModel.catGangCityList.observe(mContext as FragmentActivity) {
            catGangSelectAdapter.setNewInstance(it.data)
            // Each emission replaces the list and then inserts a synthetic first row with an empty
            // code.
            catGangSelectAdapter.addData(0, CatGangCityBean("","全部城市",0))
        }
    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.recyclerViewSchool)?.run {
            layoutManager = LinearLayoutManager(getAppContext())
            adapter = catGangSelectAdapter
        }
        // Only item child clicks are handled; plain item taps have no listener here.
        catGangSelectAdapter.setOnItemChildClickListener(this)
        //  空白处点击关闭弹窗
        findViewById<View>(R.id.rootView).clickNoRepeat {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_cat_gang_school_filter
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (adapter) {
            catGangSelectAdapter -> {
                // Position indexes the adapter data directly, so position 0 yields the inserted
                // all-cities row with city_code "".
                val it = catGangSelectAdapter.getItem(position)
                action.invoke(it.city_code, it.name)
                dismiss()
            }
        }
    }

}

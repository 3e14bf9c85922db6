/*
 * Shows a bottom popup with one grid of filter options, pre-selects the options that match the
 * caller's defaults and hands the chosen option back through action when the confirm button is
 * tapped. onCreate sets up the adapter before it wires the confirm click. initAdapter must fill
 * the adapter before initDefaultSelect runs, because selection walks the adapter's current data. A
 * tap on an item goes through onItemChildClick into defaultAdapterSelect, which rewrites isSelect
 * on every item so that at most one stays selected. getAllData then reads that flag back.
 */
package com.zalbevex.myy.widget.dialog.filter

import android.content.Context
import android.view.View

import androidx.annotation.IdRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.lxj.xpopup.core.BottomPopupView
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat

class BottomHomeFilterDialog(
    var mContext: Context,
    var defaultSelectList: ArrayList<FilterBean>,
    var action: (ArrayList<FilterBean>) -> Unit,
) :
    BottomPopupView(mContext), OnItemChildClickListener {

    /**
     * 性别适配器
     * */
    val adapterOwnerSexAdapter: HomeFilterAdapter by lazy {
        HomeFilterAdapter()
    }

    override fun onCreate() {
        super.onCreate()

        initAdapter()

        // The popup is dismissed right after the result is delivered, and action receives an empty
        // list when nothing is selected.
        findViewById<View>(R.id.tvOk).clickNoRepeat {
            action(getAllData())
            dismiss()
        }
    }

    private fun initAdapter() {
        adapterOwnerSexAdapter.setOnItemChildClickListener(this)

        getView(R.id.recyclerViewOwnerSex).apply {
            layoutManager = GridLayoutManager(appContext, 3)
            adapter = adapterOwnerSexAdapter
        }

        // This must run before initDefaultSelect, because with no data loaded the selection loop
        // would find no item to mark.
        initAdapterData()

        initDefaultSelect()
    }

    private fun initDefaultSelect() {
        // The list index is used as the row number, so only the element at index 0 reaches a
        // branch and any later elements are ignored.
        defaultSelectList.forEachIndexed { index, filterBean ->
            defaultAdapterSelect(index, -1, filterBean)
        }
    }

    private fun initAdapterData() {
        adapterOwnerSexAdapter.setNewInstance(adapterOwnerSexAdapter.ownerSexList)
    }

    fun getView(@IdRes id: Int): RecyclerView {
        return findViewById(id)
    }

    private fun getAllData(): ArrayList<FilterBean> {
        return arrayListOf<FilterBean>().apply {
            // Returns at most one item, the first one that is selected.
            adapterOwnerSexAdapter.data.firstOrNull {
                it.isSelect
            }?.let {
                add(it)
            }
        }
    }

    /**
     * 选中适配器
     * @param row 传第几个adapter：0：性别
     * @param position 传选中position，-1时按defaultFilterBean选中
     * */
    private fun defaultAdapterSelect(
        row: Int,
        position: Int,
        defaultFilterBean: FilterBean? = null
    ) {

        when (row) {

            0 -> {
                val list = arrayListOf<FilterBean>()
                adapterOwnerSexAdapter.data.forEachIndexed { index, filterBean ->

                    if (position == -1 && defaultFilterBean != null) {
                        // Example: a default with the same title as an item copies its hint onto
                        // that item and selects it, and every other item is deselected.
                        if (defaultFilterBean.title == filterBean.title) {
                            filterBean.hint = defaultFilterBean.hint
                        }
                        filterBean.isSelect = defaultFilterBean.title == filterBean.title
                    } else {
                        // With a tapped position such as 2, only index 2 stays selected, while
                        // position -1 with no default deselects every item.
                        filterBean.isSelect = position == index
                    }

                    list.add(filterBean)
                }
                adapterOwnerSexAdapter.setList(list)
            }
        }

    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (adapter) {
            // The match uses equality with the sex adapter, so clicks from any other adapter are
            // ignored.
            adapterOwnerSexAdapter -> {
                defaultAdapterSelect(0, position)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_home_filter
    }
}

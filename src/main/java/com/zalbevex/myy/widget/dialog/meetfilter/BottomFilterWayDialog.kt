/*
 * Shows a bottom sheet with the adapter's way options in a two-column grid, and each WayBean's
 * isSelect flag holds the choice. When the sheet opens, the item whose enum name matches wayType
 * is pre-selected. A child click makes that item the only selected one, OK hands the selected
 * item's data to action, and both OK and Cancel dismiss the sheet.
 */
package com.zalbevex.myy.widget.dialog.meetfilter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.data.model.enums.WayType
import com.lxj.xpopup.core.BottomPopupView
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat

class BottomFilterWayDialog(
    var mContext: Context,
    var wayType: WayType?,
    private val action: (data: WayType) -> Unit
) : BottomPopupView(mContext),
    OnItemChildClickListener {
    /**
     * Lazy, so the adapter is first built inside initView, when it is attached to the
     * RecyclerView.
     */
    private val wayTypeAdapter: WayTypeAdapter by lazy { WayTypeAdapter() }
    override fun onCreate() {
        super.onCreate()
        initView()
        initClick()
    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.recyclerViewWay)?.run {
            layoutManager = GridLayoutManager(appContext, 2)
            adapter = wayTypeAdapter
        }
        wayTypeAdapter.setOnItemChildClickListener(this)
        val list = arrayListOf<WayBean>()
        // A null wayType becomes an empty name here, and the names in the loop below are compared
        // against it.
        val s1 = wayType?.name ?: ""
        wayTypeAdapter.tagList.forEach { wayBean ->
            wayBean.isSelect = s1 == wayBean.data.name
            list.add(wayBean)
        }
        wayTypeAdapter.setNewInstance(list)
    }

    private fun initClick() {
        findViewById<View>(R.id.tvCancel).clickNoRepeat {
            dismiss()
        }
        findViewById<View>(R.id.tvOk).clickNoRepeat {
            // Only the first item with isSelect set is reported, and if none is selected action is
            // skipped but the sheet still closes.
            wayTypeAdapter.data.find { it.isSelect }?.run {
                action(this.data)
            }
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_select_way
    }


    /**
     * Every flag is rewritten on each click, so exactly one item is selected afterwards; for
     * example, clicking position 1 of three items gives false, true, false.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val list = arrayListOf<WayBean>()
        wayTypeAdapter.data.forEachIndexed { index, wayBean ->
            wayBean.isSelect = position == index
            list.add(wayBean)
        }
        wayTypeAdapter.setList(list)
    }
}

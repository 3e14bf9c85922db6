/*
 * Shows a bottom popup with four fixed choices in a four-column grid, lets the user pick exactly
 * one and passes the picked MatchSetNumBean to action on submit. selectNumAdapter renders each
 * bean and switches the text color and two backgrounds on isSelect. It reports taps only on the
 * child view registered in its init block. onCreate loads the choices with the first one
 * preselected and attaches this dialog as the child-click listener, after which onItemChildClick
 * moves the single selection. The submit button reads the flag back and closes the popup.
 */
package com.zalbevex.myy.widget.dialog.filter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.lxj.xpopup.core.BottomPopupView
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat

class BottomSetNumDialog(
    context: Context,
    private val action: (MatchSetNumBean) -> Unit
) : BottomPopupView(context), OnItemChildClickListener {

    val selectNumAdapter: BaseQuickAdapter<MatchSetNumBean, BaseViewHolder> = object :
        BaseQuickAdapter<MatchSetNumBean, BaseViewHolder>(R.layout.adapter_matc_set_num) {
        init {
            // Without this registration, taps on the item never reach onItemChildClick, so the
            // selection could not change.
            addChildClickViewIds(R.id.layoutSetNum)
        }

        override fun convert(
            holder: BaseViewHolder,
            item: MatchSetNumBean,
        ) {
            holder.setTextColor(
                R.id.tvCoinPerson,
                Color.parseColor(
                    if (item.isSelect) {
                        "#FEAE1D"
                    } else {
                        "#333333"
                    }
                )
            )

            holder.setBackgroundResource(
                R.id.tvCoinPerson, if (item.isSelect) {
                    R.drawable.shape_bg_match_set_num_bottom_select
                } else {
                    R.drawable.shape_bg_match_set_num_bottom_default
                }
            )

            holder.setBackgroundResource(
                R.id.layoutTopNum, if (item.isSelect) {
                    R.drawable.shape_bg_match_set_num_select
                } else {
                    R.drawable.shape_bg_match_set_num_default
                }
            )

            holder.setText(R.id.tvCoinNum, item.coinNum.toString())
            // Shows num followed by a fixed suffix, while coinNum is shown unchanged in its own
            // view.
            holder.setText(R.id.tvCoinPerson, item.num.toString() + "人")

        }
    }

    override fun onCreate() {
        super.onCreate()
        // The ?.let skips wiring the submit click if the layout lacks this view.
        findViewById<TextView>(R.id.tvBtnSendSubmit)?.let {
            it.clickNoRepeat {
                selectNumAdapter.data.firstOrNull { bean ->
                    bean.isSelect
                }?.let {
                    action(it)
                }
                // The popup is dismissed even when no item is selected, and in that case action is
                // not called.
                dismiss()
            }
        }

        findViewById<RecyclerView>(R.id.recyclerViewNum).apply {
            layoutManager = GridLayoutManager(appContext, 4)
            adapter = selectNumAdapter
            selectNumAdapter.setNewInstance(arrayListOf<MatchSetNumBean>().apply {
                // Only the first choice starts selected, so submitting without a tap delivers that
                // choice.
                add(MatchSetNumBean(true, 1, 2))
                add(MatchSetNumBean(false, 2, 4))
                add(MatchSetNumBean(false, 3, 6))
                add(MatchSetNumBean(false, 5, 10))
            })

            selectNumAdapter.setOnItemChildClickListener(this@BottomSetNumDialog)
        }

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val arrayList = arrayListOf<MatchSetNumBean>()
        selectNumAdapter.data.forEachIndexed { index, matchSetNumBean ->
            matchSetNumBean.isSelect = index == (position)
            arrayList.add(matchSetNumBean)
        }
        // setList rebinds every item, so the previously selected one loses its highlight.
        selectNumAdapter.setList(arrayList)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_set_num
    }

}

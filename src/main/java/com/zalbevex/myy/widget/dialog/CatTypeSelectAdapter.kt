/*
 * Lists CatTypeBean entries under alphabetical letter headers taken from the first character of
 * each namepy. It can optionally bold a search keyword in the names. It also maps an index-bar
 * letter to a list position so the caller can scroll to it.
 */
package com.zalbevex.myy.widget.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.data.model.bean.CatTypeBean
import com.zalbevex.myy.widget.BoldSearchUtils

class CatTypeSelectAdapter(var type: Int = 0) :
    BaseQuickAdapter<CatTypeBean, BaseViewHolder>(R.layout.adapter_cat_type_select) {

    /**
     * An empty keyword means names are shown as plain text.
     */
    private var searchKeyWord: String = ""

    init {
        // Taps on the name are delivered as child clicks, not item clicks.
        addChildClickViewIds(R.id.tvCatName)
    }

    override fun convert(holder: BaseViewHolder, item: CatTypeBean) {
        if (searchKeyWord == "") {
            holder.setText(R.id.tvCatName, item.name)
        } else {
            // With type 0 the keyword is ignored and no highlighting is applied.
            if (type != 0) {
                holder.setText(
                    R.id.tvCatName,
                    BoldSearchUtils.changeSearchContentStyle(
                        item.name,
                        searchKeyWord,
                        R.color.colorOrange
                    )
                )
            } else {
                holder.setText(
                    R.id.tvCatName, item.name
                )
            }

        }

        // Subtracts the header views so pos indexes into data.
        val pos = holder.layoutPosition - headerLayoutCount

        // The first entry always shows its letter header.
        if (pos <= 0) { // 第一个item应该加载Header
            holder.setGone(R.id.tvHint, false);
        } else if (pos <= data.size - 1) { // 当item小于全部的item
            // This requires a non-empty namepy. For example, "maomi" following "mianyang" gives
            // 'm' both times, so the header is hidden.
            val pinyin = item.namepy.get(0);
            val lastPinyin = data[pos - 1].namepy.get(0);
                // 如果和上一个item的拼音请相同则不加载Header
            if (pinyin == lastPinyin) {
                holder.setGone(R.id.tvHint, true);
            } else {
                holder.setGone(R.id.tvHint, false);
            }
        } else {
            holder.setGone(R.id.tvHint, true);
        }
        // Selected entries are orange and all others dark grey. This overrides any colour the
        // keyword styling left on the view.
        if (item.isSelect) {
            holder.setTextColorRes(R.id.tvCatName, R.color.colorOrange)
        } else {
            holder.setTextColorRes(R.id.tvCatName, R.color.colorBlack333)
        }
        // The header text is the uppercased first pinyin letter, so "b" becomes "B".
        val letter: String = item.namepy.get(0).toString().uppercase()
        holder.setText(R.id.tvHint, letter)

    }

    /**
     * Returns the index in data of the first entry whose letter matches, or -1. The index does not
     * include header views. The top section returns 0, but only when the list is not empty.
     */
    fun getPositionForSection(section: String): Int {
        val itemCount = data.size
        if (itemCount > 0)
            for (i in 0 until itemCount) {
                val head = "顶部"
                if (section == head) {
                    return 0
                }
                val letter: String = data.get(i).namepy.get(0).toString().uppercase()

                if (letter == section) {
                    return i
                }

            }
        return -1

    }

    fun setKeyWord(keyWord: String) {
        searchKeyWord = keyWord
    }
}

/*
 * Lists contacts and shows a letter header only on the first row of each py initial, so data is
 * expected to be ordered by py. Search keywords can be highlighted in nicknames.
 * getPositionForSection maps an index letter to a list position. setKeyWord only stores the
 * keyword, so the caller must refresh the list.
 */
package com.zalbevex.myy.app.chat.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.chat.model.UserInfoSave
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.widget.BoldSearchUtils

/**
 * Description: 消息通讯录适配器
 */
class MessageBookAdapter(var type: Int = 0) :
    BaseQuickAdapter<UserInfoSave, BaseViewHolder>(R.layout.adapter_message_book_list) {
    init {
        addChildClickViewIds(R.id.rootView)
    }

    private var searchKeyWord = ""

    override fun convert(holder: BaseViewHolder, item: UserInfoSave) {
        // 设置列表信息
        if (searchKeyWord == "") {
            holder.setText(R.id.tvCatName, item.nickname)
        } else {
            // Red highlighting only applies when type is non-zero. The default type 0 keeps
            // nicknames plain even while searching.
            if (type != 0) {
                holder.setText(
                    R.id.tvCatName,
                    BoldSearchUtils.changeSearchContentStyle(
                        item.nickname,
                        searchKeyWord,
                        R.color.colorRed
                    )
                )
            } else {
                holder.setText(R.id.tvCatName, item.nickname)
            }
        }
        // 字母显示
        val section = holder.layoutPosition - headerLayoutCount
        if (section > 0) {
            if (section <= (data.size - 1)) {
                val prSection = data[section - 1].py
                val nextSection = item.py
                if (nextSection[0] == prSection[0]) {
                    // 可隐藏
                    holder.setGone(R.id.tvHint, true)
                } else {
                    // 显示
                    holder.setGone(R.id.tvHint, false)
                }
            } else {
                // 这段不可显示
                holder.setGone(R.id.tvHint, true)
            }
        } else {
            // 这段文字显示
            holder.setGone(R.id.tvHint, false)
        }
        var str = item.py[0].toString()
        str = str.uppercase()
        holder.setText(R.id.tvHint, str)
        holder.getView<ImageView>(R.id.ivCatTypeHeader).showImage(item.avatar.toString())
    }


    /**
     * Returns 0 for "#". Otherwise it returns the first match's index plus one, capped at the last
     * index. For example, with amy, bob and carl, A gives 1, B gives 2 and C gives 2. Returns -1
     * when the list is empty or nothing matches, and section must be uppercase to match.
     */
    fun getPositionForSection(section: String): Int {
        val itemCount = this.data.size
        if (itemCount > 0) {
            if (section == "#") {
                return 0
            }
            var i = 0

            do {
                val item = this.data[i++]
                var str = item.py[0].toString()
                str = str.uppercase()
                if (section == str) {
                    // i 已指向下一项，i == 1 表示匹配的是第一项
                    if (i == 1) {
                        return 1
                    }
                    return if (i < this.data.size) i else i - 1
                }
            } while (i < itemCount)

            return -1
        } else {
            return -1
        }
    }

    // 设置搜索关键字
    fun setKeyWord(keyWord: String) {
        this.searchKeyWord = keyWord
    }
}

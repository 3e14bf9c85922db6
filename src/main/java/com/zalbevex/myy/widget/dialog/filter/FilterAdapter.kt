/*
 * Renders filter options as a list of tappable text items, drawing each as selected or not from
 * its isSelect flag. It also holds preset option groups for owner and cat criteria. Each group
 * starts with one selected "ALL" entry and uses one shared key for all its entries. Taps on the
 * item text view are registered as child clicks, so a listener set elsewhere can change isSelect,
 * and convert then redraws the item from that flag.
 */
package com.zalbevex.myy.widget.dialog.filter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R

/**
 * 配对条件过滤筛选
 */
class FilterAdapter :
    BaseQuickAdapter<FilterBean, BaseViewHolder>(R.layout.adapter_match_filter_item) {

    /**
     * Every group below has the same shape: all entries share one key, and only the first "ALL"
     * entry starts selected.
     */
    var ownerSexList: ArrayList<FilterBean> = ArrayList<FilterBean>().apply {
        add(FilterBean(true, "ALL", "不限", key = "user_sex"))
        add(FilterBean(false, "male", "男", key = "user_sex"))
        add(FilterBean(false, "female", "女", key = "user_sex"))
    }

    var ownerAddressList: ArrayList<FilterBean> = ArrayList<FilterBean>().apply {
        add(FilterBean(true, "ALL", "不限", key = "user_address"))
        // This entry has an empty id and a prompt as its title, so no filter value is fixed for it
        // here.
        add(FilterBean(false, "", "选择地区", key = "user_address"))
    }

    var catTypeList: ArrayList<FilterBean> = ArrayList<FilterBean>().apply {
        add(FilterBean(true, "ALL", "不限", key = "cat_kind"))
        add(FilterBean(false, "", "选择品种", key = "cat_kind"))
    }

    var catVerList: ArrayList<FilterBean> = ArrayList<FilterBean>().apply {
        add(FilterBean(true, "ALL", "不限", key = "cat_auth"))
        add(FilterBean(false, "1", "已认证", key = "cat_auth"))
    }

    var catFootList: ArrayList<FilterBean> = ArrayList<FilterBean>().apply {
        add(FilterBean(true, "ALL", "不限", key = "cat_foot"))
        add(FilterBean(false, "0", "常规", key = "cat_foot"))
        add(FilterBean(false, "1", "短腿", key = "cat_foot"))
    }

    var catSexList: ArrayList<FilterBean> = ArrayList<FilterBean>().apply {
        add(FilterBean(true, "ALL", "不限", key = "cat_sex"))
        add(FilterBean(false, "brother", "弟弟", key = "cat_sex"))
        add(FilterBean(false, "sister", "妹妹", key = "cat_sex"))
    }

    var catSterilizationList: ArrayList<FilterBean> = ArrayList<FilterBean>().apply {
        add(FilterBean(true, "ALL", "不限", key = "cat_sterilization"))
        add(FilterBean(false, "1", "已绝育", key = "cat_sterilization"))
        add(FilterBean(false, "0", "未绝育", key = "cat_sterilization"))
    }

    var catAgeList: ArrayList<FilterBean> = ArrayList<FilterBean>().apply {
        add(FilterBean(true, "ALL", "不限", key = "cat_age"))
        add(FilterBean(false, "0-1", "0-1岁", key = "cat_age"))
        add(FilterBean(false, "1-3", "1-3岁", key = "cat_age"))
        add(FilterBean(false, "3-X", "3岁以上", key = "cat_age"))
    }

    init {
        // Without this registration, child-click listeners on tvFilterItem would not fire, and
        // taps would reach only the item click listener.
        this.addChildClickViewIds(R.id.tvFilterItem)
    }

    override fun convert(holder: BaseViewHolder, item: FilterBean) {
        // Selection only switches colour and background, so after isSelect changes the item must
        // be notified before it redraws.
        if (item.isSelect) {
            holder.setTextColorRes(R.id.tvFilterItem, R.color.colorTextColor_blue)
            holder.setBackgroundResource(R.id.tvFilterItem, R.drawable.shape_bg_match_item_filter)
        } else {
            holder.setBackgroundResource(
                R.id.tvFilterItem,
                R.drawable.shape_bg_match_item_filter_default
            )
            holder.setTextColorRes(R.id.tvFilterItem, R.color.colorCCC)
        }

        //hint 不为空时优先显示 hint，否则显示 title
        if (item.hint != "") {
            // Each entry built in this class leaves hint at its empty default, so those entries
            // show their title.
            holder.setText(R.id.tvFilterItem, item.hint)
        } else {
            holder.setText(R.id.tvFilterItem, item.title)
        }

    }

}

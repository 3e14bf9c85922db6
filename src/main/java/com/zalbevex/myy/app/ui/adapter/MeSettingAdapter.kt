/*
 * Builds the "me" settings menu as a fixed list of rows. Type 1 entries are menu rows with an
 * icon, a title and a SettingMenu value, and default entries are type 2 separators between groups.
 * Each type is mapped to its own layout, convert fills only the menu rows, and taps on a row root
 * reach the child click listener.
 */
package com.zalbevex.myy.app.ui.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.data.model.enums.SettingMenu

/**
 * The adapter is created with null data, so it shows nothing until a list is handed to it.
 */
class MeSettingAdapter : BaseMultiItemQuickAdapter<MeSettingMultipleBean, BaseViewHolder>(null) {

    /**
     * The groups in this list are split by separator entries.
     */
    var itemList = ArrayList<MeSettingMultipleBean>()

    /**
     * This value is attached as the tag of the clear-cache row.
     */
    var clear = "clear"
    var outLogin = "outLogin"



    init {
        // A default-constructed bean has type 2 and acts as a separator row.
        itemList.add(MeSettingMultipleBean())

        // The title comes from the menu's str, and menu is kept so a click can identify the entry.
        itemList.add(MeSettingMultipleBean(1, R.drawable.ic_me_setting_collect, SettingMenu.MeCollect.str, menu = SettingMenu.MeCollect))
        itemList.add(MeSettingMultipleBean(1, R.drawable.ic_me_setting_wallet, SettingMenu.MeWallet.str, menu = SettingMenu.MeWallet))
        itemList.add(MeSettingMultipleBean())

        itemList.add(MeSettingMultipleBean(1, R.drawable.ic_me_setting_info, SettingMenu.UserDetail.str, menu = SettingMenu.UserDetail))
        itemList.add(MeSettingMultipleBean(1, R.drawable.ic_me_setting_safety, SettingMenu.Safety.str, menu = SettingMenu.Safety))
        itemList.add(MeSettingMultipleBean(1, R.drawable.ic_me_setting_private, SettingMenu.PrivateUser.str, menu = SettingMenu.PrivateUser))
        itemList.add(MeSettingMultipleBean())

        itemList.add(MeSettingMultipleBean(1, R.drawable.ic_me_setting_report, SettingMenu.FeedBack.str, menu = SettingMenu.FeedBack))
        itemList.add(MeSettingMultipleBean(1, R.drawable.ic_me_setting_about, SettingMenu.AboutMe.str, menu = SettingMenu.AboutMe))
        itemList.add(MeSettingMultipleBean())

        itemList.add(MeSettingMultipleBean(1, R.drawable.ic_me_setting_clear, SettingMenu.ClearCache.str, menu = SettingMenu.ClearCache, tag = clear))
        itemList.add(MeSettingMultipleBean(1, R.drawable.ic_me_setting_out_login, SettingMenu.OutLogin.str, menu = SettingMenu.OutLogin))

        // Type 1 is the menu row layout and type 2 is the separator layout. An item whose type has
        // no mapping here has no layout.
        addItemType(1, R.layout.adapter_me_setting_item)
        addItemType(2, R.layout.adapter_me_setting_item_view)

        addChildClickViewIds(R.id.rootView)
    }

    override fun convert(holder: BaseViewHolder, item: MeSettingMultipleBean) {

        // Separator rows have nothing to bind, so only type 1 rows are filled.
        if (item.itemType==1){
            holder.setImageResource(R.id.ivIcon,item.icon)
            holder.setText(R.id.tvTitle,item.title)
            holder.setText(R.id.tvHint,item.hint)
        }
    }

}

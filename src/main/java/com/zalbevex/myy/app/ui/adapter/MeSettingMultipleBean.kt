/*
 * Row model for the settings list. By default it is a type 2 separator, while type 1 rows carry
 * their menu data.
 */
package com.zalbevex.myy.app.ui.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalbevex.myy.data.model.enums.SettingMenu

class MeSettingMultipleBean(override val itemType: Int = 2, var icon:Int=0, var title:String="",
    var hint:String = "",var menu:SettingMenu?=null, var tag:String=""
) : MultiItemEntity

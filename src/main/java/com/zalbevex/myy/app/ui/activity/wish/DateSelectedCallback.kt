/*
 * Applies a date chosen in a wheel picker. It stores the date as the picker default and as text,
 * refreshes the shown date, then reloads wish data.
 */
package com.zalbevex.myy.app.ui.activity.wish

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity

import kotlin.Unit
import kotlin.jvm.functions.Function3

internal class DateSelectedCallback(private val activity: WishOrCatDetailActivity) : Function3<Int, Int, Int, Unit> {
    override fun invoke(year: Int, month: Int, day: Int) {
        activity.dataDefault = DateEntity.target(year, month, day)
        // Month and day are not zero-padded, so single digits stay single.
        activity.wish_time = "$year-$month-$day"
        activity.showTimeSelect()
        activity.getWishData(true)
    }
}

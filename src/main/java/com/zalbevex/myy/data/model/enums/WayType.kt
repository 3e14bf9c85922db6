/*
 * Defines the fixed set of travel modes, each pairing a filter drawable, a display label and a
 * string code.
 */
package com.zalbevex.myy.data.model.enums

import com.zalbevex.myy.R

/**
 * Every property is var, so any write is seen by all holders of that constant. Each code differs
 * from the others.
 */
enum class WayType(
    var wayRes: Int,
    var wayStr: String,
    var code: String
) {

    /**
     * 公交
     */
    WAY_BUS(R.drawable.ic_filter_bus, "公交", "gongjiao"),
    /**
     * 长途汽车
     */
    WAY_LONG_BUS(R.drawable.ic_filter_long_bus, "长途汽车", "changtuqiche"),
    /**
     * 飞机
     */
    WAY_AIRPLANE(R.drawable.ic_filter_airplane, "飞机", "feiji"),
    /**
     * 地铁
     */
    WAY_SUBWAY(R.drawable.ic_filter_subway, "地铁", "dietie"),
    /**
     * 火车
     */
    WAY_TRAIN(R.drawable.ic_filter_train, "火车", "tielu"),
    /**
     * 自驾
     */
    WAY_CAR(R.drawable.ic_filter_car, "自驾", "zijia")

}

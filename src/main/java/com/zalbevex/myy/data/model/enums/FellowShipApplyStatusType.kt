/*
 * Maps numeric status codes to a label, a second string and a color resource id. Codes do not
 * follow declaration order, with reject as 2 before agree as 1, so look up by code, not ordinal.
 */
package com.zalbevex.myy.data.model.enums

import com.zalbevex.myy.R

/**
 * color holds a resource id, so resolve it through a context before using it as a color.
 */
enum class FellowShipApplyStatusType(var code:Int, var status:String, var statusStr:String, var color:Int) {

    wait(0,"待处理","xxx",R.color.colorPink),
    reject(2,"已拒绝","xxx", R.color.colorBlack333),
    agree(1,"已同意","xxx", R.color.colorFellowYellow),
    invalid(-1,"已失效","xxx", R.color.colorCCC),
    jumpGroup(11,"进入群聊","xxx", R.color.colorPink),
    changeStatus(22,"拒绝","同意", R.color.colorCCC),
    send(33,"寄出联谊卡","", R.color.colorCCC)
}

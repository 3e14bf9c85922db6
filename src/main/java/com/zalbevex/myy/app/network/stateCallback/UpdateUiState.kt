package com.zalbevex.myy.app.network.stateCallback

import com.zalbevex.myy.data.model.enums.EventChangeType
import com.zalbevex.myy.data.model.enums.PraiseType

/**
 * description :   处理数据更新的封装类
 */
data class UpdateUiState<T>(
    var isSuccess: Boolean = true,  //请求是否成功
    var data: T? = null,
    var errorMsg: String = "",
    var customExc: Int = -1, //自定义 区别请求标志
    var customExcStr: String = "",//自定义
    var customId: String = "",
    var customPraiseType: PraiseType = PraiseType.DYNAMIC_COMMENT,//自定义 点赞类型
    var pos: Int = -1,
    var pos2: Int = -1, //二级位置
    var obj: Any? = null,
    var changeType: EventChangeType = EventChangeType.Refresh

)

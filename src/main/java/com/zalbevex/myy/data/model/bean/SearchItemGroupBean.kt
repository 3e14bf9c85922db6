package com.zalbevex.myy.data.model.bean

import java.util.ArrayList

//联系人  会话 和 群组
class SearchItemGroupBean {
    /**
     * Each list holds Any, so readers must cast, and each starts empty, never null.
     */
    var contacts = ArrayList<Any>()

    //群组
    var  groups = ArrayList<Any>()

    //会话
    var  conversations = ArrayList<Any>()
}

package com.zalbevex.myy.data.model.bean

import com.zalbevex.myy.data.model.enums.CommentTypeMap

/**
 * 消息通知：评论或回复了我
 * kind is a CommentTypeMap name; reply_id is "" for a comment and set for a reply.
 * display_kind / display_content describe what was commented on: "TEXT" with its text, otherwise
 * an image URL.
 */
data class OtherMsgCommentBean(
    var user_id: String = "",
    var nickname: String = "",
    var avatar: String = "",
    var kind: String = "",
    var base_object_id: String = "",
    var comment_id: String = "",
    var reply_id: String = "",
    var comment: String = "",
    var display_kind: String = "",
    var display_content: String = ""
) {
    /**
     * The title line: the sender, then "回复了你" for a reply or "评论了你的" and the tip of the
     * kind for a comment, e.g. "小明 评论了你的动态". An unknown kind adds no tip.
     */
    val showTitle: String
        get() = "$nickname " + if (reply_id != "") "回复了你" else
            "评论了你的" + (CommentTypeMap.values().find { it.name == kind }?.showTip ?: "")
}

/*
 * Two comment kinds, each holding its Chinese label in str.
 */
package com.zalbevex.myy.data.model.enums

enum class CommentType(var str:String) {

    COMMENT("评论"),
    REPLY("回复")
}

/*
 * Enumerates three kinds of token: image, audio and other.
 */
package com.zalbevex.myy.data.model.enums

enum class TokenType {

    /**
     * 图片
     */
    IMAGE,

    /**
     * 音频
     */
    AUDIO,

    /**
     * 其它
     */
    OTHER

}

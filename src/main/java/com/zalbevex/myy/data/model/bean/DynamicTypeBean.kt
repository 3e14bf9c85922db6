/*
 * Holds text content plus a file count, file kind and file source code, all mutable and defaulting
 * to empty or zero.
 */
package com.zalbevex.myy.data.model.bean

class DynamicTypeBean {
    /**
     * Generates Java overloads so callers may pass only the leading arguments they need.
     */
    @JvmOverloads
    constructor(content: String = "", fileNum: Int = 0, fileType: Int = 0, fileOri: Int = 0) {
        this.content = content
        this.fileNum = fileNum
        this.fileType = fileType
        this.fileOri = fileOri
    }

    var content: String
    var fileNum: Int
    var fileType //0：文件 1：图片 2：语音 3：视频
            : Int
    var fileOri //文件来源0：拍照 1：相册
            : Int

}

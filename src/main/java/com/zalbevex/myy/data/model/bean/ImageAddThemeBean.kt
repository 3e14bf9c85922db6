/*
 * Describes a local image path with optional extra strings; width and height are strings
 * defaulting to "1".
 */
package com.zalbevex.myy.data.model.bean

class ImageAddThemeBean(                           //本地图片
        var imagePath: String, var md5Path: String = "", var customString: String = "", var tag: String = "", var width: String = "1",
        //图片宽度
        var height: String = "1"  //图片高度
)

/*
 * Holds an image path plus md5Path and type, defaulting to empty and 0.
 */
package com.zalbevex.myy.data.model.bean

class AddImageAdapterBean(var imagePath:String,var md5Path:String = "",var type:Int = 0)

/*
 * Holds six string fields; the overridden toString prints each field by name, wrapped in single
 * quotes.
 */
package com.zalbevex.myy.data.model.bean

data class TokenInfo (
        var bucket:String,
        var file_area:String,
        var file_name:String,
        var file_type:String,
        var token:String,
        var url:String
){
    override fun toString(): String {
        return "TokenInfo(bucket='$bucket', file_area='$file_area', file_name='$file_name', file_type='$file_type', token='$token', url='$url')"
    }
}

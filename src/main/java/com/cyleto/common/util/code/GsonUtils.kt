package com.cyleto.common.util.code

import com.google.gson.Gson
import java.lang.reflect.Type

/** JSON with one shared Gson. */
object GsonUtils {

    private val gson = Gson()

    @JvmStatic
    fun toJson(obj: Any?): String = gson.toJson(obj)

    /** The object [json] describes, or null when [json] is null or empty. */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T = gson.fromJson(json, type)

    /** As above, for a generic [type] (from a TypeToken). */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)
}

/*
 * Sorts nearby map entries in place by ascending distance, leaving lists under two items
 * untouched.
 */
package com.zalbevex.myy.app.util

import com.zalbevex.myy.app.chat.model.MapNearbyInfo

object TempUtils {

    fun sortBy(list: ArrayList<MapNearbyInfo>) {
        if (list.size > 1) {
            list.sortBy {
                it.distance
            }
        }
    }
}

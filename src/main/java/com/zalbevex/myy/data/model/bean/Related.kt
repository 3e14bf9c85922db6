/*
 * Three integer flags on a relation, each defaulting to 0.
 */
package com.zalbevex.myy.data.model.bean

class Related(var is_follower: Int = 0,  // 是否关注博主
                       var is_blacker: Int = 0,    // 是否拉黑博主
                       var is_master: Int = 0)     // 是否本人

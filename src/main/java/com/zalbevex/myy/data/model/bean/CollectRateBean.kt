/*
 * Holds a service rate as a Double and a service limit as an Int.
 */
package com.zalbevex.myy.data.model.bean

class CollectRateBean(
    var service_rate:Double,
    var service_limit:Int
)

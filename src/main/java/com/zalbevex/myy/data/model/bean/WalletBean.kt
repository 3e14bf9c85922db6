/*
 * Coin is a String defaulting to "0"; earnings is a Double defaulting to 0.0.
 */
package com.zalbevex.myy.data.model.bean

class WalletBean(
    var coin: String = "0",
    var earnings: Double = 0.00
)

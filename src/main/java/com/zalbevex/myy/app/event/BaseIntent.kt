/*
 * String keys for a user name and user header, kept as constants.
 */
package com.zalbevex.myy.app.event

object BaseIntent {
    val USER_NAME = "USERNAME"
    val USER_HEADER = "USER_HEADER"

}

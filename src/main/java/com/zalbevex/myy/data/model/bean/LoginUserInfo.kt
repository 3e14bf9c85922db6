/*
 * Holds three login strings and makes them Parcelable by hand, so they can travel inside a Parcel.
 * writeToParcel and CREATOR must use the same field order.
 */
package com.zalbevex.myy.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class LoginUserInfo(
        var token:String,
        var im_token:String,
        var user_id:String
): Parcelable {
    override fun describeContents(): Int {
       return  0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(token);out.writeString(im_token);out.writeString(user_id)
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<LoginUserInfo> = object : Parcelable.Creator<LoginUserInfo> {
            override fun createFromParcel(parcel: Parcel): LoginUserInfo {
                // Reads token, im_token and user_id in the order they were written; a null string
                // fails the !! check and throws.
                return LoginUserInfo(parcel.readString()!!,parcel.readString()!!,parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<out LoginUserInfo?> {
                return arrayOfNulls(size)
            }

        }
    }
}

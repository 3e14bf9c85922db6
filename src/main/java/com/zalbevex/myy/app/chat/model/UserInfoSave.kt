/*
 * Holds a saved user record with a type string, id, names, avatar, birth, gender and py, stored
 * through LitePal and passed in a Parcel. writeToParcel and CREATOR share one field order.
 */
package com.zalbevex.myy.app.chat.model

import android.os.Parcel
import android.os.Parcelable

import org.litepal.crud.LitePalSupport

//用户基本信息
//本地保存
open class UserInfoSave(var type: String, var user_id: String="",  var nickname: String,var remark: String,var avatar:  String,var birth:String,var gender:String,var py:String="") : LitePalSupport(),Parcelable {
    /**
     * The parameters take avatar before remark, but the arguments are passed in the primary order:
     * remark, avatar. For example, ("u1","Ann","a.png","friend","an") stores remark "friend" and
     * avatar "a.png". type is set to "0", and birth and gender are empty.
     */
    constructor( user_id: String, nickname: String, avatar:  String,remark:String,py:String): this( "0",user_id, nickname, remark, avatar,"","",py)


    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order starts with type and ends with py, matching the constructor parameter order
     * that createFromParcel relies on.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(user_id)
        out.writeString(nickname)
        out.writeString(remark)
        out.writeString(avatar)
        out.writeString(birth)
        out.writeString(gender)
        out.writeString(py)
    }

    companion object CREATOR : Parcelable.Creator<UserInfoSave> {
        override fun createFromParcel(parcel: Parcel): UserInfoSave {
            return UserInfoSave(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserInfoSave?> {
            return arrayOfNulls(size)
        }
    }

}

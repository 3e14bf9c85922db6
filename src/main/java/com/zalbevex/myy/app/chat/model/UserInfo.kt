/*
 * Holds a user's id, names, avatar, birth, gender, a selection flag and an isMessage flag, saved
 * through LitePal and passed in a Parcel. Secondary constructors fill py or remark with empty
 * strings and always start isSelect as false. writeToParcel and CREATOR share one field order.
 */
package com.zalbevex.myy.app.chat.model

import android.os.Parcel
import android.os.Parcelable

import org.litepal.crud.LitePalSupport

//用户基本信息
//本地保存
open class UserInfo(var isSelect: Boolean=false,var user_id: String, var nickname: String, var py: String, var remark: String, var avatar:  String,var birth:String,var gender:String, var isMessage:String="1"): LitePalSupport(), Parcelable {
    /**
     * The third argument goes to py and remark is empty. A six-argument call resolves to the
     * constructor below, because Kotlin prefers a candidate that needs no default values.
     */
    constructor( user_id: String, nickname: String, py: String, avatar:  String,birth:String,gender:String,isMessage:String="1"): this(false,user_id, nickname, py, "", avatar,birth,gender,isMessage)
    /**
     * Here the third argument is remark and py is empty. isMessage takes the primary default of
     * "1".
     */
    constructor( user_id: String, nickname: String, remark: String, avatar:  String,birth:String,gender:String): this(false,user_id, nickname, "", remark, avatar,birth,gender)
    /**
     * Both py and remark are set to empty strings.
     */
    constructor(user_id: String, nickname: String,  avatar:  String,birth:String,gender:String): this(false,user_id, nickname, "", "", avatar,birth,gender)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Boolean is written as 1 or 0 because createFromParcel reads it back with readInt()
        // != 0.
        out.writeInt(if (isSelect) 1 else 0)
        out.writeString(user_id)
        out.writeString(nickname)
        out.writeString(py)
        out.writeString(remark)
        out.writeString(avatar)
        out.writeString(birth)
        out.writeString(gender)
        out.writeString(isMessage)
    }

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            // The reads follow writeToParcel exactly: the int flag first, then eight strings.
            return UserInfo(
                parcel.readInt() != 0,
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

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "UserInfo(isSelect=$isSelect, user_id='$user_id', nickname='$nickname', py='$py', remark='$remark', avatar='$avatar', birth='$birth', gender='$gender', isMessage='$isMessage')"
    }


}

/*
 * Holds a group's id, name, remark and avatar as a LitePal-backed record that can also be passed
 * between Android components in a Parcel. writeToParcel and CREATOR must keep the same field
 * order.
 */
package com.zalbevex.myy.app.chat.model

import android.os.Parcel
import android.os.Parcelable

import org.litepal.crud.LitePalSupport

//群的基本信息
open class GroupInfo(var group_id: String,var name: String,var remark: String,var avatar:  String): LitePalSupport(),Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel values are read back by position, so this write order must match the order of reads
     * in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(group_id)
        out.writeString(name)
        out.writeString(remark)
        out.writeString(avatar)
    }

    companion object CREATOR : Parcelable.Creator<GroupInfo> {
        override fun createFromParcel(parcel: Parcel): GroupInfo {
            // The !! asserts each string is non-null, matching the non-null constructor
            // parameters.
            return GroupInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GroupInfo?> {
            return arrayOfNulls(size)
        }
    }
}

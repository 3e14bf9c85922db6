/*
 * Stores the same four group fields as GroupInfo, but as a separate LitePal-backed and Parcelable
 * type. Its writeToParcel and CREATOR must list the fields in the same order.
 */
package com.zalbevex.myy.app.chat.model

import android.os.Parcel
import android.os.Parcelable

import org.litepal.crud.LitePalSupport

open class GroupInfoSave(var group_id: String, var name: String, var remark: String, var avatar:  String): LitePalSupport(),
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is group_id, name, remark, avatar, and createFromParcel reads them back by
     * position in that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(group_id)
        out.writeString(name)
        out.writeString(remark)
        out.writeString(avatar)
    }

    companion object CREATOR : Parcelable.Creator<GroupInfoSave> {
        override fun createFromParcel(parcel: Parcel): GroupInfoSave {
            // Each !! fails if a null string comes back from the Parcel.
            return GroupInfoSave(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GroupInfoSave?> {
            return arrayOfNulls(size)
        }
    }
}

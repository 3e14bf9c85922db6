/*
 * Stores name, namesimplepy and namepy strings with a ppos position and a selection flag; it can
 * be saved through LitePal and passed between components as a Parcelable.
 */
package com.zalbevex.myy.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import org.litepal.crud.LitePalSupport

class CatTypeBean(
    var name:String,
    var namesimplepy:String,
    var namepy: String,
    var ppos: Int = -1,
    var isSelect:Boolean = false
): LitePalSupport(),Parcelable {
    /**
     * Leaves out ppos and isSelect.
     */
    override fun toString(): String {
        return "CatTypeBean(name='$name', namesimplepy='$namesimplepy', namepy='$namepy')"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel; isSelect travels as an int, 1 for
     * true and 0 for false.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
       out.apply {
           writeString(name)
           writeString(namesimplepy)
           writeString(namepy)
           writeInt(ppos)
           writeInt(if (isSelect) 1 else 0)
       }
    }

    companion object CREATOR : Parcelable.Creator<CatTypeBean> {
        override fun createFromParcel(parcel: Parcel): CatTypeBean {
            // Reads fields in write order; a null string fails the !! checks, and any nonzero int
            // becomes true.
            return CatTypeBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CatTypeBean?> {
            return arrayOfNulls(size)
        }
    }

}

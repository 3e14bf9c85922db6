/*
 * Keeps five message counts, derives two summary values from them, and writes all five to a Parcel
 * by hand in a fixed order.
 */
package com.zalbevex.myy.data.model.bean

import android.os.Parcel
import android.os.Parcelable

open class OtherMsgNumSave (var praise_count:Int = 0 ,var comment_count:Int = 0,var follow_count:Int = 0,var letter_count:Int = 0,var notice_count:Int = 0): Parcelable {

     /**
      * Sums only the praise, comment and follow counts; for example 2, 3 and 1 give 6, whatever
      * letter_count holds.
      */
     val total: Int get() {
         return praise_count + comment_count + follow_count
     }

     val sysMsg: Int get() {
         return notice_count
     }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must match the argument order that createFromParcel reads below, or the
     * counts land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(praise_count)
        parcel.writeInt(comment_count)
        parcel.writeInt(follow_count)
        parcel.writeInt(letter_count)
        parcel.writeInt(notice_count)
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<OtherMsgNumSave> = object : Parcelable.Creator<OtherMsgNumSave> {
            override fun createFromParcel(parcel: Parcel): OtherMsgNumSave {
                return OtherMsgNumSave(parcel.readInt(),parcel.readInt(),parcel.readInt(),parcel.readInt(),parcel.readInt())
            }

            override fun newArray(size: Int): Array<out OtherMsgNumSave?> {
                return arrayOfNulls(size)
            }

        }
    }

}

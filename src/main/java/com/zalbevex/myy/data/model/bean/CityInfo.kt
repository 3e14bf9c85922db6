/*
 * Stores a city name, citysimplepy, citypy, adcode and citycode as strings; it can be saved
 * through LitePal and passed between components as a Parcelable.
 */
package com.zalbevex.myy.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import org.litepal.crud.LitePalSupport

class CityInfo(
    var city: String,
    var citysimplepy:String,
    var citypy: String,
    var adcode:String,
    var citycode:String
):LitePalSupport(), Parcelable {
    /**
     * Includes all five fields.
     */
    override fun toString(): String {
        return "CityInfo(city='$city', citysimplepy='$citysimplepy', citypy='$citypy', adcode='$adcode', citycode='$citycode')"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel, since a Parcel carries values by
     * position, not by name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
       out.apply {
           writeString(city)
           writeString(citysimplepy)
           writeString(citypy)
           writeString(adcode)
           writeString(citycode)

       }
    }

    companion object CREATOR : Parcelable.Creator<CityInfo> {
        override fun createFromParcel(parcel: Parcel): CityInfo {
            // Reads the five strings in write order; any null string fails its !! check and
            // throws.
            return CityInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CityInfo?> {
            return arrayOfNulls(size)
        }
    }
}

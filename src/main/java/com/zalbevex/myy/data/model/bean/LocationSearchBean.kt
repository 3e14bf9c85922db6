/*
 * Holds one place search result, meaning name, area codes, city name, street, coordinates and a
 * distance, as a LitePal-persistable object that can also pass through a Parcel. Both Parcelable
 * halves rely on one fixed order: five strings, two doubles, then a float.
 */
package com.zalbevex.myy.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import org.litepal.crud.LitePalSupport

data class LocationSearchBean(
        var name: String,
        var adcode: String,                                    //城市编码
        var cityCode: String,
        var cityName: String,
        var address: String,                                   //街道
        var lat: Double,                                  //纬度
        var long: Double,                                 //经度
        var distance: Float
) : LitePalSupport(), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(adcode)
        parcel.writeString(cityCode)
        parcel.writeString(cityName)
        parcel.writeString(address)
        parcel.writeDouble(lat)
        parcel.writeDouble(long)
        // distance is written last, so createFromParcel must read it last.
        parcel.writeFloat(distance)
    }

    companion object CREATOR : Parcelable.Creator<LocationSearchBean> {
        /**
         * Reads back in writeToParcel's order; a null string slot becomes an empty string instead
         * of throwing, so every constructor argument is non-null.
         */
        override fun createFromParcel(parcel: Parcel) = LocationSearchBean(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readFloat()
        )

        override fun newArray(size: Int) = arrayOfNulls<LocationSearchBean>(size)

    }
}

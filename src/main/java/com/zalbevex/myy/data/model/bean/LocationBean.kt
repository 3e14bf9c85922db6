/*
 * Stores a location, meaning city, street, area codes, coordinates and two flags, as a
 * LitePal-persistable object that can also travel in a Parcel. writeToParcel and createFromParcel
 * must handle the same nine fields in the same order, so adding, removing or reordering a field
 * means changing both together.
 */
package com.zalbevex.myy.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import org.litepal.crud.LitePalSupport

data class LocationBean(
        var city: String = "",                                      //城市
        var address: String = "",                                   //街道
        var adCode: String = "",                                    //城市编码
        var adName: String = "",
        var cityCode: String = "",
        var latitude: Double = 0.0,                                  //纬度
        var longitude: Double = 0.0,                                 //经度
        var isLocal: Boolean=false,
        var localStatus: Boolean=false
) : LitePalSupport(), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(address)
        parcel.writeString(adCode)
        parcel.writeString(adName)
        parcel.writeString(cityCode)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        // Booleans go as ints: true becomes 1 and false 0, and reading treats any nonzero as true.
        parcel.writeInt(if (isLocal) 1 else 0)
        parcel.writeInt(if (localStatus) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LocationBean> {
        /**
         * Reads values back in exactly writeToParcel's order; the !! throws if a string slot came
         * back null, so a bean is never built with a null string.
         */
        override fun createFromParcel(parcel: Parcel) = LocationBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
        )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<LocationBean>(size)

    }
}

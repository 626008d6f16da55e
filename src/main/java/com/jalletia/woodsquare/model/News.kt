/*
 * Parcels a news tile as a name and two ints, imageId and colorCode, restored in the same order.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class News(val name: String,val imageId: Int,val colorCode: Int): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(imageId)
        parcel.writeInt(colorCode)
    }

    companion object CREATOR : Parcelable.Creator<News> {
        /**
         * name is asserted non-null with !!, and the two ints are read back unchanged.
         */
        override fun createFromParcel(parcel: Parcel): News {
            return News(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<News?> {
            return arrayOfNulls(size)
        }
    }
}

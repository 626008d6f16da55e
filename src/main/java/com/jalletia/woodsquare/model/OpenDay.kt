/*
 * Parcels a calendar day as a Long date plus an availability flag and a fully-booked flag.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class OpenDay(val date: Long, val isAvailable: Boolean, val isFullyBooked: Boolean) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(date)
        // Both flags are written as 1 or 0 after the date. createFromParcel reads the long first,
        // then turns each int into true when it is non-zero.
        parcel.writeInt(if(isAvailable) 1 else 0)
        parcel.writeInt(if(isFullyBooked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<OpenDay> {
        override fun createFromParcel(parcel: Parcel): OpenDay {
            return OpenDay(
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OpenDay?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Parcels paging metadata (counts, sizes and position flags) as nine consecutive ints, with each
 * Boolean stored as 1 or 0. createFromParcel reads them in the identical order.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class Page(val totalElements: Int, val first: Boolean, val totalPages: Int, var numberOfElements: Int, val isLast: Boolean,
           val hasNext: Boolean, val size: Int, val hasPrevious: Boolean, val number: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalElements)
        // Order is the only key: with totalElements 25, first true and totalPages 3, the parcel
        // begins 25, 1, 3, and createFromParcel assigns the values back purely by position.
        parcel.writeInt(if (first) 1 else 0)
        parcel.writeInt(totalPages)
        parcel.writeInt(numberOfElements)
        parcel.writeInt(if (isLast) 1 else 0)
        parcel.writeInt(if (hasNext) 1 else 0)
        parcel.writeInt(size)
        parcel.writeInt(if (hasPrevious) 1 else 0)
        parcel.writeInt(number)
    }

    companion object CREATOR : Parcelable.Creator<Page> {
        override fun createFromParcel(parcel: Parcel): Page {
            return Page(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Page?> {
            return arrayOfNulls(size)
        }
    }
}

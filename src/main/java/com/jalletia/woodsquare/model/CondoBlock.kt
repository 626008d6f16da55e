/*
 * Parcels a condo block as its id and nullable name; a null name round-trips as null through
 * writeString and readString.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class CondoBlock(val id: Long, val name: String?) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CondoBlock> {
        override fun createFromParcel(parcel: Parcel): CondoBlock = CondoBlock(parcel.readLong(), parcel.readString())
        override fun newArray(size: Int): Array<CondoBlock?> = arrayOfNulls(size)
    }
}

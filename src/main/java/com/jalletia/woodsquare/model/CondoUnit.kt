/*
 * Parcels a condo unit as its id and five strings in constructor order, which createFromParcel
 * reads back in the same order.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class CondoUnit(val id: Long, val blockNo: String, val unitNo: String, private val floorNo: String, private val roomNo: String, private val type: String?) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(blockNo)
        out.writeString(unitNo)
        out.writeString(floorNo)
        out.writeString(roomNo)
        out.writeString(type)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CondoUnit> {
        /**
         * Only the last string, type, may read back as null; the four !! calls throw a
         * NullPointerException if blockNo, unitNo, floorNo or roomNo comes back null.
         */
        override fun createFromParcel(parcel: Parcel): CondoUnit = CondoUnit(parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString())
        override fun newArray(size: Int): Array<CondoUnit?> = arrayOfNulls(size)
    }
}

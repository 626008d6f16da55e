/*
 * Parcels a time slot group as a long id, an optional name and a required code, read back in the
 * same order.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class TimeSlotGroup(
    val id: Long,
    val name: String?,
    val code: String
) : Parcelable {

    /**
     * The trailing !! on code means a null in that slot throws NullPointerException while reading,
     * whereas name may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeSlotGroup> {
        override fun createFromParcel(parcel: Parcel): TimeSlotGroup {
            return TimeSlotGroup(parcel)
        }

        override fun newArray(size: Int): Array<TimeSlotGroup?> {
            return arrayOfNulls(size)
        }
    }
}

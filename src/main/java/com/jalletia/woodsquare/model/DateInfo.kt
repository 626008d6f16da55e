/*
 * Parcels a date label with an optional Long value, writing the value behind an int flag: 0 for
 * null, 1 for present.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class DateInfo(val dateDesc: String?, val dateValue: Long?): Parcelable {
    /**
     * The no-argument constructor sets an empty description and a value of 0L rather than nulls,
     * so its value is written with flag 1.
     */
    constructor(): this("", 0L)
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(dateDesc)
        if (dateValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(dateValue)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DateInfo> {
        override fun createFromParcel(parcel: Parcel): DateInfo = DateInfo(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readLong())
        override fun newArray(size: Int): Array<DateInfo?> = arrayOfNulls(size)
    }
}

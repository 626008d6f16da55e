/*
 * Carries one time slot through an Android Parcel: its from and to longs, an optional selected
 * date, a nested CondoBlock and several optional strings. Reads mirror writes field by field.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class TimeSlot(
    val id: Int,
    val from: Long,
    val to: Long,
    val selectedDate: Long?,
    val slots: String?,
    var condoBlock: CondoBlock,
    val location: String?,
    val code: String?,
    val enabled: String?,
    var status: String?,
    val transactionId: String?,
    val dayOfWeek: String?
) : Parcelable {

    /**
     * The selected date is a flag int, followed by a long only when the flag is non-zero; the
     * nullable strings need no flag because readString returns null for a written null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readString(),
        CondoBlock.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeLong(from)
        parcel.writeLong(to)
        if (selectedDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(selectedDate)
        }
        parcel.writeString(slots)
        // The CondoBlock is written inline without a flag, since condoBlock is non-null, and the
        // constructor parses it between slots and location.
        condoBlock.writeToParcel(parcel, flags)
        parcel.writeString(location)
        parcel.writeString(code)
        parcel.writeString(enabled)
        parcel.writeString(status)
        parcel.writeString(transactionId)
        parcel.writeString(dayOfWeek)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeSlot> {
        override fun createFromParcel(parcel: Parcel): TimeSlot {
            return TimeSlot(parcel)
        }

        override fun newArray(size: Int): Array<TimeSlot?> {
            return arrayOfNulls(size)
        }
    }
}

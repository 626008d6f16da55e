/*
 * Describes a time slot as from and to longs plus an optional selected date, parcelled as two
 * longs and then a presence marker.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class BookingTimeSlot(
        val from: Long,
        val to: Long,
        val selectedDate : Long?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BookingTimeSlot> {
        override fun createFromParcel(parcel: Parcel): BookingTimeSlot {
            return with(parcel) {
                return BookingTimeSlot(
                        readLong(),
                        readLong(),
                        if(readInt() == 0) null else readLong()
                )
            }
        }

        override fun newArray(size: Int): Array<BookingTimeSlot?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeLong(from)
        writeLong(to)
        // Null writes only 0, while a date writes 1 and then the long, so a slot without a date
        // takes two longs and one int.
        selectedDate?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
    }

}

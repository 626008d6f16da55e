/*
 * Carries one bookable time slot through Android Parcels. It writes its six fields in a fixed
 * order, and the Parcel constructor reads them back in that same order. The nullable available
 * flag takes one or two ints on the wire.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class FacilityTimeSlot(
    val from: Long,
    private val to: Long,
    val available: Boolean?,
    val timeSlotConfigId: Long,
    val name: String,
    private val slotDuration: Long
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(from)
            writeLong(to)
            // When available is set, the block writes the marker 1 first and the outer writeInt
            // then writes 1 or 0. So true travels as 1,1 and null as a single 0.
            writeInt(if (available == null) 0 else {
                writeInt(1)
                if (available) 1 else 0
            })
            writeLong(timeSlotConfigId)
            writeString(name)
            writeLong(slotDuration)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FacilityTimeSlot> {
            override fun createFromParcel(parcel: Parcel): FacilityTimeSlot {
                return FacilityTimeSlot(parcel)
            }

            override fun newArray(size: Int): Array<FacilityTimeSlot?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Parcels a single policy entry made of a long id, a policy type string and an int value, writing
 * and reading them in that fixed order.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class TimeSlotPolicy(
    val id: Long,
    val policyType: String,
    val value: Int
) : Parcelable {
    /**
     * policyType must have been written non-null; the !! makes a null in that slot throw instead
     * of producing the object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(policyType)
        parcel.writeInt(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeSlotPolicy> {
        override fun createFromParcel(parcel: Parcel): TimeSlotPolicy {
            return TimeSlotPolicy(parcel)
        }

        override fun newArray(size: Int): Array<TimeSlotPolicy?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Parcels a named policy group together with its list of TimeSlotPolicy entries. The list is
 * written as a count followed by each entry's own fields, which the constructor reads back into a
 * fresh ArrayList.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class TimeSlotPolicyInfo(
    val id: Long,
    val name: String,
    val code: String,
    val timeSlotPolicy: List<TimeSlotPolicy>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        // element count followed by each element
        parcel.readInt().let { size ->
            ArrayList<TimeSlotPolicy>(size).apply {
                // Each element reads exactly the values its writeToParcel wrote, so the count
                // alone delimits the list; a count of 0 gives an empty list.
                repeat(size) { add(TimeSlotPolicy.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeInt(timeSlotPolicy.count())
        for(item in timeSlotPolicy){
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeSlotPolicyInfo> {
        override fun createFromParcel(parcel: Parcel): TimeSlotPolicyInfo {
            return TimeSlotPolicyInfo(parcel)
        }

        override fun newArray(size: Int): Array<TimeSlotPolicyInfo?> {
            return arrayOfNulls(size)
        }
    }
}

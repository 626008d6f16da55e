/*
 * Holds one chosen slot for a new booking: a time-slot config id, a selected date and an optional
 * FacilityTimeSlot. It is parceled as an item of the bookingDetails list in FacilityBookingCreate.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class FacilityBookingDetailsCreate(
        var timeSlotConfigId: Long,
        var selectedDate: Long,
        var facilityTimeSlot: FacilityTimeSlot? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readLong(),
            if (parcel.readInt() == 0) null else FacilityTimeSlot.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(timeSlotConfigId)
        parcel.writeLong(selectedDate)
        // A missing slot writes a single 0; a present one writes 1 and then the slot.
        // facilityTimeSlot is a var property, so the write needs !! despite the check.
        if (facilityTimeSlot == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            facilityTimeSlot!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FacilityBookingDetailsCreate> {
        override fun createFromParcel(parcel: Parcel): FacilityBookingDetailsCreate {
            return FacilityBookingDetailsCreate(parcel)
        }

        override fun newArray(size: Int): Array<FacilityBookingDetailsCreate?> {
            return arrayOfNulls(size)
        }
    }


}

/*
 * Wraps only a list of booking time slots for passing through a Parcel. The list is written as an
 * int count followed by each slot's own fields, and createFromParcel reads the count and rebuilds
 * that many slots with BookingTimeSlot's CREATOR.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class AirconExtensionUpdateRequest(
        private var timeSlots: List<BookingTimeSlot>
): Parcelable {

    companion object CREATOR : Parcelable.Creator<AirconExtensionUpdateRequest> {
        override fun createFromParcel(parcel: Parcel): AirconExtensionUpdateRequest {
            return with(parcel) {
                return AirconExtensionUpdateRequest (
                        readInt().let { size ->
                            ArrayList<BookingTimeSlot>(size).also { list ->
                                repeat(size) { list.add(BookingTimeSlot.CREATOR.createFromParcel(parcel)) }
                            }
                        }
                )
            }
        }

        override fun newArray(size: Int): Array<AirconExtensionUpdateRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // An empty list writes only 0, which reads back as an empty list.
        writeInt(timeSlots.size)
        timeSlots.forEach {
            it.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}

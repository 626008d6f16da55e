/*
 * Describes one booked time slot within a booking, with its status, from/to window, cancellation
 * details and an optional link back to the parent booking, and passes it between components as a
 * Parcelable. Nullable strings rely on writeString and readString carrying null. cancelledTime,
 * facilityBooking and facilityBookingId have no such built-in null handling, so each is preceded
 * by an int presence flag. The constructor checks each of those flags before deciding whether to
 * read the value.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class FacilityBookingDetails(
        val id: Long,
        val createdDate: Long,
        val createdBy: String,
        private val updatedDate: Long,
        private val updatedBy: String,
        val requestNo: String,
        val status: String,
        val from: Long,
        val to: Long,
        private val selectedDate: Long,
        val cancelledBy: String?,
        val cancelledTime: Long?,
        val cancelledRemark: String?,
        private val detailBaseAmount: String?,
        private val timeSlotConfigid: Long,
        val timeSlotConfigDesc: String?,
        private val penaltyCharge: Boolean,
        val statusDesc: String,
        val facilityBooking: FacilityBooking?,
        private var facilityBookingId: Long?
) : Parcelable {

    /**
     * The !! reads match the non-null String properties. Each `readInt() == 0` test consumes the
     * presence flag written for a nullable Long or nested booking, so it must be at the same
     * position.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else FacilityBooking.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readLong()
            ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(createdDate)
        parcel.writeString(createdBy)
        parcel.writeLong(updatedDate)
        parcel.writeString(updatedBy)
        parcel.writeString(requestNo)
        parcel.writeString(status)
        parcel.writeLong(from)
        parcel.writeLong(to)
        parcel.writeLong(selectedDate)
        parcel.writeString(cancelledBy)
        // A null cancelledTime writes just one int, 0. A set value writes 1 followed by the long,
        // and the reader consumes both.
        if (cancelledTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(cancelledTime)
        }
        parcel.writeString(cancelledRemark)
        parcel.writeString(detailBaseAmount)
        parcel.writeLong(timeSlotConfigid)
        parcel.writeString(timeSlotConfigDesc)
        parcel.writeInt(if (penaltyCharge) 1 else 0)
        parcel.writeString(statusDesc)
        // facilityBooking is a val, so the null check smart-casts it. The whole parent
        // FacilityBooking is nested here, including its own Facility and order, so the parcel
        // carries a full copy of the booking.
        if (facilityBooking == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            facilityBooking.writeToParcel(parcel, flags)
        }

        if (facilityBookingId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // facilityBookingId is a var property, which Kotlin will not smart-cast after the null
            // check, hence the !!.
            parcel.writeLong(facilityBookingId!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FacilityBookingDetails> {
        override fun createFromParcel(parcel: Parcel): FacilityBookingDetails {
            return FacilityBookingDetails(parcel)
        }

        override fun newArray(size: Int): Array<FacilityBookingDetails?> {
            return arrayOfNulls(size)
        }
    }
}

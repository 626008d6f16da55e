/*
 * Holds one facility booking record so it can be passed between Android components as a
 * Parcelable: audit fields, the requested time window, contact details, charges and a nested
 * facility and payment order. writeToParcel flattens every field in declaration order, and the
 * Parcel constructor reads them back in that same order. The nested Facility and
 * FacilityBookingOrder are written inline through their own writeToParcel and restored through
 * their CREATORs. Adding, removing or reordering a field means changing both lists together, or
 * every later read picks up the wrong value.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class FacilityBooking (
    private val id: Long,
    private val createdDate: Long,
    private val createdBy: String,
    private val updatedDate: Long,
    private val updatedBy: String,
    val requestNo: String,
    private val bookedBy: String?,
    private val paymentType: String?,
    private val status: String?,
    private val approvedTime: String?,
    private val expiredTime: Long,
    val requestedStartDate: Long,
    private val requestedEndDate: Long,
    val facility: Facility,
    private val facilityBookingOrder: FacilityBookingOrder,
    private val penaltyCharge: Boolean,
    private val isResident: Boolean,
    private val contactName: String?,
    private val contactNo: String?,
    private val contactEmail: String?,
    private val contactCompany: String?,
    private val remark: String?,
    val requestRemark: String?,
    private val eventType: String?,
    private val refNo: String?,
    private val totalBookedHour: Double,
    private val totalCancelledHour: Double,
    private val rates: Double,
    private val gstRates: Double,
    private val totalBaseAmount: Double,
    private val gstAmount: Double,
    private val requestDate: Long,
    private val totalAmount: Double,
    private val statusDesc: String?,
    private val cancelledRemark: String?
) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes. The !! on createdBy, updatedBy and
     * requestNo turns a null string into a NullPointerException; this holds because those
     * properties are non-null and so are never written as null. Nullable strings are read without
     * !!, since writeString records null and readString returns it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        Facility.CREATOR.createFromParcel(parcel),
        FacilityBookingOrder.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(createdDate)
        parcel.writeString(createdBy)
        parcel.writeLong(updatedDate)
        parcel.writeString(updatedBy)
        parcel.writeString(requestNo)
        parcel.writeString(bookedBy)
        parcel.writeString(paymentType)
        parcel.writeString(status)
        parcel.writeString(approvedTime)
        parcel.writeLong(expiredTime)
        parcel.writeLong(requestedStartDate)
        parcel.writeLong(requestedEndDate)
        // Both nested objects are written with no presence flag, so both must be non-null; the
        // constructor calls their CREATORs directly and expects their data at this point.
        facility.writeToParcel(parcel, flags)
        facilityBookingOrder.writeToParcel(parcel, flags)
        // Booleans travel as ints: true is written as 1 and false as 0. On reading, any non-zero
        // int maps back to true.
        parcel.writeInt(if (penaltyCharge) 1 else 0)
        parcel.writeInt(if (isResident) 1 else 0)
        parcel.writeString(contactName)
        parcel.writeString(contactNo)
        parcel.writeString(contactEmail)
        parcel.writeString(contactCompany)
        parcel.writeString(remark)
        parcel.writeString(requestRemark)
        parcel.writeString(eventType)
        parcel.writeString(refNo)
        parcel.writeDouble(totalBookedHour)
        parcel.writeDouble(totalCancelledHour)
        parcel.writeDouble(rates)
        parcel.writeDouble(gstRates)
        parcel.writeDouble(totalBaseAmount)
        parcel.writeDouble(gstAmount)
        // requestDate is a Long placed between Doubles. The constructor must call readLong at this
        // same position, or totalAmount and the two strings after it are read from the wrong
        // bytes.
        parcel.writeLong(requestDate)
        parcel.writeDouble(totalAmount)
        parcel.writeString(statusDesc)
        parcel.writeString(cancelledRemark)
    }

    /**
     * Returns 0, meaning no special contents such as file descriptors are flagged for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android's Parcelable machinery looks up the creator
     * by that name. createFromParcel delegates to the Parcel constructor, and newArray returns a
     * null-filled array for typed array reads.
     */
    companion object CREATOR : Parcelable.Creator<FacilityBooking> {
        override fun createFromParcel(parcel: Parcel): FacilityBooking {
            return FacilityBooking(parcel)
        }

        override fun newArray(size: Int): Array<FacilityBooking?> {
            return arrayOfNulls(size)
        }
    }
}

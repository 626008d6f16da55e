/*
 * Holds the payment order attached to a booking: audit fields, three optional payment URLs, an
 * order date, a reference, payment status and type, and booked and refundable amounts kept as
 * strings. It is passed as a Parcelable, and writeToParcel and the Parcel constructor walk the
 * fields in the same fixed order. FacilityBooking writes an instance inline and restores it
 * through CREATOR.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class FacilityBookingOrder(
    private val id: Long,
    private val createdDate: Long,
    private val createdBy: String,
    private val updatedDate: Long,
    private val updatedBy: String,
    private val paymentUrl: String?,
    private val paymentENetsUrl: String?,
    private val paymentCCUrl: String?,
    private val orderDate: Long,
    private val refNo: String,
    private val paymentStatus: String,
    private val paymentType: String,
    private val bookedBaseAmount: String,
    private val bookedGstAmount: String,
    private val refundableBaseAmount: String?,
    private val refundableGstAmount: String?
) : Parcelable {
    /**
     * Seven strings are non-null properties and are read with !!: createdBy, updatedBy, refNo,
     * paymentStatus, paymentType, bookedBaseAmount and bookedGstAmount. The three URLs and the two
     * refundable amounts may be null and are read as is.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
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
        parcel.writeString(paymentUrl)
        parcel.writeString(paymentENetsUrl)
        parcel.writeString(paymentCCUrl)
        // orderDate is the only Long between the URL strings and refNo, so its position decides
        // where the following strings start.
        parcel.writeLong(orderDate)
        parcel.writeString(refNo)
        parcel.writeString(paymentStatus)
        parcel.writeString(paymentType)
        // Amounts are written as the strings they are held as; nothing here parses or rounds them.
        parcel.writeString(bookedBaseAmount)
        parcel.writeString(bookedGstAmount)
        parcel.writeString(refundableBaseAmount)
        parcel.writeString(refundableGstAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FacilityBookingOrder> {
        override fun createFromParcel(parcel: Parcel): FacilityBookingOrder {
            return FacilityBookingOrder(parcel)
        }

        override fun newArray(size: Int): Array<FacilityBookingOrder?> {
            return arrayOfNulls(size)
        }
    }
}

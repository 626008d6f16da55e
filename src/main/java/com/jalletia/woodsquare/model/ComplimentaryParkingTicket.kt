/*
 * Moves a complimentary parking ticket through a Parcel. writeToParcel writes the fields in
 * constructor order, and createFromParcel reads them back positionally in that same order. The
 * nullable Long and Boolean are each preceded by an int flag, 0 for null and 1 for present, while
 * strings rely on writeString to handle null itself.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class ComplimentaryParkingTicket(
    val id: Long,
    val referenceNo: String?,
    val validTillDate: Long?,
    private val generatedByTenantUserName: String?,
    val issuedToRecipient: String?,
    val requestStatusText: String?,
    val ticketTypeDesc: String?,
    val qrLink: String?,
    val revocable: Boolean?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(referenceNo)
        // A set date writes 1 followed by the long, while a null date writes only 0, so the reader
        // must check the flag before reading a long.
        if (validTillDate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(validTillDate)
        }
        out.writeString(generatedByTenantUserName)
        out.writeString(issuedToRecipient)
        out.writeString(requestStatusText)
        out.writeString(ticketTypeDesc)
        out.writeString(qrLink)
        if (revocable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // revocable becomes 1 or 0 after its presence flag; on reading, any non-zero int gives
            // true.
            out.writeInt(if (revocable) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ComplimentaryParkingTicket> {
        override fun createFromParcel(parcel: Parcel): ComplimentaryParkingTicket = ComplimentaryParkingTicket(
            parcel.readLong(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )
        override fun newArray(size: Int): Array<ComplimentaryParkingTicket?> = arrayOfNulls(size)
    }
}

/*
 * Carries the input for a new booking request: facility, condo block, payment type, remark and the
 * chosen slots, passed between Android components as a Parcelable. Facility and CondoBlock are
 * written inline and read back through their CREATORs with no null flag, so neither may be null.
 * The optional list of FacilityBookingDetailsCreate items is written as a flag, then a count, then
 * each item in turn.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class FacilityBookingCreate(
        var facility: Facility,
        var condoBlock: CondoBlock,
        private var paymentType: String?,
        var requestRemark: String?,
        var bookingDetails: List<FacilityBookingDetailsCreate>?
) : Parcelable {

    constructor(parcel: Parcel) : this(
            Facility.CREATOR.createFromParcel(parcel),
            CondoBlock.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            // A presence flag precedes the item count and the items themselves
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<FacilityBookingDetailsCreate>(size)
                repeat(size) {
                    list.add(FacilityBookingDetailsCreate.CREATOR.createFromParcel(parcel))
                }
                list
            }
    ) {
    }

    /**
     * Writes the nested objects first, then the two strings, then the list, matching the order the
     * constructor reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        facility.writeToParcel(parcel, flags)
        condoBlock.writeToParcel(parcel, flags)
        parcel.writeString(paymentType)
        parcel.writeString(requestRemark)
        // bookingDetails is a var property, so it is copied to a local first; this lets the null
        // check smart-cast and keeps the same list for both the size and the loop. For example,
        // null writes a single 0, while a two-item list writes 1, then 2, then both items.
        val details = bookingDetails
        if (details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(details.size)
            for (detail in details) {
                detail.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FacilityBookingCreate> {
        override fun createFromParcel(parcel: Parcel): FacilityBookingCreate {
            return FacilityBookingCreate(parcel)
        }

        override fun newArray(size: Int): Array<FacilityBookingCreate?> {
            return arrayOfNulls(size)
        }
    }
}

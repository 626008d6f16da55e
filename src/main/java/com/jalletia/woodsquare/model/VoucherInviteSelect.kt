/*
 * Carries a list of VoucherType entries and a required effective date through a Parcel. The list
 * goes first, as a count followed by each entry's fields, then the date as a long.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class VoucherInviteSelect(
    private val voucherTypes: List<VoucherType>,
    private val effectiveDate: Long
) : Parcelable {
    /**
     * Reads the count, builds an ArrayList of that capacity and calls VoucherType.CREATOR once per
     * entry before reading the date. A count of 0 yields an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<VoucherType>(size).apply { repeat(size) { add(VoucherType.CREATOR.createFromParcel(parcel)) } }
        },
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val voucherTypes = this.voucherTypes
        parcel.writeInt(voucherTypes.size)
        for (type in voucherTypes) {
            type.writeToParcel(parcel, flags)
        }
        parcel.writeLong(effectiveDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoucherInviteSelect> {
        override fun createFromParcel(parcel: Parcel): VoucherInviteSelect {
            return VoucherInviteSelect(parcel)
        }

        override fun newArray(size: Int): Array<VoucherInviteSelect?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Bundles a VoucherType with an optional effective date for Parcel transfer. The VoucherType's
 * fields are written first with no presence flag, then a 0/1 flag and, if present, the date as a
 * long.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class VoucherInviteCreate(
    private var voucherType: VoucherType,
    private var effectiveDate: Long?
) : Parcelable {
    /**
     * The VoucherType is read unconditionally, so its fields must always be present at the start
     * of the parcel.
     */
    constructor(parcel: Parcel) : this(
        VoucherType.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        voucherType.writeToParcel(parcel, flags)
        val effectiveDate = this.effectiveDate
        if (effectiveDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(effectiveDate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoucherInviteCreate> {
        override fun createFromParcel(parcel: Parcel): VoucherInviteCreate {
            return VoucherInviteCreate(parcel)
        }

        override fun newArray(size: Int): Array<VoucherInviteCreate?> {
            return arrayOfNulls(size)
        }
    }
}

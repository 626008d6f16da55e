/*
 * Describes one voucher type by id, category, voucherType string and optional description,
 * parcelled as a long followed by three strings in constructor order.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class VoucherType(
    private val id: Long,
    private val category: String,
    private val voucherType: String,
    private val description: String?
) : Parcelable {
    /**
     * category and voucherType are read with !!, so a null in either slot throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    /**
     * Returns only the description; when description is null, Kotlin's nullable toString yields
     * the text "null".
     */
    override fun toString(): String {
        return description.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(category)
        parcel.writeString(voucherType)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoucherType> {
        override fun createFromParcel(parcel: Parcel): VoucherType {
            return VoucherType(parcel)
        }

        override fun newArray(size: Int): Array<VoucherType?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Sends three non-null values through a Parcel as an int, a long and an int, in that fixed order.
 * The Parcel constructor reads them back with matching types and no presence flags, since none of
 * them can be null.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class VenueInfoDTO(
    private var condoId: Int,
    val tenantId: Long,
    private var condoUnitId: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(condoId)
        parcel.writeLong(tenantId)
        parcel.writeInt(condoUnitId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VenueInfoDTO> {
        override fun createFromParcel(parcel: Parcel): VenueInfoDTO {
            return VenueInfoDTO(parcel)
        }

        override fun newArray(size: Int): Array<VenueInfoDTO?> {
            return arrayOfNulls(size)
        }
    }
}

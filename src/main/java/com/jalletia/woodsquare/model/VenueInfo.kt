/*
 * Wraps an optional CondoUnit for Parcel transfer. writeToParcel emits a presence int and, when it
 * is 1, the unit's own fields, and the Parcel constructor calls CondoUnit.CREATOR only after
 * reading a nonzero flag.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class VenueInfo(val condoUnit: CondoUnit?): Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else CondoUnit.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val condoUnit = this.condoUnit
        // A null unit writes only the single 0, so the parcel holds just one int.
        if (condoUnit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            condoUnit.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VenueInfo> {
        override fun createFromParcel(parcel: Parcel): VenueInfo {
            return VenueInfo(parcel)
        }

        override fun newArray(size: Int): Array<VenueInfo?> {
            return arrayOfNulls(size)
        }
    }
}

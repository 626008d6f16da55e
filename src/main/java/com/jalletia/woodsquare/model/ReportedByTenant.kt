/*
 * Holds only a tenant id, which is written to a Parcel as one long and read back by the Parcel
 * constructor, so no null handling is needed.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class ReportedByTenant(
    val id: Long
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong()
    )

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeLong(id)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportedByTenant> {
        override fun createFromParcel(parcel: Parcel): ReportedByTenant {
            return ReportedByTenant(parcel)
        }

        override fun newArray(size: Int): Array<ReportedByTenant?> {
            return arrayOfNulls(size)
        }
    }
}

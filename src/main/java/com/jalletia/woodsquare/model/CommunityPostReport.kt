/*
 * Parcels a post report as its id followed by the reporting tenant, whose own writeToParcel and
 * CREATOR handle the nested part inline.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class CommunityPostReport(private val id: Long, val reportedBy: ReportedByTenant) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        reportedBy.writeToParcel(out, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CommunityPostReport> {
        /**
         * No presence flag precedes reportedBy because the property is non-null; the tenant's
         * fields are read straight after the id.
         */
        override fun createFromParcel(parcel: Parcel): CommunityPostReport = CommunityPostReport(parcel.readLong(), ReportedByTenant.CREATOR.createFromParcel(parcel))
        override fun newArray(size: Int): Array<CommunityPostReport?> = arrayOfNulls(size)
    }
}

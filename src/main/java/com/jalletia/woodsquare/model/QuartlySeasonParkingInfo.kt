/*
 * Carries a season parking period's name and optional start and end dates through a Parcel.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A quarterly season parking period offered for a request: its name and first and last day.
 */
class QuartlySeasonParkingInfo(
    val name: String?,
    val startDate: Long?,
    val endDate: Long?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Each nullable date gets its own flag. A start of 1000 with no end writes name, 1, 1000,
        // 0, and createFromParcel reads the two flag-and-value groups back in that order.
        if (startDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startDate)
        }
        if (endDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endDate)
        }
    }

    companion object CREATOR : Parcelable.Creator<QuartlySeasonParkingInfo> {
        override fun createFromParcel(parcel: Parcel): QuartlySeasonParkingInfo {
            // A 0 flag means no long follows it, so the next flag is read straight after.
            return QuartlySeasonParkingInfo(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<QuartlySeasonParkingInfo?> = arrayOfNulls(size)
    }
}

/*
 * Carries the fields of an event-invite request between Android components by flattening them into
 * a Parcel and rebuilding them in the same order. writeToParcel lays the eleven values down as
 * strings and longs, and CREATOR reads them back by position alone, so the two lists must change
 * together.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class InviteEventCreateReq(val name: String, val from: Long, val to: Long, val fromTime: Long, val toTime: Long, val venue: String, val hostName: String,
                           val hostMobileNumber: String, val condoUnitId: Long, val message: String?, val eventType: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeLong(from)
        parcel.writeLong(to)
        parcel.writeLong(fromTime)
        parcel.writeLong(toTime)
        parcel.writeString(venue)
        parcel.writeString(hostName)
        parcel.writeString(hostMobileNumber)
        parcel.writeLong(condoUnitId)
        parcel.writeString(message)
        parcel.writeString(eventType)
    }

    /**
     * Reads fields strictly in write order. The four non-null strings are asserted with !!, while
     * message and eventType may come back null.
     */
    companion object CREATOR : Parcelable.Creator<InviteEventCreateReq> {
        override fun createFromParcel(parcel: Parcel): InviteEventCreateReq {
            return InviteEventCreateReq(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Supplies the typed array that Android needs when unparcelling arrays of this class.
         */
        override fun newArray(size: Int): Array<InviteEventCreateReq?> {
            return arrayOfNulls(size)
        }
    }

}

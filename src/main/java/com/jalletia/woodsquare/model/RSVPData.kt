/*
 * Moves an event's four RSVP counts through a Parcel as four plain ints.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The RSVP counts of an invite event: invited in total, accepted, declined and still pending.
 */
class RSVPData(
    val total: Int,
    val accepted: Int,
    val declined: Int,
    val pending: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The ints carry no names, so createFromParcel maps them back purely by position: total,
        // accepted, declined, pending. Swapping two writes would swap those counts when the object
        // is rebuilt.
        parcel.writeInt(total)
        parcel.writeInt(accepted)
        parcel.writeInt(declined)
        parcel.writeInt(pending)
    }

    companion object CREATOR : Parcelable.Creator<RSVPData> {
        override fun createFromParcel(parcel: Parcel): RSVPData {
            return RSVPData(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<RSVPData?> = arrayOfNulls(size)
    }
}

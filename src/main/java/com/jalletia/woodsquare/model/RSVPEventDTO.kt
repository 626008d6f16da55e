/*
 * Carries one event's details (name, time span, place, host, message, nested invitation and venue
 * info) and converts them to and from an Android Parcel. writeToParcel emits the fields in a fixed
 * order, and the Parcel constructor reads them back in that same order, so the two must always
 * change together. Nullable numbers and nested objects are preceded by an int flag: 0 means absent
 * and 1 means a value follows.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class RSVPEventDTO constructor(
    var eventId : Long? = null,
    var eventName : String = "",
    var from : Long = 0L,
    var to : Long = 0L,
    var address : String? = null,
    var venue : String? = null,
    var hostName : String? = null,
    var hostContact : String? = null,
    var message : String? = null,
    var companyName : String? = null,
    var invitationDto: InvitationDto? = null,
    private var eventType : String? = null,
    var venueInfoDTO: VenueInfoDTO? = null
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. eventName uses !! because it is always
     * written from a non-null String.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else InvitationDto.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else VenueInfoDTO.createFromParcel(parcel)
    )

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // A null eventId is written as a single 0; otherwise 1 is written and then the long, so 42
        // becomes 1, 42.
        if (eventId == null) writeInt(0) else {
            writeInt(1)
            writeLong(eventId!!)
        }
        writeString(eventName)
        writeLong(from)
        writeLong(to)
        writeString(address)
        writeString(venue)
        writeString(hostName)
        writeString(hostContact)
        writeString(message)
        writeString(companyName)
        if (invitationDto == null) writeInt(0) else {
            writeInt(1)
            invitationDto!!.writeToParcel(out, flags)
        }
        writeString(eventType)
        if (venueInfoDTO == null) writeInt(0) else {
            writeInt(1)
            venueInfoDTO!!.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find it when rebuilding the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RSVPEventDTO> {
        override fun createFromParcel(parcel: Parcel): RSVPEventDTO {
            return RSVPEventDTO(parcel)
        }

        override fun newArray(size: Int): Array<RSVPEventDTO?> {
            return arrayOfNulls(size)
        }
    }

}

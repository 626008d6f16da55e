/*
 * Holds a visitor's RSVP reply and converts it to and from a Parcel: the accepted, rejected and
 * cancelled flags, visitor identity, token, the related event, and facial, mobile and QR access
 * details. The Parcel constructor must read the fields in the exact order writeToParcel writes
 * them, because one mismatch shifts every later read. Nullable values use a leading int flag, and
 * nested DTOs write themselves into the same Parcel.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class RSVPPublicDTO constructor(
    var isAccepted: Boolean = false,
    var isRejected: Boolean? = null,
    var isCancelled: Boolean? = null,
    private var visitorIcName: String? = null,
    private var visitorContactNo: String? = null,
    private var eventId: Long? = null,
    private var token: String? = null,
    var eventDTO: RSVPEventDTO? = null,
    private var facialAccessDto: RSVPAccessDTO? = null,
    private var mobileAccessDTO: RSVPAccessDTO? = null,
    private var qrAccessDTO: RSVPQRDTO? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else RSVPEventDTO.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else RSVPAccessDTO.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else RSVPAccessDTO.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else RSVPQRDTO.createFromParcel(parcel)
    )

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(if (isAccepted) 1 else 0)
        if (isRejected == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (isRejected!!) 1 else 0)
        }
        if (isCancelled == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (isCancelled!!) 1 else 0)
        }
        writeString(visitorIcName)
        writeString(visitorContactNo)
        if (eventId == null) writeInt(0) else {
            writeInt(1)
            writeLong(eventId!!)
        }
        writeString(token)
        // eventDTO nests a whole RSVPEventDTO, whose own flags and strings sit inline before the
        // access DTOs. Each nested read must consume exactly what the matching write produced,
        // since all of them share one Parcel position.
        if (eventDTO == null) writeInt(0) else {
            writeInt(1)
            eventDTO!!.writeToParcel(out, flags)
        }
        if (facialAccessDto == null) writeInt(0) else {
            writeInt(1)
            facialAccessDto!!.writeToParcel(out, flags)
        }
        if (mobileAccessDTO == null) writeInt(0) else {
            writeInt(1)
            mobileAccessDTO!!.writeToParcel(out, flags)
        }
        if (qrAccessDTO == null) writeInt(0) else {
            writeInt(1)
            qrAccessDTO!!.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RSVPPublicDTO> {
        override fun createFromParcel(parcel: Parcel): RSVPPublicDTO {
            return RSVPPublicDTO(parcel)
        }

        override fun newArray(size: Int): Array<RSVPPublicDTO?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries invitation and visitor ids, email, name, repeat and verified flags, and a mobile number
 * through a Parcel. Every field is nullable. The two ids and two Booleans each get a 0/1 presence
 * flag before their value, while the strings rely on writeString's own null handling. CREATOR
 * reads all seven in one expression whose left-to-right argument order matches the writes.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

class InvitationDto(
    val invitationId: Long?,
    private val visitorId: Long?,
    private val email: String?,
    private val name: String?,
    private val isRepeat: Boolean?,
    private val isVerified: Boolean?,
    private val mobileNumber: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An invitationId of 42 writes 1 and then 42L; null writes only 0, and the reader returns
        // null without reading a long.
        val invitationId = invitationId
        if (invitationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeLong(invitationId)
        }
        val visitorId = visitorId
        if (visitorId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeLong(visitorId)
        }
        parcel.writeString(email)
        parcel.writeString(name)
        val isRepeat = isRepeat
        if (isRepeat == null) {
            parcel.writeInt(0)
        } else {
            // The reader takes a flag and then an int, with nonzero meaning true, so these writes
            // emit both in that order.
            parcel.writeInt(1); parcel.writeInt(if (isRepeat) 1 else 0)
        }
        val isVerified = isVerified
        if (isVerified == null) {
            parcel.writeInt(0)
        } else {
            // isVerified works like isRepeat: false writes 1 and then 0, which reads back as false
            // rather than null, since only the first int decides null.
            parcel.writeInt(1); parcel.writeInt(if (isVerified) 1 else 0)
        }
        parcel.writeString(mobileNumber)
    }

    companion object CREATOR : Creator<InvitationDto> {
        override fun createFromParcel(parcel: Parcel): InvitationDto {
            return InvitationDto(parcel.readInt().let { if (it == 0) null else parcel.readLong() }, parcel.readInt().let { if (it == 0) null else parcel.readLong() }, parcel.readString(), parcel.readString(), parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }, parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }, parcel.readString())
        }

        override fun newArray(size: Int): Array<InvitationDto?> {
            return arrayOfNulls(size)
        }
    }
}

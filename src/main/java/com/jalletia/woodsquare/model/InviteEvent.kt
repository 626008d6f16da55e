/*
 * Models an event with its time range, venue, host details, state flags, optional RSVPData and an
 * optional list of Invitation objects, and carries all 22 fields through a Parcel. writeToParcel
 * and createFromParcel visit the fields in constructor order. id, from and to are plain longs,
 * strings use writeString, and every other nullable value is preceded by a 0/1 flag. Nested
 * RSVPData and each Invitation write and read themselves, so a change in their parcel layout
 * shifts everything after them here.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

/**
 * Event Invite Object
 * - id
 * - createdDate
 * - createdBy
 * - updatedDate
 * - updatedBy
 * - name
 * - from
 * - to
 * - venue
 * - message
 * - imagePath
 * - hostName
 * - hostMobileNumber
 * - activated
 * - cancelled
 * - condoUnitId
 * - userId
 * - eventType
 * - rsvpData
 * - fromTime
 * - editable
 * - invitations
 * */
class InviteEvent(
    val id: Long,
    private val createdDate: Long?,
    private val createdBy: String?,
    private val updatedDate: Long?,
    private val updatedBy: String?,
    val name: String?,
    val from: Long,
    val to: Long,
    val venue: String?,
    private val message: String?,
    private val imagePath: String?,
    private val hostName: String?,
    private val hostMobileNumber: String?,
    private val activated: Boolean?,
    val cancelled: Boolean?,
    private val condoUnitId: Int?,
    private val userId: String?,
    private val eventType: String?,
    val rsvpData: RSVPData?,
    private val fromTime: Long?,
    val editable: Boolean?,
    val invitations: ArrayList<Invitation>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id has no flag because it is a non-null Long, and the reader's first readLong takes it
        // directly.
        parcel.writeLong(id)
        val createdDate = createdDate
        if (createdDate == null) {
            parcel.writeInt(0)
        } else {
            // This is read back as a nonzero flag and then a long, so this writes 1 followed
            // by createdDate. The same holds for updatedDate and fromTime.
            parcel.writeInt(1); parcel.writeLong(createdDate)
        }
        parcel.writeString(createdBy)
        val updatedDate = updatedDate
        if (updatedDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeLong(updatedDate)
        }
        parcel.writeString(updatedBy)
        parcel.writeString(name)
        // from and to are non-null longs written bare, matching the two plain readLong calls after
        // name.
        parcel.writeLong(from)
        parcel.writeLong(to)
        parcel.writeString(venue)
        parcel.writeString(message)
        parcel.writeString(imagePath)
        parcel.writeString(hostName)
        parcel.writeString(hostMobileNumber)
        val activated = activated
        if (activated == null) {
            parcel.writeInt(0)
        } else {
            // Nullable Booleans use two ints: null writes 0, true writes 1 then 1, and false
            // writes 1 then 0. activated, cancelled and editable all follow this pattern.
            parcel.writeInt(1); parcel.writeInt(if (activated) 1 else 0)
        }
        val cancelled = cancelled
        if (cancelled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeInt(if (cancelled) 1 else 0)
        }
        val condoUnitId = condoUnitId
        if (condoUnitId == null) {
            parcel.writeInt(0)
        } else {
            // A condoUnitId of 12 writes 1 and then 12; the reader's let returns the second int
            // only when the flag is nonzero.
            parcel.writeInt(1)
            parcel.writeInt(condoUnitId)
        }
        parcel.writeString(userId)
        parcel.writeString(eventType)
        val rsvpData = rsvpData
        if (rsvpData == null) {
            parcel.writeInt(0)
        } else {
            // Only the flag is written here. RSVPData writes its own fields right after, and
            // RSVPData.CREATOR must read exactly those so that fromTime is found next.
            parcel.writeInt(1)
            rsvpData.writeToParcel(parcel, flags)
        }
        val fromTime = fromTime
        if (fromTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeLong(fromTime)
        }
        val editable = editable
        if (editable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeInt(if (editable) 1 else 0)
        }
        val invitations = invitations
        if (invitations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After the count, each Invitation writes its full layout, and the size read back
            // tells createFromParcel how many Invitation.CREATOR calls to make before the parcel
            // position is past the list.
            parcel.writeInt(invitations.size)
            for (invitation in invitations) {
                invitation.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Creator<InviteEvent> {
        override fun createFromParcel(parcel: Parcel): InviteEvent {
            // Constructor arguments are evaluated in order, so each read consumes the next value
            // the writer emitted. A flag read inside let decides whether the following value is
            // read at all.
            return InviteEvent(
                parcel.readLong(),
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else RSVPData.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                if (parcel.readInt() == 0) null else {
                    // With a flag of 1 and a size of 3, this allocates capacity 3 and loops three
                    // times; a size of 0 yields an empty list rather than null.
                    val size = parcel.readInt()
                    val list = ArrayList<Invitation>(size)
                    var i = 0
                    // each call reads one item into the list and returns the advanced index
                    while (i != size) {
                        list.add(Invitation.CREATOR.createFromParcel(parcel)); i++
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<InviteEvent?> {
            return arrayOfNulls(size)
        }
    }
}

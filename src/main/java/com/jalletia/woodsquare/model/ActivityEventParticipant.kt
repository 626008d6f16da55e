/*
 * Ties a participant's from and to values, transaction id and status to an ActivityEventInfo and
 * an optional TimeSlot, and copies them through an Android Parcel. The event is written inline by
 * its own writeToParcel, so a participant's parcel contains the whole event record nested between
 * the transaction id and the slot. CREATOR must read the fields in exactly the order writeToParcel
 * writes them. It delegates to ActivityEventInfo.CREATOR and TimeSlot.CREATOR for the nested
 * parts.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class ActivityEventParticipant(
    from: Long, to: Long, transactionId: String?, activityEvent: ActivityEventInfo,
    activityEventTimeSlot: TimeSlot?, status: String?
) : Parcelable {
    private val from: Long
    private val to: Long
    private val transactionId: String?
    private val activityEvent: ActivityEventInfo
    private val activityEventTimeSlot: TimeSlot?
    private val status: String?
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(from)
        dest.writeLong(to)
        dest.writeString(transactionId)
        // The event is written mid-stream with no length or null marker, so ActivityEventInfo's
        // writer and CREATOR must agree exactly, or the time-slot flag and status after it are
        // misread.
        activityEvent.writeToParcel(dest, flags)
        // The optional slot is preceded by 1 when present and 0 when absent; on 0 no TimeSlot data
        // is written, and the reader goes straight to status.
        if (activityEventTimeSlot == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            activityEventTimeSlot.writeToParcel(dest, flags)
        }
        dest.writeString(status)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityEventParticipant> =
            object : Parcelable.Creator<ActivityEventParticipant> {
                override fun createFromParcel(`in`: Parcel): ActivityEventParticipant {
                    val from: Long = `in`.readLong()
                    val to: Long = `in`.readLong()
                    val transactionId: String? = `in`.readString()
                    val activityEvent: ActivityEventInfo = ActivityEventInfo.CREATOR.createFromParcel(`in`)
                    val activityEventTimeSlot: TimeSlot?
                    val hasActivityEventTimeSlot = `in`.readInt() != 0
                    activityEventTimeSlot = if (hasActivityEventTimeSlot) {
                        TimeSlot.CREATOR.createFromParcel(`in`)
                    } else {
                        null
                    }
                    val status: String? = `in`.readString()
                    return ActivityEventParticipant(
                        from, to, transactionId, activityEvent, activityEventTimeSlot, status
                    )
                }

                override fun newArray(size: Int): Array<ActivityEventParticipant?> {
                    return arrayOfNulls(size)
                }
            }
    }

    init {
        this.from = from
        this.to = to
        this.transactionId = transactionId
        this.activityEvent = activityEvent
        this.activityEventTimeSlot = activityEventTimeSlot
        this.status = status
    }
}

/*
 * Parcels a notification record: ids and timestamps as longs; creator, updater, user, type,
 * subject and message as strings; and the hidden and acknowledged flags as ints. createFromParcel
 * mirrors writeToParcel position by position, so any field change must be made in both.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

/**
 * isAcknowledge is the only var, so it can be changed after creation, while every other field
 * stays fixed.
 */
class Notification(val id: Long, val createdDate: Long,  val createdBy: String, val updatedDate: Long,
    val updatedBy: String, val userId: String, val targetCondoId: Long, val pushMessageType: String,
    val subject: String, val message: String, val hidden: Boolean, var isAcknowledge: Boolean) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(createdDate)
        parcel.writeString(createdBy)
        parcel.writeLong(updatedDate)
        parcel.writeString(updatedBy)
        parcel.writeString(userId)
        parcel.writeLong(targetCondoId)
        parcel.writeString(pushMessageType)
        parcel.writeString(subject)
        parcel.writeString(message)
        // Booleans become 1 or 0, and the reader maps any non-zero int back to true.
        parcel.writeInt(if(hidden) 1 else 0)
        parcel.writeInt(if(isAcknowledge) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel) : Notification {
            return Notification(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0

            )
        }

        override fun newArray(size: Int): Array<Notification?>{
            return arrayOfNulls(size)
        }
    }
}

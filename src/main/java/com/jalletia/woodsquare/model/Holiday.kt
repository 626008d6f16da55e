/*
 * Holds one holiday's id, name, date and remark, and flattens them into a Parcel in a fixed order
 * that CREATOR reads back field by field.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

class Holiday(
    private val id: Long?,
    val name: String?,
    val holidayDate: String?,
    private val remark: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = id
        // The nullable id gets a flag in front: 0 means null, and 1 means the long follows,
        // because a Parcel long has no null value.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeLong(id)
        }
        parcel.writeString(name)
        parcel.writeString(holidayDate)
        parcel.writeString(remark)
    }

    companion object CREATOR : Creator<Holiday> {
        override fun createFromParcel(parcel: Parcel): Holiday {
            return Holiday(parcel.readInt().let { if (it == 0) null else parcel.readLong() }, parcel.readString(), parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Holiday?> {
            return arrayOfNulls(size)
        }
    }
}

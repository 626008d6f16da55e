/*
 * Carries a condo unit's id, block and unit number across a Parcel, keeping a null id distinct
 * from a present one.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The condo unit a community post belongs to.
 */
class CondoInfo(
    private val id: Long?,
    private val blockNo: String?,
    private val unitNo: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            // A 0 flag marks a null id with no long after it; a 1 is followed by the id.
            // createFromParcel reads the flag, then the id if present, then the two strings in
            // that order.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(blockNo)
        parcel.writeString(unitNo)
    }

    companion object CREATOR : Parcelable.Creator<CondoInfo> {
        override fun createFromParcel(parcel: Parcel): CondoInfo {
            return CondoInfo(if (parcel.readInt() == 0) null else parcel.readLong(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CondoInfo?> = arrayOfNulls(size)
    }
}

/*
 * Parcels a condo as its id, name, code and estate type, in that order; createFromParcel reads
 * them back in the same order.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class Condo(val id: Long, private val name: String, private val code: String, private val estateType: String) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(code)
        out.writeString(estateType)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Condo> {
        /**
         * Each !! throws if its string reads back as null; the non-null property types keep that
         * from happening in parcels written by this class.
         */
        override fun createFromParcel(parcel: Parcel): Condo = Condo(parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int): Array<Condo?> = arrayOfNulls(size)
    }
}

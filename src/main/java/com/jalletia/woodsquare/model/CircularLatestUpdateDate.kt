/*
 * Wraps one Long timestamp so it can travel in a Parcel: writeToParcel writes it as a single long,
 * and CREATOR reads that long back to rebuild the object.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class CircularLatestUpdateDate(private val latestUpdateDate: Long) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(latestUpdateDate)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CircularLatestUpdateDate> {
        override fun createFromParcel(parcel: Parcel): CircularLatestUpdateDate = CircularLatestUpdateDate(parcel.readLong())
        override fun newArray(size: Int): Array<CircularLatestUpdateDate?> = arrayOfNulls(size)
    }
}

/*
 * Wraps a single mutable count so it can travel through a Parcel as one int, which writeToParcel
 * writes and createFromParcel reads back.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class NotiCount(var count: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
    }

    companion object CREATOR : Parcelable.Creator<NotiCount> {
        override fun createFromParcel(parcel: Parcel): NotiCount {
            return NotiCount(parcel.readInt())
        }

        override fun newArray(size: Int): Array<NotiCount?> {
            return arrayOfNulls(size)
        }
    }

}

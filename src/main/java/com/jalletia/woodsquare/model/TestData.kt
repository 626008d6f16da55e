/*
 * Parcels no state: writing puts a single int 1 into the Parcel, and reading consumes one int and
 * discards it, which keeps the Parcel position aligned for whatever is read next.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class TestData() : Parcelable {
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TestData> {
        override fun createFromParcel(parcel: Parcel): TestData {
            return TestData(parcel)
        }

        override fun newArray(size: Int): Array<TestData?> {
            return arrayOfNulls(size)
        }
    }
}

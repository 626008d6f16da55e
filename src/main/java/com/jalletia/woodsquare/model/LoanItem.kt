/*
 * Holds three strings for a loan entry and moves them through a Parcel in name, building, status
 * order.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class LoanItem(var name: String, var building: String, var status: String) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(building)
        parcel.writeString(status)
    }

    companion object CREATOR : Parcelable.Creator<LoanItem> {
        /**
         * All three strings are asserted non-null with !!, matching the non-null properties that
         * writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel): LoanItem{
            return LoanItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }
        override fun newArray(size: Int): Array<LoanItem?> {
            return arrayOfNulls(size)
        }
    }
}

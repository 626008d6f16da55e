/*
 * Parcels a phone number as a country code, a number and an optional combined form, written and
 * read in that order.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class MobileNumber(val countryCode: String, val number: String, val numberWithCountryCode: String?) : Parcelable {
    /**
     * The no-arg form delegates to the primary constructor with empty strings, so countryCode and
     * number are never null.
     */
    constructor() : this("", "", "")
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        parcel.writeString(number)
        parcel.writeString(numberWithCountryCode)
    }

    companion object CREATOR : Parcelable.Creator<MobileNumber> {
        override fun createFromParcel(parcel: Parcel): MobileNumber {
            return MobileNumber(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MobileNumber?> {
            return arrayOfNulls(size)
        }
    }

}

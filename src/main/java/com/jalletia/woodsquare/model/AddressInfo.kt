/*
 * Holds a location as longitude, latitude, postal code and full address and copies them through an
 * Android Parcel in that order. All four values are nullable strings, including the coordinates,
 * so they pass through writeString and readString with no flags. The no-argument constructor gives
 * a default instance.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class AddressInfo(
    longitude: String?,
    latitude: String?,
    postalCode: String?,
    fullAddress: String?
) : Parcelable {
    private val longitude: String?
    private val latitude: String?
    private val postalCode: String?
    private val fullAddress: String?

    init {
        this.longitude = longitude
        this.latitude = latitude
        this.postalCode = postalCode
        this.fullAddress = fullAddress
    }

    /**
     * The secondary constructor delegates to the primary one with an empty string for every field,
     * so a default address is non-null throughout.
     */
    constructor() : this("", "", "", "")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(longitude)
        dest.writeString(latitude)
        dest.writeString(postalCode)
        dest.writeString(fullAddress)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressInfo> = object : Parcelable.Creator<AddressInfo> {
            // The four reads match the write order; a field written as null comes back as null,
            // which the nullable parameters accept.
            override fun createFromParcel(`in`: Parcel): AddressInfo {
                return AddressInfo(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<AddressInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}

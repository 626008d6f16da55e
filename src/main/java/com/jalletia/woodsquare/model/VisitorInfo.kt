/*
 * Carries one visitor record through a Parcel, with writeToParcel and the Parcel constructor
 * walking the seven fields in the same order.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class VisitorInfo(
    val id: Long,
    private var emailAddress: String,
    private var registrationDate: Long,
    private var enabled: Boolean,
    val installationId: String,
    val errorCode: String?,
    private var mobileNumber: String?
) : Parcelable {
    /**
     * emailAddress and installationId are read with !!, so a null string in either slot throws
     * NullPointerException. errorCode and mobileNumber may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(emailAddress)
        parcel.writeLong(registrationDate)
        // enabled travels as an int, 1 for true and 0 for false, and the reader treats any nonzero
        // int as true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(installationId)
        parcel.writeString(errorCode)
        parcel.writeString(mobileNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisitorInfo> {
        override fun createFromParcel(parcel: Parcel): VisitorInfo {
            return VisitorInfo(parcel)
        }

        override fun newArray(size: Int): Array<VisitorInfo?> {
            return arrayOfNulls(size)
        }
    }
}

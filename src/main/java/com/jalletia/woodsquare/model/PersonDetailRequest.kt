/*
 * Puts the editable profile fields into a Parcel and reads them back in the same order.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The person details sent when the profile is edited (the writable part of PersonDetails).
 */
data class PersonDetailRequest(
    val name: String?,
    val displayName: String?,
    val email: String?,
    val mobileNumber: MobileNumber,
    val phone: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(displayName)
        parcel.writeString(email)
        // mobileNumber is non-null, so it is written with no presence flag. createFromParcel hands
        // the parcel straight to MobileNumber's creator, and phone is read only after whatever
        // that creator consumes, so MobileNumber's write and read must cover the same fields.
        mobileNumber.writeToParcel(parcel, flags)
        parcel.writeString(phone)
    }

    companion object CREATOR : Parcelable.Creator<PersonDetailRequest> {
        override fun createFromParcel(parcel: Parcel): PersonDetailRequest {
            return PersonDetailRequest(
                parcel.readString(), parcel.readString(), parcel.readString(),
                MobileNumber.CREATOR.createFromParcel(parcel), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PersonDetailRequest?> = arrayOfNulls(size)
    }
}

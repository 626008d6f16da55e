/*
 * Writes an account holder's id, names, contact fields and optional mobile number into a Parcel
 * and rebuilds them from it. The field order in writeToParcel and createFromParcel has to match
 * exactly.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The person behind an account (AccountInfo / TenantAccount): names, email and phone numbers.
 */
class PersonDetails(
    val id: Long,
    val name: String?,
    val displayName: String?,
    val username: String?,
    val email: String?,
    val mobileNumber: MobileNumber?,
    val phone: String?,
    val contactNumber: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(displayName)
        parcel.writeString(username)
        parcel.writeString(email)
        // A null number is written as a lone 0; otherwise a 1 comes before the number's own
        // fields. createFromParcel reads the flag first to decide whether to call MobileNumber's
        // creator before reading phone and contactNumber.
        if (mobileNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mobileNumber.writeToParcel(parcel, flags)
        }
        parcel.writeString(phone)
        parcel.writeString(contactNumber)
    }

    companion object CREATOR : Parcelable.Creator<PersonDetails> {
        override fun createFromParcel(parcel: Parcel): PersonDetails {
            // Kotlin evaluates these arguments left to right, which keeps the reads in write
            // order.
            return PersonDetails(
                parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                if (parcel.readInt() == 0) null else MobileNumber.CREATOR.createFromParcel(parcel),
                parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PersonDetails?> = arrayOfNulls(size)
    }
}

/*
 * Request payload pairing an account id with a PersonDetailRequest, comparable by value and copied
 * through an Android Parcel. The parcel holds the id, followed by whatever the nested request
 * writes for itself, and CREATOR reads them back in that order.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class AccountInfoRequest(private val id: Long, private val personDetails: PersonDetailRequest) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        personDetails.writeToParcel(out, flags)
    }

    /**
     * Two requests are equal when their ids match and their person details are equal by
     * PersonDetailRequest's own equals; hashCode uses the same two fields, so equal objects hash
     * alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AccountInfoRequest) return false

        if (id != other.id) return false
        if (personDetails != other.personDetails) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Multiplying by 31 mixes the two hashes; for example, an id hash of 5 and a detail hash
        // of 2 give 31 * 5 + 2 = 157.
        result = 31 * result + personDetails.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccountInfoRequest(id=$id, personDetails=$personDetails)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountInfoRequest> = object : Parcelable.Creator<AccountInfoRequest> {
            override fun createFromParcel(`in`: Parcel): AccountInfoRequest {
                return AccountInfoRequest(
                    `in`.readLong(), PersonDetailRequest.CREATOR.createFromParcel(`in`)
                )
            }

            override fun newArray(size: Int): Array<AccountInfoRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds an id, user name, full name and access type, and passes them through a Parcel as one long
 * followed by three strings, read back in the order they are written.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class Authentication (
    var id: Long,
    var userName: String,
    var fullName: String,
    private var accessType: String
) :Parcelable {

    companion object CREATOR : Parcelable.Creator<Authentication> {
        override fun createFromParcel(parcel: Parcel): Authentication {
            return with(parcel) {
                return Authentication(
                        readLong(),
                        readString(),
                        readString(),
                        readString()
                )
            }
        }

        override fun newArray(size: Int): Array<Authentication?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Keep this order in step with createFromParcel; swapping two of the strings would silently
     * swap their values on the reading side.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeLong(id)
        writeString(userName)
        writeString(fullName)
        writeString(accessType)
    }

}

/*
 * Moves an installation id and an invitation code through a Parcel as two strings, written and
 * read in that order. Either may be null, because writeString and readString carry nulls without a
 * separate flag.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class VisitorInvitationCode(
    private var installationId: String?,
    private var invitationCode: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(installationId)
        parcel.writeString(invitationCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisitorInvitationCode> {
        override fun createFromParcel(parcel: Parcel): VisitorInvitationCode {
            return VisitorInvitationCode(parcel)
        }

        override fun newArray(size: Int): Array<VisitorInvitationCode?> {
            return arrayOfNulls(size)
        }
    }
}

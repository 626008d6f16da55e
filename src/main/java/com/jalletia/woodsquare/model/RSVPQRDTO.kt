/*
 * Wraps one nullable string and moves it through a Parcel as a single writeString and readString
 * pair, so a null content comes back as null. RSVPPublicDTO nests it as its QR access entry.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class RSVPQRDTO constructor(
    private var content: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RSVPQRDTO> {
        override fun createFromParcel(parcel: Parcel): RSVPQRDTO {
            return RSVPQRDTO(parcel)
        }

        override fun newArray(size: Int): Array<RSVPQRDTO?> {
            return arrayOfNulls(size)
        }
    }

}

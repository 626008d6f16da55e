package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One kind of access (facial or mobile) granted with an RSVP: whether it is enabled and its status.
 */
class RSVPAccessDTO(
    private var enabled: Boolean?,
    private var status: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enabled!!) 1 else 0)
        }
        parcel.writeString(status)
    }

    companion object CREATOR : Parcelable.Creator<RSVPAccessDTO> {
        override fun createFromParcel(parcel: Parcel): RSVPAccessDTO {
            return RSVPAccessDTO(if (parcel.readInt() == 0) null else parcel.readInt() != 0, parcel.readString())
        }

        override fun newArray(size: Int): Array<RSVPAccessDTO?> = arrayOfNulls(size)
    }
}

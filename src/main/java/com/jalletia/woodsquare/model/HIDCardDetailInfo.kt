/*
 * Parcels card detail data in which every field is nullable. Strings rely on writeString's own
 * null support, while the Long id and the two Boolean flags each get a presence int before their
 * value. Writer and reader follow the same order, from id first to emailNotify last.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class HIDCardDetailInfo(
    private var id: Long?,
    private var cardNo: String?,
    private var credentialId: String?,
    private var active: Boolean?,
    private var type: String?,
    private var deviceId: String?,
    private var invitationToken: String?,
    private var emailNotify: Boolean?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (id == null) writeInt(0) else {
                writeInt(1); writeLong(id!!)
            }
            writeString(cardNo)
            writeString(credentialId)
            // active and emailNotify are vars, hence the !! after the null check. Each one becomes
            // 0, or 1 followed by 1 or 0.
            if (active == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (active!!) 1 else 0)
            }
            writeString(type)
            writeString(deviceId)
            writeString(invitationToken)
            if (emailNotify == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (emailNotify!!) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HIDCardDetailInfo> {
        override fun createFromParcel(parcel: Parcel): HIDCardDetailInfo {
            return HIDCardDetailInfo(parcel)
        }

        override fun newArray(size: Int): Array<HIDCardDetailInfo?> {
            return arrayOfNulls(size)
        }
    }
}

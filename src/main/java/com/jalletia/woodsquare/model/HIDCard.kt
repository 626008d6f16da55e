/*
 * Parcels a card record with invitation details, start and expiration times, card identifiers and
 * an optional enabled flag. The nullable id and enabled each get a presence int first, while the
 * two times are plain longs. HIDCardDetail reuses this layout unchanged.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class HIDCard(
    private var id: Long?,
    private var invitationId: String?,
    val invitationCode: String?,
    val invitationStatus: String?,
    private var startDate: Long,
    private var expirationDate: Long,
    private var cardNumber: String?,
    private var partNumber: String?,
    private var credentialId: String?,
    val enabled: Boolean?,
    private var sync: String?,
    val appVersion: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // id is a var, so !! follows the null check in place of a smart cast.
            if (id == null) writeInt(0) else {
                writeInt(1); writeLong(id!!)
            }
            writeString(invitationId)
            writeString(invitationCode)
            writeString(invitationStatus)
            writeLong(startDate)
            writeLong(expirationDate)
            writeString(cardNumber)
            writeString(partNumber)
            writeString(credentialId)
            // Written as 0, or as 1 followed by 1 or 0, mirroring the reader's let block.
            if (enabled == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (enabled) 1 else 0)
            }
            writeString(sync)
            writeString(appVersion)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HIDCard> {
        override fun createFromParcel(parcel: Parcel): HIDCard {
            return HIDCard(parcel)
        }

        override fun newArray(size: Int): Array<HIDCard?> {
            return arrayOfNulls(size)
        }
    }
}

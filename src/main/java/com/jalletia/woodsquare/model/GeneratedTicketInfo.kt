/*
 * Parcels a record made of an id, an email, four optional flags and a required TenantAccount. The
 * four flags share the same tri-state encoding. The TenantAccount is written last with no presence
 * marker, so TenantAccount.CREATOR reads it back unconditionally.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class GeneratedTicketInfo(
    private val id: Long,
    private val emailAddress: String?,
    private val enabled: Boolean?,
    private val updateNeeded: Boolean?,
    private val inCharge: Boolean?,
    private val activationRequested: Boolean?,
    private val tenantAccount: TenantAccount
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        TenantAccount.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeString(emailAddress)
            writeInt(if (enabled == null) 0 else {
                writeInt(1)
                if (enabled) 1 else 0
            })
            writeInt(if (updateNeeded == null) 0 else {
                writeInt(1)
                if (updateNeeded) 1 else 0
            })
            writeInt(if (inCharge == null) 0 else {
                writeInt(1)
                if (inCharge) 1 else 0
            })
            writeInt(if (activationRequested == null) 0 else {
                writeInt(1)
                if (activationRequested) 1 else 0
            })
            // tenantAccount is non-null, so its fields are appended directly. TenantAccount's
            // writer and its CREATOR must use the same number of values, or every read after them
            // goes wrong.
            tenantAccount.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GeneratedTicketInfo> {
        override fun createFromParcel(parcel: Parcel): GeneratedTicketInfo {
            return GeneratedTicketInfo(parcel)
        }

        override fun newArray(size: Int): Array<GeneratedTicketInfo?> {
            return arrayOfNulls(size)
        }
    }
}

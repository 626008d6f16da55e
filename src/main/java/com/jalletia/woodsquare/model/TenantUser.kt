/*
 * Serializes a tenant user record, with its Tenant, to an Android Parcel and back. writeToParcel
 * and the Parcel constructor must keep exactly the same field order, since a Parcel carries no
 * field names.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class TenantUser(
    val id: Long,
    val emailAddress: String,
    val companyName: String,
    val directoryLogoPath: String,
    val enabled: Boolean,
    val inCharge: Boolean,
    val activationRequested: Boolean,
    val isCompanyAdmin: Boolean,
    val isCompanyContact: Boolean,
    val isCarparkAdmin: Boolean,
    var agreePromoEmail: Boolean,
    val tenant: Tenant
) : Parcelable {

    /**
     * The three strings are asserted non-null, so a Parcel holding null in those slots throws
     * here; any non-zero int decodes as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        Tenant.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(emailAddress)
        parcel.writeString(companyName)
        parcel.writeString(directoryLogoPath)
        // Each boolean is stored as an int, 1 for true and 0 for false, in declared order, so
        // agreePromoEmail true writes 1 as the seventh flag.
        parcel.writeInt(if(enabled) 1 else 0 )
        parcel.writeInt(if(inCharge) 1 else 0 )
        parcel.writeInt(if(activationRequested) 1 else 0 )
        parcel.writeInt(if(isCompanyAdmin) 1 else 0 )
        parcel.writeInt(if(isCompanyContact) 1 else 0 )
        parcel.writeInt(if(isCarparkAdmin) 1 else 0 )
        parcel.writeInt(if(agreePromoEmail) 1 else 0 )
        // Tenant is written inline last, with no presence flag, because the constructor reads it
        // unconditionally.
        tenant.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TenantUser> {
        override fun createFromParcel(parcel: Parcel): TenantUser {
            return TenantUser(parcel)
        }

        override fun newArray(size: Int): Array<TenantUser?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries an issuer's account record through a Parcel, including an embedded TenantAccount and
 * several optional flags. writeToParcel encodes each nullable Boolean or Long with a leading
 * marker int, and CREATOR consumes the identical sequence. The two methods therefore form one wire
 * layout that must stay in step field by field.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class IssuedBy(val id: Long, val emailAddress: String?, val enabled: Boolean?, val updateNeeded: Boolean?, val inCharge: Boolean?,
               val activationRequested: Boolean?, val lastActivationDate: Long?, val tenantAccount: TenantAccount,
               val isCompanyAdmin: Boolean?, val isCompanyContact: Boolean?, val isCarparkAdmin: Boolean?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a presence flag (0 = null, 1 = present) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(emailAddress)
        if (enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present false becomes 1 then 0, a present true becomes 1 then 1, and null becomes
            // just 0, so every optional Boolean takes one or two ints.
            parcel.writeInt(if (enabled) 1 else 0)
        }
        if (updateNeeded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (updateNeeded) 1 else 0)
        }
        if (inCharge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (inCharge) 1 else 0)
        }
        if (activationRequested == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (activationRequested) 1 else 0)
        }
        if (lastActivationDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(lastActivationDate)
        }
        // TenantAccount is written inline with no type marker, so the reader must call
        // TenantAccount.CREATOR at exactly this position, between lastActivationDate and
        // isCompanyAdmin.
        tenantAccount.writeToParcel(parcel, flags)
        if (isCompanyAdmin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCompanyAdmin) 1 else 0)
        }
        if (isCompanyContact == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCompanyContact) 1 else 0)
        }
        if (isCarparkAdmin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCarparkAdmin) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<IssuedBy> {
        /**
         * Each optional field reads its marker first, and only a non-zero marker triggers a second
         * read, which keeps the parcel cursor aligned with what writeToParcel emitted. For
         * instance, the ints 1, 0, 0 yield enabled = false and updateNeeded = null.
         */
        override fun createFromParcel(parcel: Parcel): IssuedBy {
            return IssuedBy(
                parcel.readLong(),
                parcel.readString(),
                if(parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if(parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if(parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if(parcel.readInt() != 0 ) parcel.readInt() != 0 else null,
                if(parcel.readInt() != 0 ) parcel.readLong() else null,
                TenantAccount.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() != 0 ) parcel.readInt() != 0 else null,
                if(parcel.readInt() != 0 ) parcel.readInt() != 0 else null,
                if(parcel.readInt() != 0 ) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<IssuedBy?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Packs a tenant unit id and two optional nested objects into an Android Parcel and rebuilds it in
 * the same order. Each optional object is preceded by an int flag: 0 means absent, and 1 means
 * present.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class TenantUnit(
    val id: Long,
    val condoUnit: CondoUnit?,
    val acExtensionTimeSlotGroup: TimeSlotGroup?
) : Parcelable {

    /**
     * Reads fields in write order; a zero flag yields null and skips the nested read, while any
     * other value parses the nested object that directly follows it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt().takeIf { it != 0 }
            ?.let { CondoUnit.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }
            ?.let { TimeSlotGroup.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        if (condoUnit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            condoUnit.writeToParcel(parcel, flags)
        }
        if (acExtensionTimeSlotGroup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            acExtensionTimeSlotGroup.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TenantUnit> {
        override fun createFromParcel(parcel: Parcel): TenantUnit {
            return TenantUnit(parcel)
        }

        override fun newArray(size: Int): Array<TenantUnit?> {
            return arrayOfNulls(size)
        }
    }
}

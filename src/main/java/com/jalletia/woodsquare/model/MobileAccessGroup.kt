/*
 * Parcels an access-group entry whose fields are mostly nullable strings, plus an id, a selection
 * flag and an installation id. writeToParcel and CREATOR share one positional layout, so adding or
 * reordering a field needs the same change in both.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class MobileAccessGroup(var id: Long, var name:String?, var description: String?,
                        var tenantName: String?, var unitNo : String?, var isSelected: Boolean, var installationId: String,
                        var sync: String?, var eventStartDate: String?): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(tenantName)
        parcel.writeString(unitNo)
        // isSelected travels as an int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        parcel.writeInt(if(isSelected) 1 else 0)
        parcel.writeString(installationId)
        parcel.writeString(sync)
        parcel.writeString(eventStartDate)

    }

    companion object CREATOR : Parcelable.Creator<MobileAccessGroup> {
        /**
         * installationId is the only string asserted with !!, matching its non-null type.
         */
        override fun createFromParcel(parcel: Parcel): MobileAccessGroup {
            return MobileAccessGroup(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MobileAccessGroup?> {
            return arrayOfNulls(size)
        }
    }
}

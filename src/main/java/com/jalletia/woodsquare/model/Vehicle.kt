/*
 * Parcels a vehicle record whose fields are all nullable. Each nullable numeric field takes an int
 * presence flag, written as 1 followed by the value or as a lone 0, while strings are written
 * directly.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class Vehicle(
    var vehicleNo: String?,
    var iuNumber: String?,
    var version: Int?,
    var id: Long?,
    var createdDate: Long?,
    var createdBy: String?,
    var updatedDate: Long?,
    var updatedBy: String?,
    var type: String?,
    var registeredEmail: String?,
    var currentMonthUpdateCount: String?
) : Parcelable {

    /**
     * Fills every field with an empty string or zero rather than null, so a freshly made Vehicle
     * parcels each numeric field with flag 1.
     */
    constructor() : this("", "", 0, 0, 0, "", 0, "", "", "", "")

    /**
     * Reads follow write order: for example, version 3 was written as 1 then 3 and comes back as
     * 3, while a null version was written as a lone 0 and the value read is skipped.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vehicleNo)
        parcel.writeString(iuNumber)
        // version and the other flagged fields are mutable properties, which Kotlin cannot
        // smart-cast after the null check, so !! unwraps the value inside each else branch.
        if (version == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(version!!)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        if (createdDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createdDate!!)
        }
        parcel.writeString(createdBy)
        if (updatedDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(updatedDate!!)
        }
        parcel.writeString(updatedBy)
        parcel.writeString(type)
        parcel.writeString(registeredEmail)
        parcel.writeString(currentMonthUpdateCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Vehicle> {
        override fun createFromParcel(parcel: Parcel): Vehicle {
            return Vehicle(parcel)
        }

        override fun newArray(size: Int): Array<Vehicle?> {
            return arrayOfNulls(size)
        }
    }
}

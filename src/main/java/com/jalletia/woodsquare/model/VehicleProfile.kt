/*
 * Holds one vehicle profile record and carries it through an Android Parcel. writeToParcel writes
 * the fields in constructor order, and the Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order. Nullable numbers, booleans and the
 * nested TenantUser are preceded by an int presence flag, strings rely on Parcel's own null
 * handling, and the vehicle list is prefixed by its size. Any change to a field's position or
 * encoding must be made the same way in both methods, or every later field is read from the wrong
 * offset.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class VehicleProfile(
    private var version: Long?,
    val id: Long?,
    private var createdDate: Long?,
    private var createdBy: String?,
    private var updatedDate: Long?,
    private var updatedBy: String,
    val referenceName: String,
    private var enabled: Boolean?,
    private var epsExpiredDate: String?,
    val vehicleType: String?,
    val vehicles: ArrayList<Vehicle>,
    val iuNumbers: String?,
    private var tenantUser: TenantUser?,
    val vehicleNumbers: String?,
    private var currentMonthUpdateCount: Int?,
    val monthlyRate: String?,
    val isEditable: Boolean?
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes, where a leading int of 0 yields null and
     * anything else means the value follows. updatedBy and referenceName are asserted non-null
     * with !!, so a parcel holding null in either slot throws NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { size ->
            ArrayList<Vehicle>(size).apply { repeat(size) { add(Vehicle.CREATOR.createFromParcel(parcel)) } }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else TenantUser.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * flags is passed unchanged to every nested Vehicle and TenantUser write.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        val version = this.version
        if (version == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(version)
        }
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        val createdDate = this.createdDate
        if (createdDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createdDate)
        }
        parcel.writeString(createdBy)
        val updatedDate = this.updatedDate
        if (updatedDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(updatedDate)
        }
        parcel.writeString(updatedBy)
        parcel.writeString(referenceName)
        val enabled = this.enabled
        if (enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans take two ints: enabled = false writes 1 then 0, true writes 1 then 1, and
            // null writes a single 0.
            parcel.writeInt(if (enabled) 1 else 0)
        }
        parcel.writeString(epsExpiredDate)
        parcel.writeString(vehicleType)
        val vehicles = this.vehicles
        // The count comes first so the reader can size the ArrayList and call Vehicle.CREATOR that
        // many times. An empty list writes just 0 and no entries.
        parcel.writeInt(vehicles.size)
        for (vehicle in vehicles) {
            vehicle.writeToParcel(parcel, flags)
        }
        parcel.writeString(iuNumbers)
        val tenantUser = this.tenantUser
        if (tenantUser == null) {
            parcel.writeInt(0)
        } else {
            // The flag precedes TenantUser's own fields, which matches the reader calling
            // TenantUser.CREATOR only after a nonzero flag.
            parcel.writeInt(1)
            tenantUser.writeToParcel(parcel, flags)
        }
        parcel.writeString(vehicleNumbers)
        val currentMonthUpdateCount = this.currentMonthUpdateCount
        if (currentMonthUpdateCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentMonthUpdateCount)
        }
        parcel.writeString(monthlyRate)
        val isEditable = this.isEditable
        if (isEditable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEditable) 1 else 0)
        }
    }

    /**
     * Returns 0, declaring no special objects such as file descriptors in the written data.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable machinery can find it. newArray returns an array of
     * nulls with the requested length.
     */
    companion object CREATOR : Parcelable.Creator<VehicleProfile> {
        override fun createFromParcel(parcel: Parcel): VehicleProfile {
            return VehicleProfile(parcel)
        }

        override fun newArray(size: Int): Array<VehicleProfile?> {
            return arrayOfNulls(size)
        }
    }
}

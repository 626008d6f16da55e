/*
 * Carries a reference name, vehicle type and vehicle list through a Parcel. The two strings are
 * written first, then a size-prefixed list of Vehicle entries, and the Parcel constructor reads
 * them back in the same order.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class VehicleProfileReq(
    private var referenceName: String?,
    private var vehicleType: String?,
    private var vehicles: ArrayList<Vehicle>
) : Parcelable {
    /**
     * Starts with empty strings and an empty list, which writeToParcel encodes as two empty
     * strings followed by a count of 0.
     */
    constructor() : this(
        "",
        "",
        ArrayList<Vehicle>()
    )

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { size ->
            ArrayList<Vehicle>(size).apply { repeat(size) { add(Vehicle.CREATOR.createFromParcel(parcel)) } }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(referenceName)
        parcel.writeString(vehicleType)
        val vehicles = this.vehicles
        parcel.writeInt(vehicles.size)
        for (vehicle in vehicles) {
            vehicle.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleProfileReq> {
        override fun createFromParcel(parcel: Parcel): VehicleProfileReq {
            return VehicleProfileReq(parcel)
        }

        override fun newArray(size: Int): Array<VehicleProfileReq?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds a list of CondoUnit and a list of BookingTimeSlot and copies both through an Android
 * Parcel as length-prefixed lists, units first. Each element is written by its own writeToParcel
 * and rebuilt by its type's CREATOR, so this class depends on those types keeping their writer and
 * reader in step.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class AirconExtensionCreateRequest(
    condoUnits: List<CondoUnit>,
    timeSlots: List<BookingTimeSlot>
) : Parcelable {
    private var condoUnits: List<CondoUnit>
    private var timeSlots: List<BookingTimeSlot>
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each list writes its size and then every element; for example, two units and one slot
        // give 2, unit, unit, 1, slot.
        dest.writeInt(condoUnits.size)
        for (condoUnit in condoUnits) {
            condoUnit.writeToParcel(dest, flags)
        }
        dest.writeInt(timeSlots.size)
        for (timeSlot in timeSlots) {
            timeSlot.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AirconExtensionCreateRequest> =
            object : Parcelable.Creator<AirconExtensionCreateRequest> {
                override fun createFromParcel(`in`: Parcel): AirconExtensionCreateRequest {
                    // The reader takes each count, presizes an ArrayList to it and calls the
                    // element CREATOR that many times; a count of 0 leaves the list empty and
                    // moves to the next count.
                    val condoUnitsSize: Int = `in`.readInt()
                    val condoUnits = ArrayList<CondoUnit>(condoUnitsSize)
                    for (i in 0 until condoUnitsSize) {
                        val condoUnit: CondoUnit = CondoUnit.CREATOR.createFromParcel(`in`)
                        condoUnits.add(condoUnit)
                    }
                    val timeSlotsSize: Int = `in`.readInt()
                    val timeSlots = ArrayList<BookingTimeSlot>(timeSlotsSize)
                    for (i in 0 until timeSlotsSize) {
                        val timeSlot: BookingTimeSlot = BookingTimeSlot.CREATOR.createFromParcel(`in`)
                        timeSlots.add(timeSlot)
                    }
                    return AirconExtensionCreateRequest(
                        condoUnits, timeSlots
                    )
                }

                override fun newArray(size: Int): Array<AirconExtensionCreateRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * The init block stores the list references exactly as passed, so the object shares them with
     * the caller.
     */
    init {
        this.condoUnits = condoUnits
        this.timeSlots = timeSlots
    }
}

/*
 * Holds a facility's details, including an optional group object, and writes them to an Android
 * Parcel in constructor order. CREATOR reads the fields back in that same order. The nullable
 * Boolean and the nested FacilityGroup each carry an int presence flag, so the reader knows
 * whether a value follows.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class Facility(
    private val id: Long,
    private val name: String?,
    private val code: String?,
    private val active: Boolean?,
    private val rateDtType: String?,
    private val imageFilePath: String?,
    private val latestRate: String?,
    private val facilityGroup: FacilityGroup?,
    private val facilityTerms: String?,
    private val note: String?,
    private val timeSlotGroupCode: String?
) : Parcelable {

    fun getFacilityGroup(): FacilityGroup? {
        return facilityGroup
    }

    fun getFacilityTerms(): String? {
        return facilityTerms
    }

    fun getId(): Long {
        return id
    }

    fun getName(): String? {
        return name
    }

    fun getNote(): String? {
        return note
    }

    fun getTimeSlotGroupCode(): String? {
        return timeSlotGroupCode
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(code)

        if (active == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Example: active false writes 1, 0, and active null writes only 0.
            out.writeInt(if (active) 1 else 0)
        }

        out.writeString(rateDtType)
        out.writeString(imageFilePath)
        out.writeString(latestRate)

        if (facilityGroup == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The group's fields are written inline by its own writeToParcel and read back through
            // FacilityGroup.CREATOR.
            facilityGroup.writeToParcel(out, flags)
        }

        out.writeString(facilityTerms)
        out.writeString(note)
        out.writeString(timeSlotGroupCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Facility> =
            object : Parcelable.Creator<Facility> {
                override fun createFromParcel(parcel: Parcel): Facility {
                    // The active flag goes through takeIf. A 0 flag becomes null, so let is
                    // skipped and no second int is read. A non-zero flag lets let read the value
                    // int and compare it with 0. The group flag likewise decides whether
                    // FacilityGroup.CREATOR consumes the group's fields.
                    return Facility(
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) FacilityGroup.CREATOR.createFromParcel(parcel) else null,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<out Facility?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

/*
 * Carries one aircon extension request between Android components by flattening it into a Parcel
 * and rebuilding it from one. writeToParcel emits the fields in a fixed sequence, and
 * CREATOR.createFromParcel reads them back in exactly that sequence, so the two must change
 * together: a field inserted in one and not the other shifts every later read. Nested condo units,
 * time slots and the activity record are written by their own writeToParcel and read by their own
 * CREATOR. Optional values that are not strings are preceded by an int presence marker.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The counts, hours and cost totals are held as strings, so they travel through the Parcel with
 * writeString and readString like the text fields.
 */
class AirconExtensionRequest (
    val id: Long,
    var condoUnits: List<CondoUnit>,
    var timeSlots: List<BookingTimeSlot>,
    var activityRecord: ActivityRecord?,
    var requestNo: String?,
    private var rates: String?,
    private var fcuRates: String?,
    var status: String?,
    private val contactNo: String?,
    private val contactEmail: String?,
    private val contactPerson: String?,
    private val tenantName: String?,
    val statusDesc: String?,
    private val unitNos: String?,
    private val totalHours: String?,
    private val totalUnits: String?,
    private val totalAHUUnits: String?,
    private val totalFCUUnits: String?,
    private val totalCost: String?,
    private val createdBy: String?,
    val updatedBy: String?,
    val cancellableByTenantUser : Boolean?,
    private var extensionStartTime : Long?,
): Parcelable {

    companion object CREATOR : Parcelable.Creator<AirconExtensionRequest> {

        override fun createFromParcel(parcel: Parcel): AirconExtensionRequest = with(parcel) {
            // Arguments are evaluated in the order written, which is what consumes the Parcel in
            // write order. Each list is read as an int count followed by that many elements, so a
            // count of 2 builds two objects with the element's CREATOR.
            AirconExtensionRequest(
                readLong(),
                readInt().let { size ->
                    ArrayList<CondoUnit>(size).also { list ->
                        repeat(size) { list.add(CondoUnit.CREATOR.createFromParcel(parcel)) }
                    }
                },
                readInt().let { size ->
                    ArrayList<BookingTimeSlot>(size).also { list ->
                        repeat(size) { list.add(BookingTimeSlot.CREATOR.createFromParcel(parcel)) }
                    }
                },
                if (readInt() == 0) null else ActivityRecord.CREATOR.createFromParcel(parcel),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                if (readInt() == 0) null else readInt() != 0,
                if (readInt() == 0) null else readLong()
            )
        }

        override fun newArray(size: Int): Array<AirconExtensionRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeLong(id)
        // The size goes first so the reader knows how many elements to pull; an empty list writes
        // just 0.
        writeInt(condoUnits.size)
        condoUnits.forEach {
            it.writeToParcel(out, flags)
        }
        writeInt(timeSlots.size)
        timeSlots.forEach {
            it.writeToParcel(out, flags)
        }
        // A 0 marks a missing record and a 1 precedes its body. The !! is needed because
        // activityRecord is a var, so the null check does not smart-cast it.
        if (activityRecord == null) {
            writeInt(0)
        } else {
            writeInt(1)
            activityRecord!!.writeToParcel(out, flags)
        }
        writeString(requestNo)
        writeString(rates)
        writeString(fcuRates)
        writeString(status)
        writeString(contactNo)
        writeString(contactEmail)
        writeString(contactPerson)
        writeString(tenantName)
        writeString(statusDesc)
        writeString(unitNos)
        writeString(totalHours)
        writeString(totalUnits)
        writeString(totalAHUUnits)
        writeString(totalFCUUnits)
        writeString(totalCost)
        writeString(createdBy)
        writeString(updatedBy)
        // A nullable Boolean takes one or two ints: null writes 0, false writes 1 then 0, and true
        // writes 1 then 1, matching the nested readInt checks in createFromParcel.
        cancellableByTenantUser?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
        extensionStartTime?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
    }

    override fun describeContents() = 0
}

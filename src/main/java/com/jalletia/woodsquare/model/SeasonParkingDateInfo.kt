/*
 * Groups the quarters available for season parking requests with lists of start and end date
 * choices, plus a selected range, description, year and requested quarter, and passes all of it
 * through a Parcel. Each list is written as its size followed by each element writing itself. The
 * Parcel constructor reads the size back and then calls the element CREATOR that many times, so
 * the order and the element formats must match on both sides.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

/**
 * The defaults of 0L and empty strings apply only to the Kotlin constructor; a Parcel with a null
 * flag for startDate or endDate yields null.
 */
class SeasonParkingDateInfo constructor(
    var availableQuarterDtoList: ArrayList<QuartlySeasonParkingInfo> = arrayListOf(),
    var startDateDescAndValue: ArrayList<DateInfo> = arrayListOf(),
    var endDateDescAndValue: ArrayList<DateInfo> = arrayListOf(),
    private var startDate: Long? = 0L,
    private var endDate: Long? = 0L,
    private var desc: String? = "",
    private var year: String? = "",
    private var parkingLotRequestQuarter: String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size -> mutableListOf<QuartlySeasonParkingInfo>().apply { repeat(size) { add(QuartlySeasonParkingInfo.createFromParcel(parcel)) } }.toTypedArray().toCollection(ArrayList()) },
        parcel.readInt().let { size -> mutableListOf<DateInfo>().apply { repeat(size) { add(DateInfo.createFromParcel(parcel)) } }.toTypedArray().toCollection(ArrayList()) },
        parcel.readInt().let { size -> mutableListOf<DateInfo>().apply { repeat(size) { add(DateInfo.createFromParcel(parcel)) } }.toTypedArray().toCollection(ArrayList()) },
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // For example, two quarters write 2 and then both payloads, while an empty list writes 0,
        // which reads back as an empty ArrayList.
        writeInt(availableQuarterDtoList.size)
        availableQuarterDtoList.forEach { it.writeToParcel(out, flags) }
        writeInt(startDateDescAndValue.size)
        startDateDescAndValue.forEach { it.writeToParcel(out, flags) }
        writeInt(endDateDescAndValue.size)
        endDateDescAndValue.forEach { it.writeToParcel(out, flags) }
        // The dates use the same form as the other DTOs: 0 for null, or 1 followed by the value.
        if (startDate == null) writeInt(0) else {
            writeInt(1)
            writeLong(startDate!!)
        }
        if (endDate == null) writeInt(0) else {
            writeInt(1)
            writeLong(endDate!!)
        }
        writeString(desc)
        writeString(year)
        writeString(parkingLotRequestQuarter)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SeasonParkingDateInfo> {
        override fun createFromParcel(parcel: Parcel): SeasonParkingDateInfo {
            return SeasonParkingDateInfo(parcel)
        }

        override fun newArray(size: Int): Array<SeasonParkingDateInfo?> {
            return arrayOfNulls(size)
        }
    }
}

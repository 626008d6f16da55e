/*
 * Describes a season parking entry with an optional id, name and holiday date plus a required
 * remark, and passes it through a Parcel in field order.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class SeasonParking constructor(
    private var id: Long? = null,
    private var name: String? = null,
    private var holidayDate: String? = null,
    private var remark: String
) : Parcelable {

    /**
     * The id has a 0 or 1 presence flag before its long. remark is read with !! because
     * writeToParcel always writes it from a non-null String.
     */
    constructor(inParcel: Parcel) : this(
        if (inParcel.readInt() == 0) null else inParcel.readLong(),
        inParcel.readString(),
        inParcel.readString(),
        inParcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        if (id == null) writeInt(0) else {
            writeInt(1)
            writeLong(id!!)
        }
        writeString(name)
        writeString(holidayDate)
        writeString(remark)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SeasonParking> {
        override fun createFromParcel(parcel: Parcel): SeasonParking {
            return SeasonParking(parcel)
        }

        override fun newArray(size: Int): Array<SeasonParking?> {
            return arrayOfNulls(size)
        }
    }

}

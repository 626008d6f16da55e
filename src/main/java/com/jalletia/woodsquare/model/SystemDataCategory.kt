package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcels a category's id, code and optional name as a long and two strings; SystemData writes it
 * inline into its own parcel after a presence flag.
 */
class SystemDataCategory(private val id: Long,
                         private val code: String,
                         private val name: String?) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SystemDataCategory> {
		override fun createFromParcel(parcel: Parcel): SystemDataCategory {
			// The read order of long, string, string must match writeToParcel below, and code must
			// be present because of !!.
			return SystemDataCategory(
					parcel.readLong(),
					parcel.readString()!!,
					parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<SystemDataCategory?> {
			return arrayOfNulls(size)
		}
	}

	override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
		writeLong(id)
		writeString(code)
		writeString(name)
	}
}

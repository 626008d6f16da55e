/*
 * Parcels a system data record as code, value and three ext strings, then an optional
 * SystemDataCategory written inline after a 0/1 presence flag. createFromParcel reads the fields
 * back in that order.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class SystemData(val code: String,
                 val value: String?,
                 val ext1: String?,
                 val ext2: String?,
                 val ext3: String?,
                 private val category: SystemDataCategory?) : Parcelable {
	/** PUBLIC or PRIVATE (Constants.FloorGuideAccess); read by the floor guide, filled from the JSON. */
	val access: String? = null

	override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
		writeString(code)
		writeString(value)
		writeString(ext1)
		writeString(ext2)
		writeString(ext3)

		// A lone 0 means no category. A 1 means SystemDataCategory's long and two strings follow
		// immediately.
		if (category == null) {
			writeInt(0)
		} else {
			writeInt(1)
			category.writeToParcel(out, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SystemData> {
		override fun createFromParcel(parcel: Parcel): SystemData {
			return SystemData(
				parcel.readString()!!,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else SystemDataCategory.CREATOR.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<SystemData?> {
			return arrayOfNulls(size)
		}
	}
}

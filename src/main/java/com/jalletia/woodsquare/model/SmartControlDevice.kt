/*
 * Holds a named device with an integer image id and parcels it as a string followed by an int.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

data class SmartControlDevice(
	val name: String,
	val imageId: Int
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readInt()
	)

	/**
	 * The parcel parameter is nullable here, so a null parcel writes nothing; the Parcel
	 * constructor reads name with !! and throws if it finds null.
	 */
	override fun writeToParcel(parcel: Parcel?, flags: Int) {
		parcel?.writeString(name)
		parcel?.writeInt(imageId)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SmartControlDevice> {
		override fun createFromParcel(parcel: Parcel): SmartControlDevice {
			return SmartControlDevice(parcel)
		}

		override fun newArray(size: Int): Array<SmartControlDevice?> {
			return arrayOfNulls(size)
		}
	}
}

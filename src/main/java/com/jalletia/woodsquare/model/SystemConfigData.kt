/*
 * Parcels a configuration entry as an int id followed by name, value and description strings, and
 * createFromParcel reads them back in the same order.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class SystemConfigData(private val id: Int,
                       val name: String,
                       val value: String,
                       private val description: String) : Parcelable {

	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
		writeInt(id)
		writeString(name)
		writeString(value)
		writeString(description)
	}

	companion object CREATOR : Parcelable.Creator<SystemConfigData> {
		/**
		 * All three strings are non-null properties, so a null in any slot makes !! throw instead
		 * of producing an object.
		 */
		override fun createFromParcel(parcel: Parcel) = SystemConfigData(
		   parcel.readInt(),
		   parcel.readString()!!,
		   parcel.readString()!!,
		   parcel.readString()!!
		)

		override fun newArray(size: Int) = arrayOfNulls<SystemConfigData>(size)
	}
}

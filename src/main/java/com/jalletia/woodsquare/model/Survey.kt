/*
 * Parcels a survey's name, expiry date string and color code as two strings and an int, read back
 * in that same order.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class Survey(private val name: String,
             private val expiryDate: String,
             private val colorCode: Int) : Parcelable {

	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
		writeString(name)
		writeString(expiryDate)
		writeInt(colorCode)
	}

	companion object CREATOR : Parcelable.Creator<Survey> {
		/**
		 * Both strings must be non-null in the parcel, since !! throws otherwise.
		 */
		override fun createFromParcel(parcel: Parcel) = Survey(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readInt())
		override fun newArray(size: Int) = arrayOfNulls<Survey>(size)
	}
}

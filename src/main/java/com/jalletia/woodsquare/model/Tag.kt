/*
 * Parcels a tag's id, name, event type, enabled flag and its Condo, which is written inline as the
 * last item.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class Tag(private val id: Long,
          private val name: String?,
          private val eventType: String?,
          private val enabled: Boolean,
          private val condo: Condo) : Parcelable {

	override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
		writeLong(id)
		writeString(name)
		writeString(eventType)
		// Enabled is stored as 1 or 0, and the reader treats any non-zero int as true.
		writeInt(if (enabled) 1 else 0)
		// Condo is non-nullable and written without a presence flag, so the reader calls
		// Condo.CREATOR unconditionally.
		condo.writeToParcel(out, flags)
	}

	override fun describeContents() = 0

	companion object CREATOR : Parcelable.Creator<Tag> {
		override fun createFromParcel(parcel: Parcel): Tag = Tag(
				parcel.readLong(),
				parcel.readString(),
				parcel.readString(),
				parcel.readInt() != 0,
				Condo.CREATOR.createFromParcel(parcel)
		)

		override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
	}
}

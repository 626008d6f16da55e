/*
 * Carries the visitor name, contact number, token and optional seosId for an RSVP submission,
 * parcelled as four strings in declaration order.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

data class SubmitRSVPEventPayload(val visitorICName: String,
                                  val contactNo: String,
                                  val token: String,
                                  val seosId: String?) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(visitorICName)
		writeString(contactNo)
		writeString(token)
		writeString(seosId)
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<SubmitRSVPEventPayload> {
		override fun createFromParcel(parcel: Parcel): SubmitRSVPEventPayload {
			// The first three reads use !!, so a null in any of those slots throws
			// NullPointerException; only seosId may come back null.
			return SubmitRSVPEventPayload(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString())
		}

		override fun newArray(size: Int): Array<SubmitRSVPEventPayload?> {
			return arrayOfNulls(size)
		}
	}
}

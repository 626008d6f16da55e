/*
 * Parcels an account's id and username, then three nullable values: enabled, registeredDate and
 * personDetails. Each of these is preceded by a 0/1 presence flag, so null survives the round
 * trip.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class TenantAccount(private val id: Long,
                    private val username: String?,
                    private val enabled: Boolean?,
                    private val registeredDate: Long?,
                    private val personDetails: PersonDetails?) : Parcelable {

	override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
		writeLong(id)
		writeString(username)

		// True is written as 1, 1; false as 1, 0; and null as a single 0. The reader checks the
		// first int before reading a second.
		if (enabled == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(if (enabled) 1 else 0)
		}

		if (registeredDate == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeLong(registeredDate)
		}

		if (personDetails == null) {
			writeInt(0)
		} else {
			writeInt(1)
			personDetails.writeToParcel(this, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TenantAccount> {
		override fun createFromParcel(parcel: Parcel): TenantAccount {
			return TenantAccount(
				parcel.readLong(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readLong(),
				if (parcel.readInt() != 0) PersonDetails.CREATOR.createFromParcel(parcel) else null
			)
		}

		override fun newArray(size: Int): Array<TenantAccount?> {
			return arrayOfNulls(size)
		}
	}
}

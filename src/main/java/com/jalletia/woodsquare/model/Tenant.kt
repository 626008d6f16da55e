/*
 * Parcels a tenant's identity, location, naming, logo and tenancy fields in one fixed sequence
 * that createFromParcel reads back one for one. Nullable strings are accepted back as null, while
 * the non-null ones are read with !! and must be present. The nullable Int condoId uses a 0/1 flag
 * before its value. The two Any? fields use writeValue and readValue, which record a type tag so
 * that any type Parcel supports can be restored.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class Tenant(
	val id: Long,
	private val blockNo: String?,
	private val floorNo: String?,
	private val code: String?,
	private val condoCode: String?,
	private val condoId: Int?,
	private val condoName: String?,
	private val estateType: String,
	val name: String?,
	val directoryName: String?,
	val tenantLogoUrl: String,
	private val directoryLogoPath: String,
	private val buildingLogoUrl: String,
	val tenancyType: String,
	private val unitCode: String?,
	private val unitNo: Any?,
	private val unitType: Any?,
	private val version: Int
) : Parcelable {

	override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
		writeLong(id)
		writeString(blockNo)
		writeString(floorNo)
		writeString(code)
		writeString(condoCode)
		// A flag is needed because writeInt cannot express null: condoId 7 is written as 1 then 7,
		// and null as just 0.
		if (condoId == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(condoId)
		}
		writeString(condoName)
		writeString(estateType)
		writeString(name)
		writeString(directoryName)
		writeString(tenantLogoUrl)
		writeString(directoryLogoPath)
		writeString(buildingLogoUrl)
		writeString(tenancyType)
		writeString(unitCode)
		// When reading, readValue uses Tenant's class loader to resolve the stored value's type.
		writeValue(unitNo)
		writeValue(unitType)
		writeInt(version)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Tenant> {
		override fun createFromParcel(parcel: Parcel): Tenant {
			return Tenant(
				parcel.readLong(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString()!!,
				parcel.readString(),
				parcel.readString(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString(),
				parcel.readValue(Tenant::class.java.classLoader),
				parcel.readValue(Tenant::class.java.classLoader),
				parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<Tenant?> {
			return arrayOfNulls(size)
		}
	}
}

/*
 * Carries a shop's details between Android components by flattening them into a Parcel and
 * rebuilding them from one. writeToParcel writes the id and twenty strings in a fixed order, then
 * three nullable nested objects, each preceded by an int flag of 0 for null or 1 for present.
 * CREATOR.createFromParcel reads the same sequence back in the same order. A Parcel holds no field
 * names, so any field added, removed or reordered must change both methods identically, or every
 * later value lands in the wrong field.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class ShopInfo(
	val id: Long,
	val name: String?,
	val unitNo: String?,
	val blockNo: String?,
	val contactNo: String?,
	val websiteUrl: String?,
	val description: String?,
	val opening: String?,
	val shopType: String?,
	private val status: String?,
	val headerPicPath: String?,
	private val headerThumbnailPath: String?,
	val logoPicPath: String?,
	private val logoThumbnailPath: String?,
	val mapPicPath: String?,
	private val mapThumbnailPath: String?,
	private val eshopFlag: String?,
	private val edirectoryPicturePath: String?,
	private val edirectoryThumbnailPath: String?,
	val categoryName: String?,
	private val categoryList: ArrayList<Category>?,
	private val tenant: Tenant?,
	val condoBlock: CondoBlock?
) : Parcelable {
	override fun describeContents(): Int = 0

	/**
	 * Nested objects write into this same Parcel, so their fields sit inline between the flags and
	 * must be read back at exactly that point.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
		writeLong(id)

		writeString(name)
		writeString(unitNo)
		writeString(blockNo)
		writeString(contactNo)
		writeString(websiteUrl)
		writeString(description)
		writeString(opening)
		writeString(shopType)
		writeString(status)

		writeString(headerPicPath)
		writeString(headerThumbnailPath)
		writeString(logoPicPath)
		writeString(logoThumbnailPath)
		writeString(mapPicPath)
		writeString(mapThumbnailPath)
		writeString(eshopFlag)
		writeString(edirectoryPicturePath)
		writeString(edirectoryThumbnailPath)

		writeString(categoryName)
		// A list of two categories becomes 1, 2, then each category's own fields; a null list
		// becomes just 0, which the reader turns back into null rather than an empty list.
		if (categoryList == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(categoryList.size)
			for (category in categoryList) {
				category.writeToParcel(this, flags)
			}
		}

		if (tenant == null) {
			writeInt(0)
		} else {
			writeInt(1)
			tenant.writeToParcel(this, flags)
		}

		if (condoBlock == null) {
			writeInt(0)
		} else {
			writeInt(1)
			condoBlock.writeToParcel(this, flags)
		}
	}

	companion object CREATOR : Parcelable.Creator<ShopInfo> {
		override fun createFromParcel(parcel: Parcel): ShopInfo = with(parcel) {
			// @formatter:off
			ShopInfo(
				readLong(),
				readString(), readString(), readString(), readString(), readString(), readString(), readString(), readString(), readString(),
				readString(), readString(), readString(), readString(), readString(), readString(), readString(), readString(), readString(),
				readString(),
				if (readInt() == 0) null else {
					// element count followed by each category
					val size = readInt()
					// The count read from the parcel is both the initial capacity and the loop
					// count, and each Category reads its fields from the shared parcel position.
					ArrayList<Category>(size).apply {
						repeat(size) { add(Category.CREATOR.createFromParcel(parcel)) }
					}
				},
				if (readInt() == 0) null else Tenant.CREATOR.createFromParcel(parcel),
				if (readInt() == 0) null else CondoBlock.CREATOR.createFromParcel(parcel)
			)
			// @formatter:on
		}

		override fun newArray(size: Int): Array<ShopInfo?> {
			return arrayOfNulls(size)
		}
	}
}

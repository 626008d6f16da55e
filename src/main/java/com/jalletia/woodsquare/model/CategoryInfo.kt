/*
 * Holds a category's name, type, image id, description and colour code, and parcels them as
 * string, string, int, string, int.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class CategoryInfo(
        val name: String,
        private val categoryType: String,
        private val imageId:Int,
        private val description:String,
        private val colorCode : Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CategoryInfo> {
        override fun createFromParcel(parcel: Parcel): CategoryInfo {
            return with(parcel) {
                return CategoryInfo(
                        readString(),
                        readString(),
                        readInt(),
                        readString(),
                        readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<CategoryInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Circular writes this object inline with no presence marker and reads it back through
     * CategoryInfo's CREATOR, so this sequence is also part of Circular's layout.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(name)
        writeString(categoryType)
        writeInt(imageId)
        writeString(description)
        writeInt(colorCode)
    }
}

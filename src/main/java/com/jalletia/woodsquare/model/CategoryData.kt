/*
 * Holds a category label, category type, shop name, item id, image path and title, parcelled as
 * five strings around one long in declaration order.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class CategoryData (
    var category:String?,
    var categoryType:String?,
    var shopName:String?,
    var itemId:Long,
    var imagePath:String?,
    var title:String?) : Parcelable {

    /**
     * The long item id is written fourth, and createFromParcel reads it at the same position;
     * moving it on either side breaks every field after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(categoryType)
        parcel.writeString(shopName)
        parcel.writeLong(itemId)
        parcel.writeString(imagePath)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryData> {
        override fun createFromParcel(parcel: Parcel): CategoryData {
            return CategoryData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CategoryData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Bundles two optional lists, ShopInfo items and Category items, into one Parcel. Each list is
 * written as a presence int, then, when present, its size and each element's own writeToParcel
 * output. createFromParcel reads the same sequence and hands every element to that type's CREATOR.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class MyObject(val shopInfoList : ArrayList<ShopInfo>?, val categoryList: ArrayList<Category>?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Example: a two-item shop list writes 1, 2, then two ShopInfo records; a null list writes
        // only 0, and an empty list writes 1 then 0.
        if(shopInfoList == null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(shopInfoList.size)
            for (element in shopInfoList) {
                element.writeToParcel(parcel, flags)
            }
        }

        if(categoryList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryList.size)
            for(element in categoryList) {
                element.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MyObject> {
        override fun createFromParcel(parcel: Parcel): MyObject {
            var newCategoryList: ArrayList<ShopInfo>? = null
            var myCategoryList: ArrayList<Category>? = null
            if(parcel.readInt() != 0) {
                val size = parcel.readInt()
                newCategoryList = ArrayList(size)
                // The range 1..size is empty when size is 0, so an empty list comes back empty
                // rather than null.
                for (i in 1..size) {
                    newCategoryList.add(ShopInfo.CREATOR.createFromParcel(parcel))
                }
            }
            if(parcel.readInt() != 0){
                val size = parcel.readInt()
                myCategoryList = ArrayList(size)
                for (i in 1..size) {
                    myCategoryList.add(Category.CREATOR.createFromParcel(parcel))
                }
            }
            return MyObject(newCategoryList, myCategoryList)

        }

        override fun newArray(size: Int): Array<MyObject?> {
            return arrayOfNulls(size)
        }
    }

}

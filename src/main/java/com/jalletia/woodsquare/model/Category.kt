/*
 * Models a category that can hold child categories and parcels the whole tree by recursion.
 * writeToParcel writes the scalar fields, then a presence marker, a child count and each child's
 * own writeToParcel. createFromParcel mirrors that by calling Category.CREATOR once for each
 * child. The secondary constructor fills everything except the tile fields with zeros, empty
 * strings and a null child list.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class Category (
    private var id : Long,
    private var code: String,
    private var remark:String,
    private var sort: Int,
    private var parentId: Int,
    private var status: String,
    var name: String,
    var imageId: Int,
    var colorCode: Int,
    private var categoryList: ArrayList<Category>?
) :Parcelable {

    /** A menu tile: title, icon and background colour (what the tile screens build). */
    constructor(title: String, resource: Int, background: Int) : this(0, "", "", 0, 0, "", title, resource, background, null)

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return with(parcel){
                // The last argument reads a marker first: 0 gives a null list, and any other value
                // is followed by an int count and that many nested categories.
                Category(
                    readLong(),
                    readString(),
                    readString(),
                    readInt(),
                    readInt(),
                    readString(),
                    readString(),
                    readInt(),
                    readInt(),
                    if(readInt() == 0) null else readInt().let { size ->
                        ArrayList<Category>(size).also { list ->
                            repeat(size) { list.add(Category.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                )
            }

        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
        writeLong(id)
        writeString(code)
        writeString(remark)
        writeInt(sort)
        writeInt(parentId)
        writeString(status)
        writeString(name)
        writeInt(imageId)
        writeInt(colorCode)
        // Null and empty stay distinct: null writes 0, and an empty list writes 1 then 0. A
        // category with one child that has no children writes 1, then 1, then the child's fields
        // ending in its own 0.
        categoryList.let {
            if(it == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(it!!.size)
                it!!.forEach {
                    it.writeToParcel(this,flags)
                }
            }
        }

    }

}

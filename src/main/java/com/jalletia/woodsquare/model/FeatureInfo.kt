/*
 * Parcels a featured item with its display window times, links and an optional enabled flag. Every
 * constructor argument has a default, so the class can also be built empty. Fields are written and
 * read strictly in declaration order.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class FeatureInfo(
        private var id: Long = 0,
        private var number: Int = 0,
        val name: String? = null,
        private var isEmptyView: Boolean = false,
        val itemPicPath: String? = null,
        val category: String? = null,
        val categoryType: String? = null,
        val itemId: String? = null,
        private var showFrom: Long = 0,
        private var showTo: Long = 0,
        private var itemThumbnailPath: String? = null,
        val externalLink: String? = null,
        private var enabled: Boolean? = null,
        private var itemName: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeInt(number)
            writeString(name)
            writeInt(if (isEmptyView) 1 else 0)
            writeString(itemPicPath)
            writeString(category)
            writeString(categoryType)
            writeString(itemId)
            writeLong(showFrom)
            writeLong(showTo)
            writeString(itemThumbnailPath)
            writeString(externalLink)
            // The block writes the presence marker before the outer call writes the value. enabled
            // is a var, so the compiler will not smart-cast it and !! is needed.
            writeInt(if (enabled == null) 0 else {
                writeInt(1)
                if (enabled!!) 1 else 0
            })
            writeString(itemName)
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeatureInfo> {
        override fun createFromParcel(parcel: Parcel): FeatureInfo {
            return FeatureInfo(parcel)
        }

        override fun newArray(size: Int): Array<FeatureInfo?> {
            return arrayOfNulls(size)
        }
    }
}

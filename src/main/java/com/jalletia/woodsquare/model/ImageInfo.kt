/*
 * Wraps a single file path string so it can be passed through a Parcel; the no-argument
 * constructor starts it with an empty path.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

class ImageInfo(val filePath: String?) : Parcelable {
    constructor() : this("")
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This is the only field, so CREATOR reads just one string; readString may give null,
        // which matches the nullable filePath.
        parcel.writeString(filePath)
    }

    companion object CREATOR : Creator<ImageInfo> {
        override fun createFromParcel(parcel: Parcel): ImageInfo {
            return ImageInfo(parcel.readString())
        }

        override fun newArray(size: Int): Array<ImageInfo?> {
            return arrayOfNulls(size)
        }
    }
}

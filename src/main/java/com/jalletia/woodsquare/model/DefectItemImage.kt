/*
 * Parcels a defect item image as its id, an optional path string and an optional File. The File
 * goes through Java serialization with writeSerializable and is cast back to File? on reading.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

import java.io.File

class DefectItemImage(val id: Long, val filePath: String?, val file: File?) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(filePath)
        out.writeSerializable(file)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DefectItemImage> {
        /**
         * The cast to File? accepts null, so an image with no file round-trips as null.
         */
        override fun createFromParcel(parcel: Parcel): DefectItemImage = DefectItemImage(parcel.readLong(), parcel.readString(), parcel.readSerializable() as File?)
        override fun newArray(size: Int): Array<DefectItemImage?> = arrayOfNulls(size)
    }
}

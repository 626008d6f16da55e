/*
 * Parcels an image id int and an optional description, reading them back in the same order.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class TutorialInfo(var imageID:Int, var description:String?) : Parcelable {

    /**
     * description is read without !!, so a null written by writeString comes back as null; the
     * empty body adds nothing after delegating.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imageID)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TutorialInfo> {
        override fun createFromParcel(parcel: Parcel): TutorialInfo {
            return TutorialInfo(parcel)
        }

        override fun newArray(size: Int): Array<TutorialInfo?> {
            return arrayOfNulls(size)
        }
    }
}

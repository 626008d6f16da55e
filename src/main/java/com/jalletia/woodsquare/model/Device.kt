/*
 * Pairs a platform string with an optional token, writes both as two strings to an Android Parcel,
 * and reads them back in the same order.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class Device(
    private val devicePlatform: String,
    private val deviceToken: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(devicePlatform)
        out.writeString(deviceToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Device> =
            object : Parcelable.Creator<Device> {
                override fun createFromParcel(parcel: Parcel): Device {
                    // The platform is non-null, so a null first string makes the !! throw instead
                    // of building the object.
                    return Device(
                        parcel.readString()!!,
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<out Device?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

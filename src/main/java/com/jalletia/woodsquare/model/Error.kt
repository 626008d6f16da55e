/*
 * Holds a status, a message and an int code, and passes them through an Android Parcel as two
 * strings and one int in constructor order.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class Error (
    private val status: String,
    private val message: String,
    private val errorCode: Int
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status)
        out.writeString(message)
        out.writeInt(errorCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Error> =
            object : Parcelable.Creator<Error> {
                override fun createFromParcel(parcel: Parcel): Error {
                    // Both strings are non-null properties, so each read is asserted with !!, and
                    // a null in the parcel throws NullPointerException.
                    return Error(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<out Error?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

/*
 * Holds a building's name, image id, colour code and two URLs, and moves them through a Parcel as
 * string, int, int, string, string. writeToParcel and createFromParcel share this fixed order.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class BuildingInfo(
    private var name:String,
    private var imageId:Int,
    private var colorCode : Int,
    private var gettingHereUrl:String,
    private var carparkLocationUrl: String) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BuildingInfo> {
        override fun createFromParcel(parcel: Parcel): BuildingInfo {
            return with(parcel) {
                return BuildingInfo(
                    readString(),
                    readInt(),
                    readInt(),
                    readString(),
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<BuildingInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both ints follow the name, and the reader expects them in exactly this position; moving them
     * would hand the wrong values to every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(name)
        writeInt(imageId)
        writeInt(colorCode)
        writeString(gettingHereUrl)
        writeString(carparkLocationUrl)
    }
}

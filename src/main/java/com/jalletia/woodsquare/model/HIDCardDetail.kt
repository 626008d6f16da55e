/*
 * Wraps a single HIDCard and parcels it by delegation, so its wire format is exactly HIDCard's.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class HIDCardDetail(
    private var hidCard: HIDCard
) : Parcelable {
    constructor(parcel: Parcel) : this(
        HIDCard.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No marker or extra field is added, which lets HIDCard.CREATOR read the bytes straight
        // back in the constructor.
        hidCard.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HIDCardDetail> {
        override fun createFromParcel(parcel: Parcel): HIDCardDetail {
            return HIDCardDetail(parcel)
        }

        override fun newArray(size: Int): Array<HIDCardDetail?> {
            return arrayOfNulls(size)
        }
    }
}

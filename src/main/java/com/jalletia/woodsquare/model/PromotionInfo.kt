/*
 * Moves a promotion and its optional shop through a Parcel. The shop is written last, nested
 * inside this parcel.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A shop promotion (deal): title, description, validity dates in epoch milliseconds, image and
 * the shop that runs it.
 */
class PromotionInfo(
    val id: Long,
    val title: String?,
    val description: String?,
    val startDate: Long,
    val endDate: Long,
    val imageUrl: String?,
    val remarks: String?,
    val shop: ShopInfo?
) : Parcelable {

    /** The shop of this promotion, as the shop screen takes it. */
    val shopInfo: ShopInfo?
        get() = shop

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(description)
        // The validity dates are non-null longs and are written as they are, with no flag.
        parcel.writeLong(startDate)
        parcel.writeLong(endDate)
        parcel.writeString(imageUrl)
        parcel.writeString(remarks)
        // A null shop leaves only a 0 at the end; otherwise a 1 precedes the shop's own fields.
        // createFromParcel reads that flag last and hands the parcel to ShopInfo's creator only
        // when it is not 0.
        if (shop == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shop.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PromotionInfo> {
        override fun createFromParcel(parcel: Parcel): PromotionInfo {
            // Reads follow write order: id, title, description, startDate, endDate, imageUrl,
            // remarks, then the shop flag.
            return PromotionInfo(
                parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong(),
                parcel.readString(), parcel.readString(),
                if (parcel.readInt() == 0) null else ShopInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PromotionInfo?> = arrayOfNulls(size)
    }
}

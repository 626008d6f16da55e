/*
 * Holds one voucher record, including an optional nested PromotionInfo, and moves it through a
 * Parcel. writeToParcel and the Parcel constructor follow the same field order. The quantity
 * fields travel as nullable strings, while the two optional dates and the promotion each get an
 * int presence flag, and the promotion's own fields follow its flag.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class Voucher(
    private val id: Long,
    private val transactionId: String?,
    private val availableQuantity: String?,
    private val claimedQty: String?,
    private val claimedDate: Long?,
    private val redeemedQty: String?,
    private val redemptionDate: Long?,
    private var status: String?,
    private var shopCode: String?,
    private val shopName: String?,
    private val uid: String?,
    private val promotion: PromotionInfo?
) : Parcelable {
    /**
     * The last flag test is written as != 0 rather than == 0, but it still pairs with the 0/1 flag
     * that writeToParcel emits for promotion. claimedDate and redemptionDate are read as
     * flag-plus-long pairs in their written positions.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) PromotionInfo.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(transactionId)
        parcel.writeString(availableQuantity)
        parcel.writeString(claimedQty)
        val claimedDate = this.claimedDate
        // A null date writes only 0, while a present one writes 1 and then the long; for example,
        // claimedDate = 5 gives 1, 5.
        if (claimedDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(claimedDate)
        }
        parcel.writeString(redeemedQty)
        val redemptionDate = this.redemptionDate
        if (redemptionDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(redemptionDate)
        }
        parcel.writeString(status)
        parcel.writeString(shopCode)
        parcel.writeString(shopName)
        parcel.writeString(uid)
        val promotion = this.promotion
        if (promotion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            promotion.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Voucher> {
        override fun createFromParcel(parcel: Parcel): Voucher {
            return Voucher(parcel)
        }

        override fun newArray(size: Int): Array<Voucher?> {
            return arrayOfNulls(size)
        }
    }
}

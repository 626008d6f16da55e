/*
 * Carries an optional list of HIDCard items through an Android Parcel. writeToParcel emits a
 * presence flag, then the count, then each card through the card's own writeToParcel. CREATOR
 * reads the same sequence back, so both sides must keep this order.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

class HIDCardInfoBody(val hidInvitationList: List<HIDCard>?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val hidInvitationList = hidInvitationList
        // A 0 flag alone marks a null list, while an empty list writes 1 and then a size of 0, so
        // null and empty stay distinct after a round trip.
        if (hidInvitationList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hidInvitationList.size)
            for (card in hidInvitationList) {
                card.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Creator<HIDCardInfoBody> {
        override fun createFromParcel(parcel: Parcel): HIDCardInfoBody {
            return HIDCardInfoBody(
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<HIDCard>(size)
                    var i = 0
                    // each call reads one item into the list and returns the advanced index
                    while (i != size) {
                        list.add(HIDCard.CREATOR.createFromParcel(parcel)); i++
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<HIDCardInfoBody?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds the data for creating an invitation: a guest's first name, last name, email and an
 * optional list of VoucherInviteCreate entries. It carries them through a Parcel in that order.
 * The three strings are non-null and read back with !!. The list is framed by a presence flag and
 * a count, and each entry is handled by its own parcel methods.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

class InvitationCreateReq(
    val firstName: String,
    private val lastName: String,
    val emailAddress: String,
    private val vouchers: List<VoucherInviteCreate>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(emailAddress)
        val vouchers = vouchers
        // A null list writes just 0, while an empty one writes 1 and then 0, so the reader
        // restores null or empty exactly as written.
        if (vouchers == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(vouchers.size)
            for (voucherInviteCreate in vouchers) {
                voucherInviteCreate.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Creator<InvitationCreateReq> {
        override fun createFromParcel(parcel: Parcel): InvitationCreateReq {
            return InvitationCreateReq(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<VoucherInviteCreate>(size)
                    var i = 0
                    // each call reads one item into the list and returns the advanced index
                    while (i != size) {
                        list.add(VoucherInviteCreate.CREATOR.createFromParcel(parcel)); i++
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<InvitationCreateReq?> {
            return arrayOfNulls(size)
        }
    }
}

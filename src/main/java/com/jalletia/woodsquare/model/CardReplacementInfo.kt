/*
 * Carries a card replacement request's id, status, type, remarks, contact and request number
 * through a Parcel. The optional id is preceded by an int marker, and the five strings follow in
 * declaration order.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class CardReplacementInfo (
    private var id:Long?,
    private var status: String?,
    private var type: String?,
    private var remarks: String?,
    private var contact: String?,
    var requestNo: String?
    ) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CardReplacementInfo> {
        override fun createFromParcel(parcel: Parcel): CardReplacementInfo {
            return with(parcel) {
                // Named arguments are still evaluated in the order written here, so the id's
                // marker and long are consumed before the strings. Reordering these lines changes
                // which value each field receives.
                return CardReplacementInfo(
                    id = if (readInt() != 0) readLong() else null,
                    status = readString(),
                    type = readString(),
                    remarks = readString(),
                    contact = readString(),
                    requestNo = readString()
                )
            }
        }

        override fun newArray(size: Int): Array<CardReplacementInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        id?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
        writeString(status)
        writeString(type)
        writeString(remarks)
        writeString(contact)
        writeString(requestNo)
    }
}

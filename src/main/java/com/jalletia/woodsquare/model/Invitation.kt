/*
 * Models one invitation, with audit fields, guest details, reply flags and an optional voucher
 * list, and carries it through an Android Parcel. writeToParcel and CREATOR.createFromParcel walk
 * the same 24 fields in constructor order. Adding, removing or reordering a field means changing
 * both methods, or every later read is shifted. Nullable ints and the voucher list are preceded by
 * a 0/1 presence flag, and booleans travel as ints. Nested vouchers are handled by Voucher's own
 * parcel methods.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

/**
 * Invitation Object
 *
 * - version
 * - id
 * - createdDate
 * - createdBy
 * - updatedDate
 * - updatedBy
 * - firstName
 * - lastName
 * - idNumber
 * - countryCode
 * - mobileNumber
 * - mobileNumberWithCountryCode
 * - vehicleNo
 * - iuNo
 * - reference
 * - noOfAdult
 * - noOfChild
 * - accepted
 * - declined
 * - cancelled
 * - replyMessage
 * - emailAddress
 * - vouchers
 * - fullName
 *
 * */

class Invitation(
    private val version: Int,
    val id: Long,
    private val createdDate: Long,
    private val createdBy: String,
    private val updatedDate: Long,
    private val updatedBy: String,
    private val firstName: String,
    private val lastName: String,
    private val idNumber: String?,
    private val countryCode: String?,
    private val mobileNumber: String?,
    private val mobileNumberWithCountryCode: String?,
    private val vehicleNo: String?,
    private val iuNo: String?,
    private val reference: String?,
    private val noOfAdult: Int?,
    private val noOfChild: Int?,
    val accepted: Boolean,
    val declined: Boolean,
    val cancelled: Boolean,
    private val replyMessage: String?,
    val emailAddress: String?,
    private val vouchers: List<Voucher>?,
    val fullName: String
) : Parcelable {
    /**
     * Builds a blank invitation with zero numbers, empty strings, false flags, counts of 0 and an
     * empty voucher list, so every non-null string that the reader asserts with !! has a value.
     */
    constructor() : this(
        0,0,0,"",0,"","","","","","","","","","",0,0,false,false,false,"","", emptyList(),""
    )
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(version)
        parcel.writeLong(id)
        parcel.writeLong(createdDate)
        parcel.writeString(createdBy)
        parcel.writeLong(updatedDate)
        parcel.writeString(updatedBy)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(idNumber)
        parcel.writeString(countryCode)
        parcel.writeString(mobileNumber)
        parcel.writeString(mobileNumberWithCountryCode)
        parcel.writeString(vehicleNo)
        parcel.writeString(iuNo)
        parcel.writeString(reference)
        // For noOfAdult = 3 this writes 1 and then 3; for null it writes only 0, and the reader
        // then skips the second readInt.
        if (noOfAdult == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(noOfAdult)
        }
        if (noOfChild == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(noOfChild)
        }
        // Booleans go out as 1 or 0 and come back through readInt() != 0.
        parcel.writeInt(if (accepted) 1 else 0)
        parcel.writeInt(if (declined) 1 else 0)
        parcel.writeInt(if (cancelled) 1 else 0)
        parcel.writeString(replyMessage)
        parcel.writeString(emailAddress)
        val vouchers = vouchers
        // Null writes only 0. A list of two vouchers writes 1, then 2, then each voucher's fields,
        // and Voucher.CREATOR must consume exactly those fields for the next voucher and fullName
        // to line up.
        if (vouchers == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(vouchers.size)
            for (voucher in vouchers) {
                voucher.writeToParcel(parcel, flags)
            }
        }
        // fullName is written last, after the voucher block, so the reader takes it only once the
        // whole list has been read.
        parcel.writeString(fullName)
    }

    companion object CREATOR : Creator<Invitation> {
        override fun createFromParcel(parcel: Parcel): Invitation {
            // Arguments are evaluated left to right, so the reads below run in the same order as
            // the writes. The !! reads sit on strings declared non-null, which were written as
            // such.
            return Invitation(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<Voucher>(size)
                    var i = 0
                    // each call reads one item into the list and returns the advanced index
                    while (i != size) {
                        list.add(Voucher.CREATOR.createFromParcel(parcel)); i++
                    }
                    list
                },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Invitation?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Keeps a reporter's numeric id and email address and passes them through a Parcel as a long
 * followed by a string.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The no-argument constructor leaves id at 0 and the email as an empty string; the other
 * constructors fill the fields after it runs.
 */
class ReportedBy()  : Parcelable {
    private var id : Long = 0L
    private var emailAddress : String? = ""

    constructor(id: Long, emailAddress: String?) : this() {
        this.id = id
        this.emailAddress = emailAddress
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        emailAddress = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(emailAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportedBy> {
        override fun createFromParcel(parcel: Parcel): ReportedBy {
            return ReportedBy(parcel)
        }

        override fun newArray(size: Int): Array<ReportedBy?> {
            return arrayOfNulls(size)
        }
    }

}

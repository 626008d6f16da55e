/*
 * Holds an account id and user name and copies them through an Android Parcel. writeToParcel
 * writes the id, then the name, and CREATOR reads them back in that same order to rebuild the
 * object through the primary constructor. The name read back must be non-null, because the
 * non-null assertion in createFromParcel throws otherwise. Only the id has a getter.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class Account(id: Long, userName: String) : Parcelable {
    private var id: Long
    private var userName: String

    fun getId(): Long {
        return id
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(userName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Account> = object : Parcelable.Creator<Account> {
            override fun createFromParcel(`in`: Parcel): Account {
                return Account(
                    `in`.readLong(), `in`.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Account?> {
                return arrayOfNulls(size)
            }
        }
    }

    init {
        this.id = id
        this.userName = userName
    }
}

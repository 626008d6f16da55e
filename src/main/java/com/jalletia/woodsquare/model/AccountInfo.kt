/*
 * Holds a user account's audit fields, enabled flag, person details and tenant-user list, and
 * flattens them into an Android Parcel. writeToParcel writes the scalars first and then hands off
 * to PersonDetails and to each TenantUser. CREATOR.createFromParcel reads in exactly that order,
 * so a change to either side must be mirrored on the other or every later field is misread. The
 * three strings read back are asserted non-null. Only the id, person details, tenant users and
 * username have getters.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class AccountInfo(
    id: Long, createdDate: Long, createdBy: String, updatedDate: Long, updatedBy: String, username: String,
    enabled: Boolean, personDetails: PersonDetails, tenantUsers: List<TenantUser>
) : Parcelable {
    private val id: Long
    private val createdDate: Long
    private val createdBy: String
    private val updatedDate: Long
    private val updatedBy: String
    private val username: String
    private val enabled: Boolean
    private val personDetails: PersonDetails
    private val tenantUsers: List<TenantUser>

    fun getId(): Long {
        return id
    }

    fun getPersonDetails(): PersonDetails {
        return personDetails
    }

    fun getTenantUsers(): List<TenantUser> {
        return tenantUsers
    }

    fun getUsername(): String {
        return username
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(createdDate)
        dest.writeString(createdBy)
        dest.writeLong(updatedDate)
        dest.writeString(updatedBy)
        dest.writeString(username)
        // The boolean is stored as the int 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (enabled) 1 else 0)
        personDetails.writeToParcel(dest, flags)
        // The count goes before the elements so the reader knows how many TenantUser records to
        // pull; for example, an empty list writes just 0 and no elements follow.
        dest.writeInt(tenantUsers.size)
        for (tenantUser in tenantUsers) {
            tenantUser.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountInfo> = object : Parcelable.Creator<AccountInfo> {
            override fun createFromParcel(`in`: Parcel): AccountInfo {
                val id: Long = `in`.readLong()
                val createdDate: Long = `in`.readLong()
                val createdBy: String = `in`.readString()!!
                val updatedDate: Long = `in`.readLong()
                val updatedBy: String = `in`.readString()!!
                val username: String = `in`.readString()!!
                val enabled = `in`.readInt() != 0
                // Nested objects are read through their own CREATOR at the same position they were
                // written, with no null marker, so personDetails must always be present in the
                // stream.
                val personDetails: PersonDetails = PersonDetails.CREATOR.createFromParcel(`in`)
                val listSize: Int = `in`.readInt()
                // The list is presized from the count just read, and the loop runs exactly that
                // many times, so a count of 0 yields an empty list.
                val tenantUsers: MutableList<TenantUser> = ArrayList(listSize)
                for (i in 0 until listSize) {
                    val tenantUser: TenantUser = TenantUser.CREATOR.createFromParcel(`in`)
                    tenantUsers.add(tenantUser)
                }
                return AccountInfo(
                    id,
                    createdDate,
                    createdBy,
                    updatedDate,
                    updatedBy,
                    username,
                    enabled,
                    personDetails,
                    tenantUsers
                )
            }

            override fun newArray(size: Int): Array<AccountInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    init {
        this.id = id
        this.createdDate = createdDate
        this.createdBy = createdBy
        this.updatedDate = updatedDate
        this.updatedBy = updatedBy
        this.username = username
        this.enabled = enabled
        this.personDetails = personDetails
        this.tenantUsers = tenantUsers
    }
}

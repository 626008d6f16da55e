/*
 * Parcels a user record in one fixed order shared by writeToParcel and the Parcel constructor:
 * lists of Tenant and Condo objects, role strings, a user type, and nested Account and
 * Authentication objects.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class User(
    var tenants: List<Tenant>,
    var condos: List<Condo>,
    var roles: List<String>,
    var usertype: String,
    var account: Account,
    var authentication: Authentication
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // each list is its element count followed by each element
        parcel.readInt().let { size ->
            ArrayList<Tenant>(size).apply {
                // Each Tenant is rebuilt through its own CREATOR, which must consume exactly what
                // Tenant.writeToParcel wrote; otherwise the Condo count that follows is read from
                // the wrong position.
                repeat(size) { add(Tenant.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt().let { size ->
            ArrayList<Condo>(size).apply {
                repeat(size) { add(Condo.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        Account.CREATOR.createFromParcel(parcel),
        Authentication.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tenants.count())
        for(item in tenants){
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(condos.count())
        for(item in condos){
            item.writeToParcel(parcel, flags)
        }
        // writeStringList stores the roles as a count plus strings, which createStringArrayList
        // reads back; since roles is never null here, the constructor's !! holds for Parcels this
        // class wrote.
        parcel.writeStringList(roles)
        parcel.writeString(usertype)
        account.writeToParcel(parcel, flags)
        authentication.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}

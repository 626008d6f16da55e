/*
 * Describes a circular: its caption, an optional description, file, thumbnail and external link, a
 * category, and role and block names. It parcels the strings around an embedded CategoryInfo. That
 * object is written through its own writeToParcel and read back with CategoryInfo.createFromParcel
 * at the same position.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class Circular (
    val id:Long,
    val caption:String,
    private val description:String?,
    val filePath:String?,
    private val thumbnailPath:String?,
    private val fileType:String?,
    private val externalUrl:String?,
    val category: CategoryInfo,
    private val tenantUserRoleName:String?,
    private val condoBlockNames:String

    ) : Parcelable {


    companion object CREATOR : Parcelable.Creator<Circular> {
        override fun createFromParcel(parcel: Parcel): Circular {
            return with(parcel) {
                return Circular(
                    readLong(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    CategoryInfo.createFromParcel(parcel),
                    readString(),
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<Circular?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeLong(id)
        writeString(caption)
        writeString(description)
        writeString(filePath)
        writeString(thumbnailPath)
        writeString(fileType)
        writeString(externalUrl)
        // The category is always written with no null marker because the property is non-null; its
        // five fields sit between externalUrl and tenantUserRoleName in the stream.
        category.writeToParcel(out,flags)
        writeString(tenantUserRoleName)
        writeString(condoBlockNames)
    }
}

/*
 * Carries the fields of a defect item as a mutable object that can be passed through an Android
 * Parcel. writeToParcel writes the fields in constructor order, and CREATOR.createFromParcel reads
 * them back in that same order to rebuild the object. The two must change together, or every later
 * field is read from the wrong position. The nullable list and Boolean fields are each guarded by
 * an int presence flag. Four of the fields also have getters and setters for changing them after
 * construction.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable
import java.io.File

class DefectItemRequest(
    private var defectReportID: Long = 0,
    private var condoBlockID: Long = 0,
    private var buildingID: Long = 0,
    private var categoryID: Long = 0,
    private var categoryName: String? = "",
    private var descriptionID: String? = "",
    private var descriptionName: String? = "",
    private var defectRemark: String? = "",
    private var fileList: ArrayList<File>? = null,
    private val saveAsDraft: Boolean? = false
) : Parcelable {

    fun getBuildingID(): Long {
        return buildingID
    }

    fun getCategoryName(): String? {
        return categoryName
    }

    fun getCondoBlockID(): Long {
        return condoBlockID
    }

    fun getDescriptionName(): String? {
        return descriptionName
    }

    fun setBuildingID(buildingID: Long) {
        this.buildingID = buildingID
    }

    fun setCategoryName(categoryName: String?) {
        this.categoryName = categoryName
    }

    fun setCondoBlockID(condoBlockID: Long) {
        this.condoBlockID = condoBlockID
    }

    fun setDescriptionName(descriptionName: String?) {
        this.descriptionName = descriptionName
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(defectReportID)
        out.writeLong(condoBlockID)
        out.writeLong(buildingID)
        out.writeLong(categoryID)
        out.writeString(categoryName)
        out.writeString(descriptionID)
        out.writeString(descriptionName)
        out.writeString(defectRemark)

        // Nullable values are preceded by a presence flag
        if (fileList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Example: a list of two files writes 1, 2, then each File as a Serializable, while a
            // null list writes only 0.
            out.writeInt(fileList!!.size)
            for (v in fileList!!) {
                out.writeSerializable(v)
            }
        }

        if (saveAsDraft == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // After its flag, the Boolean is written as 1 or 0, so false becomes 1, 0 and null
            // becomes 0 alone.
            out.writeInt(if (saveAsDraft) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DefectItemRequest> =
            object : Parcelable.Creator<DefectItemRequest> {
                // Suppresses the warning for the element cast at the end of the file list read.
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): DefectItemRequest {
                    return DefectItemRequest(
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) {
                            val size = parcel.readInt()
                            val list = ArrayList<Any?>(size)
                            for (index in 0 until size) {
                                // Each File comes back through Java serialization into an untyped
                                // list, and the cast below does not check the element types.
                                list += parcel.readSerializable()
                            }
                            list as ArrayList<File>
                        } else {
                            null
                        },
                        if (parcel.readInt() != 0) {
                            // Reads the second int only when the flag was set, matching how
                            // writeToParcel emits one or two ints.
                            parcel.readInt() != 0
                        } else {
                            null
                        }
                    )
                }

                override fun newArray(size: Int): Array<out DefectItemRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

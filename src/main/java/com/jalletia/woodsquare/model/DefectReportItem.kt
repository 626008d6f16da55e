/*
 * Describes one defect item with its two image lists, remarks and status fields, and lets it cross
 * an Android Parcel. writeToParcel writes the id, then each image list as a count followed by the
 * images' own parcel data, then nine strings. CREATOR.createFromParcel reads the same sequence
 * back into the constructor, so the two must stay in the same order. The image lists can be
 * swapped after construction through their setters, while the other fields are fixed once built.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class DefectReportItem(
    private val id: Long,
    private var defectImages: ArrayList<DefectItemImage>,
    private var defectAcceptImages: ArrayList<DefectItemImage>,
    private val defectNo: String?,
    private val categoryName: String?,
    private val defectRemark: String?,
    private val acceptRemark: String?,
    private val acceptDate: String?,
    private val rejectRemark: String?,
    private val rejectDate: String?,
    private val defectReportItemStatusDesc: String?,
    private val defectReportItemStatus: String?
) : Parcelable {

    /**
     * Builds an empty item with id 0, two empty image lists, and empty strings in place of every
     * text field.
     */
    constructor() : this(0, arrayListOf(), arrayListOf(), "", "", "", "", "", "", "", "", "")

    fun getId(): Long {
        return id
    }

    fun getDefectImages(): ArrayList<DefectItemImage> {
        return defectImages
    }

    /**
     * Stores the passed list reference directly, so later changes to that list show through
     * getDefectImages.
     */
    fun setDefectImages(defectImages: ArrayList<DefectItemImage>) {
        this.defectImages = defectImages
    }

    fun getDefectAcceptImages(): ArrayList<DefectItemImage> {
        return defectAcceptImages
    }

    fun setDefectAcceptImages(defectAcceptImages: ArrayList<DefectItemImage>) {
        this.defectAcceptImages = defectAcceptImages
    }

    fun getDefectNo(): String? {
        return defectNo
    }

    fun getCategoryName(): String? {
        return categoryName
    }

    fun getAcceptRemark(): String? {
        return acceptRemark
    }

    fun getRejectRemark(): String? {
        return rejectRemark
    }

    fun getDefectReportItemStatusDesc(): String? {
        return defectReportItemStatusDesc
    }

    fun getDefectReportItemStatus(): String? {
        return defectReportItemStatus
    }

    fun getDefectRemark(): String? {
        return defectRemark
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)

        // Example: two defect images and no accept images write 2, image, image, 0 before the
        // strings.
        out.writeInt(defectImages.size)
        for (v in defectImages) {
            v.writeToParcel(out, flags)
        }

        // The count is written even when the list is empty, because the reader always expects a
        // count at this point.
        out.writeInt(defectAcceptImages.size)
        for (v in defectAcceptImages) {
            v.writeToParcel(out, flags)
        }

        out.writeString(defectNo)
        out.writeString(categoryName)
        out.writeString(defectRemark)
        out.writeString(acceptRemark)
        out.writeString(acceptDate)
        out.writeString(rejectRemark)
        out.writeString(rejectDate)
        out.writeString(defectReportItemStatusDesc)
        out.writeString(defectReportItemStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DefectReportItem> =
            object : Parcelable.Creator<DefectReportItem> {
                override fun createFromParcel(parcel: Parcel): DefectReportItem {
                    return DefectReportItem(
                        parcel.readLong(),
                        parcel.readInt().let { size ->
                            ArrayList<DefectItemImage>(size).apply {
                                // The count both sizes the list and bounds the loop, and
                                // DefectItemImage.CREATOR consumes one image's fields before the
                                // next is read.
                                for (index in 0 until size) {
                                    this += DefectItemImage.CREATOR.createFromParcel(parcel)
                                }
                            }
                        },
                        parcel.readInt().let { size ->
                            ArrayList<DefectItemImage>(size).apply {
                                // This second count belongs to the accept images, matching the
                                // write order.
                                for (index in 0 until size) {
                                    this += DefectItemImage.CREATOR.createFromParcel(parcel)
                                }
                            }
                        },
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                // Returns a null-filled array of the given length for the framework.
                override fun newArray(size: Int): Array<out DefectReportItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

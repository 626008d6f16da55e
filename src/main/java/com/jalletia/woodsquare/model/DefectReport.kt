/*
 * Holds a defect report with its block, unit, reporter and item list, and moves it across an
 * Android Parcel. writeToParcel writes each field in constructor order, and CREATOR reads them
 * back in exactly that order. Nested objects are written by their own writeToParcel and rebuilt
 * through their own CREATOR, so their layouts are embedded in this one. Each of the three nullable
 * nested objects gets an int presence flag. The item list is never null and is written as a size
 * followed by its entries.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class DefectReport(
    private val id: Long,
    private val condoBlock: CondoBlock?,
    private val condoUnit: CondoUnit?,
    private val reportedBy: ReportedBy?,
    private val defectReportItems: ArrayList<DefectReportItem>,
    private val referenceNo: String?,
    private val reportedDate: Long,
    private val assignedDate: Long,
    private val jointInspectionDate: Long,
    private val cancelDate: Long,
    private val isClosable: Boolean,
    private val blockNo: String?,
    private val unitNo: String?,
    private val cancelRemark: String?,
    private val defectReportStatusDesc: String?,
    private val defectReportStatus: String?
) : Parcelable {

    /**
     * Builds an empty report with zero ids and dates, no nested objects, an empty item list, empty
     * strings, and isClosable false.
     */
    constructor() : this(
        0,
        null,
        null,
        null,
        arrayListOf(),
        "",
        0,
        0,
        0,
        0,
        false,
        "",
        "",
        "",
        "",
        ""
    )

    fun getId(): Long {
        return id
    }

    fun getReportedDate(): Long {
        return reportedDate
    }

    fun getDefectReportItems(): ArrayList<DefectReportItem> {
        return defectReportItems
    }

    fun getReferenceNo(): String? {
        return referenceNo
    }

    fun getJointInspectionDate(): Long {
        return jointInspectionDate
    }

    fun isClosable(): Boolean {
        return isClosable
    }

    fun getBlockNo(): String? {
        return blockNo
    }

    fun getUnitNo(): String? {
        return unitNo
    }

    fun getDefectReportStatusDesc(): String? {
        return defectReportStatusDesc
    }

    fun getDefectReportStatus(): String? {
        return defectReportStatus
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)

        // Example: a report with no block or unit but with a reporter writes 0, 0, 1, then the
        // reporter's own fields.
        if (condoBlock == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            condoBlock.writeToParcel(out, flags)
        }

        if (condoUnit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            condoUnit.writeToParcel(out, flags)
        }

        if (reportedBy == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            reportedBy.writeToParcel(out, flags)
        }

        // There is no presence flag here because the list type is non-null, and an empty list
        // writes just size 0.
        out.writeInt(defectReportItems.size)
        for (v in defectReportItems) {
            v.writeToParcel(out, flags)
        }

        out.writeString(referenceNo)
        out.writeLong(reportedDate)
        out.writeLong(assignedDate)
        out.writeLong(jointInspectionDate)
        out.writeLong(cancelDate)
        // Booleans are stored as 1 or 0 and read back as readInt() != 0.
        out.writeInt(if (isClosable) 1 else 0)
        out.writeString(blockNo)
        out.writeString(unitNo)
        out.writeString(cancelRemark)
        out.writeString(defectReportStatusDesc)
        out.writeString(defectReportStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DefectReport> =
            object : Parcelable.Creator<DefectReport> {
                override fun createFromParcel(parcel: Parcel): DefectReport {
                    // Each presence flag is read just before its object, so a 0 skips the nested
                    // read and leaves the stream at the next field.
                    return DefectReport(
                        parcel.readLong(),
                        if (parcel.readInt() != 0) CondoBlock.CREATOR.createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) CondoUnit.CREATOR.createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) ReportedBy.CREATOR.createFromParcel(parcel) else null,
                        parcel.readInt().let { size ->
                            ArrayList<DefectReportItem>(size).apply {
                                // The size read just before serves as both the initial capacity
                                // and the loop count, and each item consumes its own fields from
                                // the parcel in turn.
                                for (index in 0 until size) {
                                    this += DefectReportItem.CREATOR.createFromParcel(parcel)
                                }
                            }
                        },
                        parcel.readString(),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                // Gives the framework an array of the requested length with every slot null.
                override fun newArray(size: Int): Array<out DefectReport?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

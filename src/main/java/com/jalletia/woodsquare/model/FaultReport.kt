/*
 * Moves a fault report through Android Parcels, with its rectify, reject and cancel details and an
 * optional CondoBlock. writeToParcel emits the fields in declaration order, and the Parcel
 * constructor consumes them in exactly that order. The two lists must change together, because any
 * reorder or type mismatch shifts every later read. Most fields are private, and
 * getCancelRemarkValue is the only accessor for cancelRemark.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class FaultReport(
    private val id: Long,
    val createdDate: Long,
    private val createdBy: String?,
    private val updatedDate: Long,
    private val updatedBy: String?,
    val serialNo: String?,
    val status: String?,
    private val submittedBy: String?,
    private val contactNumber: String?,
    val location: String?,
    val subject: String?,
    val message: String?,
    private val remarks: String?,
    val filePath: String?,
    private val thumbnailPath: String?,
    private val fileType: String?,
    private val userId: String?,
    private val tenantId: Int,
    private val Id: Int,
    private val rectifyId: Int,
    private val rectifyFilePath: String?,
    private val rectifyThumbnailPath: String?,
    private val rectifyFileType: String?,
    val rectifyRemark: String?,
    val rejectRemark: String?,
    private val cancelRemark: String?,
    private val acknowledge: Boolean,
    val condoBlock: CondoBlock?
) : Parcelable {
    /**
     * Reads are positional: 2 longs, 1 string, 1 long, 13 strings, 3 ints and 6 strings, then the
     * acknowledge int and finally the CondoBlock.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt().let { if (it == 0) null else CondoBlock.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeLong(createdDate)
            writeString(createdBy)
            writeLong(updatedDate)
            writeString(updatedBy)
            writeString(serialNo)
            writeString(status)
            writeString(submittedBy)
            writeString(contactNumber)
            writeString(location)
            writeString(subject)
            writeString(message)
            writeString(remarks)
            writeString(filePath)
            writeString(thumbnailPath)
            writeString(fileType)
            writeString(userId)
            writeInt(tenantId)
            writeInt(Id)
            writeInt(rectifyId)
            writeString(rectifyFilePath)
            writeString(rectifyThumbnailPath)
            writeString(rectifyFileType)
            writeString(rectifyRemark)
            writeString(rejectRemark)
            writeString(cancelRemark)
            // Booleans travel as ints, 1 for true, and any non-zero value reads back as true.
            writeInt(if (acknowledge) 1 else 0)
            // A presence int comes before the block. 0 alone means null, while 1 is followed by
            // CondoBlock's own fields, which CondoBlock.CREATOR reads back in the constructor.
            // CondoBlock must therefore read exactly what it writes.
            if (condoBlock == null) writeInt(0) else {
                writeInt(1)
                condoBlock.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getCancelRemarkValue(): String? {
        return cancelRemark
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<FaultReport> {
        override fun createFromParcel(parcel: Parcel): FaultReport {
            return FaultReport(parcel)
        }

        override fun newArray(size: Int): Array<FaultReport?> {
            return arrayOfNulls(size)
        }
    }
}

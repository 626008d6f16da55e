/*
 * Flattens a community post into a Parcel and rebuilds it from one, along with its nested condo,
 * category, images, time slots, reports and activity record. writeToParcel writes each field in
 * constructor order, and createFromParcel reads them back as positional constructor arguments. The
 * two sequences must therefore match exactly: adding, removing or reordering a field on one side
 * alone shifts every later read. Nested objects are written through their own writeToParcel and
 * read through their own CREATOR, so their formats are embedded inline.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class CommunityPost(
    val id: Long,
    val postNo: String?,
    val subject: String?,
    val content: String?,
    private val remark: String?,
    private val price: String?,
    val startDate: Long?,
    val endDate: Long?,
    private val enabled: Boolean?,
    private val contactNo: String?,
    private val personalContactNo: String?,
    private val contactEmail: String?,
    private val contactPerson: String?,
    val tenantName: String?,
    val status: String?,
    val statusDesc: String?,
    val title: String?,
    private val condoUnits: CondoInfo?,
    private val category: CategoryInfo?,
    val uploadFiles: List<ImageInfo>?,
    private val timeSlots: List<TimeSlot>?,
    val reports: List<CommunityPostReport>?,
    private val version: Long?,
    private val createdDate: Long?,
    private val createdBy: String?,
    private val updatedDate: Long?,
    private val imagePath: String?,
    val displayName: String?,
    private val displayEmail: String?,
    private val displayMobileNo: String?,
    private val promotable: Boolean?,
    private val activityRecord: ActivityRecord?
): Parcelable {
    // Each nullable value is preceded by an int: 0 when absent, 1 when the value follows.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        // Strings need no presence flag, because writeString records a null itself and readString
        // returns it as null.
        out.writeString(postNo)
        out.writeString(subject)
        out.writeString(content)
        out.writeString(remark)
        out.writeString(price)
        if (startDate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(startDate)
        }
        if (endDate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(endDate)
        }
        if (enabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is stored as an int after its flag, so a present false writes 1 then 0
            // and a present true writes 1 then 1. Reading turns any non-zero int into true.
            out.writeInt(if (enabled) 1 else 0)
        }
        out.writeString(contactNo)
        out.writeString(personalContactNo)
        out.writeString(contactEmail)
        out.writeString(contactPerson)
        out.writeString(tenantName)
        out.writeString(status)
        out.writeString(statusDesc)
        out.writeString(title)
        if (condoUnits == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Nested objects are written inline with no length prefix, so the reader depends on
            // CondoInfo.CREATOR consuming exactly what CondoInfo.writeToParcel wrote before it
            // reads the next field.
            condoUnits.writeToParcel(out, flags)
        }
        if (category == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            category.writeToParcel(out, flags)
        }
        if (uploadFiles == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Lists are written as the flag, the element count, then each element;
            // createFromParcel reads the count and builds a List of that size by calling the
            // element CREATOR once per slot. For example, two images write 1, 2, then both image
            // bodies. An empty list writes 1 then 0 and reads back as an empty list, not null.
            out.writeInt(uploadFiles.size)
            for (info in uploadFiles) {
                info.writeToParcel(out, flags)
            }
        }
        if (timeSlots == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(timeSlots.size)
            for (slot in timeSlots) {
                slot.writeToParcel(out, flags)
            }
        }
        if (reports == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(reports.size)
            for (report in reports) {
                report.writeToParcel(out, flags)
            }
        }
        if (version == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(version)
        }
        if (createdDate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(createdDate)
        }
        // createdBy sits between createdDate and updatedDate both here and in createFromParcel;
        // the string fields are not grouped, so keep this interleaving when editing either side.
        out.writeString(createdBy)
        if (updatedDate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(updatedDate)
        }
        out.writeString(imagePath)
        out.writeString(displayName)
        out.writeString(displayEmail)
        out.writeString(displayMobileNo)
        if (promotable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (promotable) 1 else 0)
        }
        if (activityRecord == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            activityRecord.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CommunityPost> {
        /**
         * Kotlin evaluates arguments left to right, which ties each readInt flag check to the read
         * that follows it. The argument order must mirror writeToParcel field by field.
         */
        override fun createFromParcel(parcel: Parcel): CommunityPost = CommunityPost(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else CondoInfo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else CategoryInfo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { ImageInfo.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { TimeSlot.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { CommunityPostReport.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else ActivityRecord.CREATOR.createFromParcel(parcel)
        )
        /**
         * Lets the framework allocate a typed array when reading arrays of posts; every slot
         * starts as null.
         */
        override fun newArray(size: Int): Array<CommunityPost?> = arrayOfNulls(size)
    }
}

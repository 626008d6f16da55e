/*
 * Records the life of a submitted item: submission, approval, tenant approval, payment, rejection
 * and cancellation, each with dates, names, user ids and reasons. writeToParcel and
 * CREATOR.createFromParcel walk the same sixteen fields in the same order. Nullable strings go
 * straight through writeString. Each nullable Long or Int is preceded by an int flag, because a
 * primitive write cannot carry null. Only submitDate and cancelledDate have getters, and
 * cancelledBy is a public read-only property.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class ActivityRecord(
    submitDate: Long,
    approvedDate: Long?,
    approvedBy: String?,
    approvedUserId: Int?,
    tenantApprovedDate: Long,
    paymentDate: Long?,
    paymentBy: String?,
    paymentUserId: Int?,
    rejectedDate: Long?,
    rejectedReason: String?,
    rejectedRemark: String?,
    rejectedBy: String?,
    rejectedUserId: Int?,
    cancelledDate: Long?,
    cancelledReason: String?,
    cancelledBy: String?
) : Parcelable {
    /**
     * submitDate and tenantApprovedDate are non-null Longs and are parcelled as bare longs with no
     * flag.
     */
    private val submitDate: Long
    private val approvedDate: Long?
    private val approvedBy: String?
    private val approvedUserId: Int?
    private val tenantApprovedDate: Long
    private val paymentDate: Long?
    private val paymentBy: String?
    private val paymentUserId: Int?
    private val rejectedDate: Long?
    private val rejectedReason: String?
    private val rejectedRemark: String?
    private val rejectedBy: String?
    private val rejectedUserId: Int?
    private val cancelledDate: Long?
    private val cancelledReason: String?
    val cancelledBy: String?
    fun getCancelledDate(): Long? {
        return cancelledDate
    }

    fun getSubmitDate(): Long {
        return submitDate
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(submitDate)
        // The nullable Long pattern writes 0 alone for null, or 1 followed by the value; for
        // example, an approvedDate of 42 writes 1 then 42, and null writes just 0.
        if (approvedDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(approvedDate)
        }
        dest.writeString(approvedBy)
        // The same flag is used for a nullable Int, but the value goes through writeInt, so the
        // reader must use readInt here rather than readLong.
        if (approvedUserId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(approvedUserId)
        }
        // This field is non-nullable, so it is written bare; the reader must not expect a flag in
        // this position.
        dest.writeLong(tenantApprovedDate)
        if (paymentDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(paymentDate)
        }
        dest.writeString(paymentBy)
        if (paymentUserId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(paymentUserId)
        }
        // Rejection data is written as a flagged date, three plain strings, and then a flagged
        // user id.
        if (rejectedDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(rejectedDate)
        }
        dest.writeString(rejectedReason)
        dest.writeString(rejectedRemark)
        dest.writeString(rejectedBy)
        if (rejectedUserId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rejectedUserId)
        }
        // Cancellation data is written as a flagged date followed by two plain strings, ending the
        // parcel.
        if (cancelledDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(cancelledDate)
        }
        dest.writeString(cancelledReason)
        dest.writeString(cancelledBy)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityRecord> = object : Parcelable.Creator<ActivityRecord> {
            override fun createFromParcel(`in`: Parcel): ActivityRecord {
                val submitDate: Long
                submitDate = `in`.readLong()
                // Each flagged field reads its marker first and reads the value only when the
                // marker is nonzero, so an absent value consumes just the marker.
                val approvedDate: Long?
                val hasApprovedDate = `in`.readInt() != 0
                approvedDate = if (hasApprovedDate) {
                    `in`.readLong()
                } else {
                    null
                }
                val approvedBy: String?
                approvedBy = `in`.readString()
                val approvedUserId: Int?
                val hasApprovedUserId = `in`.readInt() != 0
                // This is read with readInt to mirror the writeInt in writeToParcel; an int/long
                // mismatch here would shift every field after it.
                approvedUserId = if (hasApprovedUserId) {
                    `in`.readInt()
                } else {
                    null
                }
                // The field is read bare, with no flag check, matching the unflagged write.
                val tenantApprovedDate: Long
                tenantApprovedDate = `in`.readLong()
                val paymentDate: Long?
                val hasPaymentDate = `in`.readInt() != 0
                paymentDate = if (hasPaymentDate) {
                    `in`.readLong()
                } else {
                    null
                }
                val paymentBy: String?
                paymentBy = `in`.readString()
                val paymentUserId: Int?
                val hasPaymentUserId = `in`.readInt() != 0
                paymentUserId = if (hasPaymentUserId) {
                    `in`.readInt()
                } else {
                    null
                }
                val rejectedDate: Long?
                val hasRejectedDate = `in`.readInt() != 0
                rejectedDate = if (hasRejectedDate) {
                    `in`.readLong()
                } else {
                    null
                }
                val rejectedReason: String?
                rejectedReason = `in`.readString()
                val rejectedRemark: String?
                rejectedRemark = `in`.readString()
                val rejectedBy: String?
                rejectedBy = `in`.readString()
                val rejectedUserId: Int?
                val hasRejectedUserId = `in`.readInt() != 0
                rejectedUserId = if (hasRejectedUserId) {
                    `in`.readInt()
                } else {
                    null
                }
                val cancelledDate: Long?
                val hasCancelledDate = `in`.readInt() != 0
                cancelledDate = if (hasCancelledDate) {
                    `in`.readLong()
                } else {
                    null
                }
                val cancelledReason: String?
                cancelledReason = `in`.readString()
                val cancelledBy: String?
                cancelledBy = `in`.readString()
                // The arguments follow the constructor's declaration order. Many of them share the
                // types Long? or String?, so swapping two would still compile but would mislabel
                // the data.
                return ActivityRecord(
                    submitDate,
                    approvedDate,
                    approvedBy,
                    approvedUserId,
                    tenantApprovedDate,
                    paymentDate,
                    paymentBy,
                    paymentUserId,
                    rejectedDate,
                    rejectedReason,
                    rejectedRemark,
                    rejectedBy,
                    rejectedUserId,
                    cancelledDate,
                    cancelledReason,
                    cancelledBy
                )
            }

            override fun newArray(size: Int): Array<ActivityRecord?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Copies each constructor argument into its private field; the fields have no initializers, so
     * this block is what gives them values.
     */
    init {
        this.submitDate = submitDate
        this.approvedDate = approvedDate
        this.approvedBy = approvedBy
        this.approvedUserId = approvedUserId
        this.tenantApprovedDate = tenantApprovedDate
        this.paymentDate = paymentDate
        this.paymentBy = paymentBy
        this.paymentUserId = paymentUserId
        this.rejectedDate = rejectedDate
        this.rejectedReason = rejectedReason
        this.rejectedRemark = rejectedRemark
        this.rejectedBy = rejectedBy
        this.rejectedUserId = rejectedUserId
        this.cancelledDate = cancelledDate
        this.cancelledReason = cancelledReason
        this.cancelledBy = cancelledBy
    }
}

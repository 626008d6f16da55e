/*
 * Describes an activity event and copies it through an Android Parcel: its texts, links, image
 * paths, visibility window and run times, tags, time slots and condo block. writeToParcel lays the
 * fields out in a fixed order, and CREATOR.createFromParcel reads them back in that same order. It
 * rebuilds the two lists and the nested objects through each type's own CREATOR. Nullable strings
 * pass straight through writeString and readString, while the nullable endDate needs a presence
 * flag. The class has no accessors, so its fields are reachable only through the parcel.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class ActivityEventInfo(
    id: Long,
    name: String?,
    status: String?,
    eventType: String?,
    code: String?,
    location: String?,
    externalLink: String?,
    mapLink: String?,
    eventPicPath: String?,
    eventThumbnailPath: String?,
    description: String?,
    tnc: String?,
    showFrom: Long,
    transactionId: String?,
    showTo: Long,
    startDate: Long,
    endDate: Long?,
    tags: List<Tag>,
    timeSlots: ArrayList<TimeSlot>,
    condoBlock: CondoBlock
) : Parcelable {
    private val id: Long
    private val name: String?
    private val status: String?
    private val eventType: String?
    private val code: String?
    private val location: String?
    private val externalLink: String?
    private val mapLink: String?
    private val eventPicPath: String?
    private val eventThumbnailPath: String?
    private val description: String?
    private val tnc: String?
    private val showFrom: Long
    private var transactionId: String?
    private val showTo: Long
    private val startDate: Long
    /**
     * endDate is the only nullable Long, and so the only scalar written with a presence marker.
     */
    private val endDate: Long?
    private val tags: List<Tag>
    private var timeSlots: ArrayList<TimeSlot>
    private var condoBlock: CondoBlock
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(status)
        dest.writeString(eventType)
        dest.writeString(code)
        dest.writeString(location)
        dest.writeString(externalLink)
        dest.writeString(mapLink)
        dest.writeString(eventPicPath)
        dest.writeString(eventThumbnailPath)
        dest.writeString(description)
        dest.writeString(tnc)
        dest.writeLong(showFrom)
        dest.writeString(transactionId)
        dest.writeLong(showTo)
        dest.writeLong(startDate)
        // A primitive long cannot hold null, so an int flag comes first: 0 means nothing follows,
        // and 1 means the next long is the date. For example, null writes just 0, while 5000
        // writes 1 and then 5000.
        if (endDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(endDate)
        }
        // Each list is written as its size and then its elements, tags before time slots, so the
        // reader can presize and loop an exact number of times.
        dest.writeInt(tags.size)
        for (tag in tags) {
            tag.writeToParcel(dest, flags)
        }
        dest.writeInt(timeSlots.size)
        for (timeSlot in timeSlots) {
            timeSlot.writeToParcel(dest, flags)
        }
        // condoBlock is written last with no null marker, so every parcel ends with a full
        // CondoBlock record that the reader expects unconditionally.
        condoBlock.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityEventInfo> = object : Parcelable.Creator<ActivityEventInfo> {
            override fun createFromParcel(`in`: Parcel): ActivityEventInfo {
                val id: Long = `in`.readLong()
                val name: String? = `in`.readString()
                val status: String? = `in`.readString()
                val eventType: String? = `in`.readString()
                val code: String? = `in`.readString()
                val location: String? = `in`.readString()
                val externalLink: String? = `in`.readString()
                val mapLink: String? = `in`.readString()
                val eventPicPath: String? = `in`.readString()
                val eventThumbnailPath: String? = `in`.readString()
                val description: String? = `in`.readString()
                val tnc: String? = `in`.readString()
                val showFrom: Long = `in`.readLong()
                val transactionId: String? = `in`.readString()
                val showTo: Long = `in`.readLong()
                val startDate: Long = `in`.readLong()
                val endDate: Long?
                val hasEndDate = `in`.readInt() != 0
                endDate = if (hasEndDate) {
                    `in`.readLong()
                } else {
                    null
                }
                val listTagSize: Int = `in`.readInt()
                val tags: MutableList<Tag> = ArrayList(listTagSize)
                for (i in 0 until listTagSize) {
                    val tag: Tag = Tag.CREATOR.createFromParcel(`in`)
                    tags.add(tag)
                }
                val listTimeSlotSize: Int = `in`.readInt()
                // Time slots go into an ArrayList rather than a MutableList because the
                // constructor parameter is typed ArrayList<TimeSlot>.
                val timeSlots = ArrayList<TimeSlot>(listTimeSlotSize)
                for (i in 0 until listTimeSlotSize) {
                    val timeSlot: TimeSlot = TimeSlot.CREATOR.createFromParcel(`in`)
                    timeSlots.add(timeSlot)
                }
                // Read after both lists, matching the write order; reading it earlier would
                // consume list data as CondoBlock fields.
                val condoBlock: CondoBlock = CondoBlock.CREATOR.createFromParcel(`in`)
                return ActivityEventInfo(
                    id,
                    name,
                    status,
                    eventType,
                    code,
                    location,
                    externalLink,
                    mapLink,
                    eventPicPath,
                    eventThumbnailPath,
                    description,
                    tnc,
                    showFrom,
                    transactionId,
                    showTo,
                    startDate,
                    endDate,
                    tags,
                    timeSlots,
                    condoBlock
                )
            }

            override fun newArray(size: Int): Array<ActivityEventInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    init {
        this.id = id
        this.name = name
        this.status = status
        this.eventType = eventType
        this.code = code
        this.location = location
        this.externalLink = externalLink
        this.mapLink = mapLink
        this.eventPicPath = eventPicPath
        this.eventThumbnailPath = eventThumbnailPath
        this.description = description
        this.tnc = tnc
        this.showFrom = showFrom
        this.transactionId = transactionId
        this.showTo = showTo
        this.startDate = startDate
        this.endDate = endDate
        this.tags = tags
        this.timeSlots = timeSlots
        this.condoBlock = condoBlock
    }
}

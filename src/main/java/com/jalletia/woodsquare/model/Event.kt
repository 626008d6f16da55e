/*
 * Represents a named event with an image id, a colour code and an optional list of child events,
 * and serialises the whole tree into an Android Parcel. writeToParcel recurses into each child,
 * and createFromParcel calls Event.CREATOR again for each one. As a result, the tree is written
 * and read depth-first.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class Event(
    private val name: String,
    private val imageId: Int,
    private val colorCode: Int,
    private val categoryList: ArrayList<Event>?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(imageId)
        out.writeInt(colorCode)

        // Presence flag, then size and entries
        if (categoryList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Example: two children with no lists write 1, 2, then for each child its name, two
            // ints and 0.
            out.writeInt(categoryList.size)
            for (v in categoryList) {
                v.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Event> =
            object : Parcelable.Creator<Event> {
                override fun createFromParcel(parcel: Parcel): Event {
                    return Event(
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        if (parcel.readInt() != 0) {
                            // This branch is reached only after a non-zero flag, so an empty list
                            // reads as flag 1, size 0, while a 0 flag yields null rather than an
                            // empty list.
                            parcel.readInt().let { size ->
                                ArrayList<Event>(size).apply {
                                    for (index in 0 until size) {
                                        this += Event.CREATOR.createFromParcel(parcel)
                                    }
                                }
                            }
                        } else {
                            null
                        }
                    )
                }

                override fun newArray(size: Int): Array<out Event?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

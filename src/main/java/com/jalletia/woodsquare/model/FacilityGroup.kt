/*
 * Holds a facility group whose every field is nullable and passes it as a Parcelable. The nullable
 * Long and Booleans are each written as a presence int followed by the value, while the strings
 * rely on writeString carrying null.
 */
package com.jalletia.woodsquare.model

import android.os.Parcel
import android.os.Parcelable

class FacilityGroup(
    val id: Long?,
    val name: String?,
    private val allowGathering: Boolean?,
    private val termsAndConditions: String?,
    private val active: Boolean?
) : Parcelable {

  constructor(parcel: Parcel) : this(
      if (parcel.readInt() == 0) null else parcel.readLong(),
      parcel.readString(),
      if (parcel.readInt() == 0) null else parcel.readInt() != 0,
      parcel.readString(),
      if (parcel.readInt() == 0) null else parcel.readInt() != 0
  ) {
  }

  /**
   * The no-argument form uses 0, empty strings and false, so every presence flag it writes is 1.
   */
  constructor() : this(0L, "", false, "", false)

  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (id == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeLong(id)
    }
    dest.writeString(name)

    // A nullable Boolean takes one or two ints. For example, null writes 0, true writes 1 then 1,
    // and false writes 1 then 0.
    if (allowGathering == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (allowGathering) 1 else 0)
    }

    dest.writeString(termsAndConditions)

    if (active == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (active) 1 else 0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<FacilityGroup> {
    override fun createFromParcel(parcel: Parcel): FacilityGroup {
      return FacilityGroup(parcel)
    }

    override fun newArray(size: Int): Array<FacilityGroup?> {
      return arrayOfNulls(size)
    }
  }

}

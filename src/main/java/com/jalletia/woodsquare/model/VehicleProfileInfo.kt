package com.jalletia.woodsquare.model

/**
 * A season parking (parking lot) request of a tenant: reference number, status, the vehicle
 * profile it is for, its period and the text shown for it.
 */
class VehicleProfileInfo(
    val id: Long?,
    val referenceNo: String?,
    val status: String?,
    val vehicleProfile: VehicleProfile?,
    val startDate: Long?,
    val endDate: Long?,
    private val displayText: String?
) {

    /** Requests sort by the start of their period. */
    val sortKey: Long?
        get() = startDate

    fun getProfile(): VehicleProfile? = vehicleProfile

    fun getDisplayText(): String? = displayText
}

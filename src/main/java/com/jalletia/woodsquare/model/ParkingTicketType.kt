package com.jalletia.woodsquare.model

/**
 * A complimentary parking ticket type a tenant may issue: its name and description.
 */
class ParkingTicketType(
    val id: Long?,
    val name: String?,
    val description: String?,
    val enabled: Boolean?,
    val maxValidDate: Long?
)

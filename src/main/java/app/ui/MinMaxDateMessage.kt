/*
 * Builds a log text of the owner's min and max advance dates; each call formats both with the same
 * day and 12-hour pattern.
 */
package app.ui

import app.util.DateUtils

class MinMaxDateMessage(private val owner: FacilityBookingFragment): () -> Any? {
    override fun invoke(): Any? {
        return "Min: ${DateUtils.formatMillis(
        owner.minAdvanceDate.timeInMillis,
        "dd MMM yyyy, hh:mm a")}" +
                "Max: ${DateUtils.formatMillis(owner.maxAdvanceDate.timeInMillis, "dd MMM yyyy, hh:mm a")}"
    }
}

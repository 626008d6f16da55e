package app.mobileaccess

import com.google.gson.JsonObject

/**
 * Log line with the mobile access usage report about to be posted.
 */
class EventsPayloadMessage(private val payload: JsonObject) : () -> Any {
    override fun invoke(): Any = "Mobile access usage report: $payload"
}

package app.mobileaccess

/**
 * Returns a fixed log line when invoked, when the visitor endpoint is ready.
 */
object VisitorEndpointReadyMessage : () -> Any {
    override fun invoke(): Any = ">>>>HID visitor endpoint ready"
}

package app.mobileaccess

/**
 * Returns a fixed log line when invoked, when the activation acknowledgement is retried.
 */
object AcknowledgeRetryMessage : () -> Any {
    override fun invoke(): Any = ">>>>HID activation not acknowledged, retrying"
}

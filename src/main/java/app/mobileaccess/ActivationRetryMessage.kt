package app.mobileaccess

/**
 * Returns a fixed log line when invoked, when activation is requested at once (walk-in).
 */
object ActivationRetryMessage : () -> Any {
    override fun invoke(): Any = ">>>>HID requesting activation for walk-in"
}

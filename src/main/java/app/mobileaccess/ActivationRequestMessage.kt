package app.mobileaccess

/**
 * Returns a fixed log line when invoked, when activation is requested at once (visitor).
 */
object ActivationRequestMessage : () -> Any {
    override fun invoke(): Any = ">>>>HID requesting activation"
}

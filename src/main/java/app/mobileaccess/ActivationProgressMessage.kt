package app.mobileaccess

/**
 * Log line with the activation dialog's mode and card version, for the first activation step.
 */
class ActivationProgressMessage(private val fragment: MobileAccessActivationFragment) : () -> Any {
    override fun invoke(): Any =
        ">>>>HID activation mode=${fragment.mode} cardVersion=${fragment.cardVersion}"
}

package app.update

/**
 * Builds a fixed log line for a mobile-access click on its own tab.
 */
internal class MobileAccessTabLog : () -> Any {
    override fun invoke(): Any {
        return ">>>MOBILEACCESS click mobile access - mobile access tab"
    }
}

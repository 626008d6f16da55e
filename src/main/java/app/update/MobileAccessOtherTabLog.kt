/*
 * Builds a fixed log line for a mobile-access click from another tab.
 */
package app.update

internal class MobileAccessOtherTabLog : () -> Any {
    override fun invoke(): Any {
        return ">>>MOBILEACCESS click mobile access - Other Tab"
    }
}

package app.ui

/**
 * Supplies the log message for a map permission denied by the system.
 */
object PermissionDeniedMessage4 : (() -> String) {
    /**
     * Returns the same fixed text on every call.
     */
    override fun invoke() = ">>>Map - Permission denied by system"
}

/*
 * Lazily supplies the debug message for a developer-triggered update already in progress.
 */
package app.update

internal object DeveloperUpdateInProgressLog : Function0<Any> {
    override fun invoke(): Any {
        return ">>>APPUPDATE : checkPendingUpdate: DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS"
    }
}

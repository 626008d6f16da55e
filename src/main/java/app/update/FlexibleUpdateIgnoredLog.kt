/*
 * Builds a fixed log line saying the flexible update is being ignored.
 */
package app.update

internal class FlexibleUpdateIgnoredLog : () -> Any {
    override fun invoke(): Any {
        return ">>>APPUPDATE : handleFlexibleUpdate: ignoring update for now"
    }
}

/*
 * Builds a fixed log line saying no flexible update was canceled earlier.
 */
package app.update

internal class NoPreviousCanceledUpdateLog : () -> Any {
    override fun invoke(): Any {
        return ">>>APPUPDATE : handleFlexibleUpdate: no previously canceled flexible update"
    }
}

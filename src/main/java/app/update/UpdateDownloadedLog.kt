/*
 * Lazily supplies the debug message for an update listener DOWNLOADED status.
 */
package app.update

internal object UpdateDownloadedLog : Function0<Any> {
    override fun invoke(): Any {
        return ">>>APPUPDATE : updateListener: DOWNLOADED"
    }
}

/*
 * Lazily supplies the message logged when a started update is reported accepted.
 */
package app.update

internal object UpdateAcceptedLog : Function0<Any> {
    override fun invoke(): Any {
        return ">>>APPUPDATE : startUpdate: update accepted"
    }
}

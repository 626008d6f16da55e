/*
 * Lazily supplies the message logged when a started update is reported canceled.
 */
package app.update

internal object UpdateCanceledLog : Function0<Any> {
    override fun invoke(): Any {
        return ">>>APPUPDATE : startUpdate: update canceled"
    }
}

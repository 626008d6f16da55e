/*
 * Lazily builds the debug message reporting the integer result of starting an update.
 */
package app.update

internal class StartUpdateResultLog(val result: Int) : Function0<Any> {
    override fun invoke(): Any {
        return ">>>APPUPDATE : startUpdate: result = $result"
    }
}

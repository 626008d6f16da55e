/*
 * Lazily builds the debug message reporting update download progress as a percent.
 */
package app.update

internal class HandleUpdateProgressLog(val percent: Int) : Function0<Any> {
    override fun invoke(): Any {
        return ">>>APPUPDATE : handleUpdateProgress: percent = $percent"
    }
}

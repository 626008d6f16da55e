/*
 * Supplies a fixed mobile access log message.
 */
package app.ui

object MobileAccessLogger : () -> String {
    override fun invoke(): String {
        return "Successfully called  Mobile Access Group - no mobile key "
    }
}

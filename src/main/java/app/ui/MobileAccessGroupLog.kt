/*
 * Yields a fixed success log message, built only when invoked.
 */
package app.ui

object MobileAccessGroupLog : () -> Any {

    override fun invoke() = "Successfully called  Mobile Access Group - has mobile key "
}

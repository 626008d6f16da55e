/*
 * Yields a fixed permission-granted log message only when invoked.
 */
package app.ui

object PermissionGrantedLog : () -> Any {

    override fun invoke() = "MBFCIndividual Permission Granted"
}

/*
 * Handles a permission result: logs either outcome and, only when granted, tells the
 * FloorMapFragment's permission helper, if it has one, to proceed.
 */
package app.ui

internal class BooleanResultHandler(private val wayRoutingFragment: FloorMapFragment) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
        if (granted) {
            CoreLoggerAlt.logger.info(PermissionDeniedMessage4)
            wayRoutingFragment.permissionHelper?.onPermissionGranted()
        } else {
            CoreLoggerAlt.logger.info(PermissionDeniedMessage5)
        }

        return kotlin.Unit
    }
}

package app.ui

import indoor.manager.IndoorLocationManager

/**
 * Throws if elderexManager is null or is not an IndoorLocationManager.
 */
class MapInitializer(private val mapFragment: FloorMapFragment) : () -> Unit {
    override fun invoke() {
        CoreLoggerAlt.logger.debug(PermissionGrantedLogger)
        (mapFragment.elderexManager!! as IndoorLocationManager).startMonitoring(MapStatusLogger())
    }
}

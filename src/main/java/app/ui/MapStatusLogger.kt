/*
 * Logs the indoor location manager's monitoring-started, maps-loaded and monitoring-resumed events
 * at debug level. Each message is an object whose invoke returns fixed text. That object, not the
 * string itself, is what gets passed to the logger.
 */
package app.ui

import location.ManagerListener

class MapStatusLogger : ManagerListener {

    override fun onMonitoringStarted() {
        CoreLoggerAlt.logger.debug(MapStartLogger)
    }

    override fun onMapsLoaded() {
        CoreLoggerAlt.logger.debug(MapReadyLogger)
    }

    override fun onMonitoringResumed() {
        CoreLoggerAlt.logger.debug(MapRestartLogger)
    }

    object MapStartLogger : (() -> Any) {
        override fun invoke(): Any = ">>>Map - mIndoorLocationManager.start successful"
    }

    object MapReadyLogger : (() -> Any) {
        override fun invoke(): Any = ">>>Map - mIndoorLocationManager.start onAllMapsReady"
    }

    object MapRestartLogger : (() -> Any) {
        override fun invoke(): Any = ">>>Map - mIndoorLocationManager.start onRestartedAfterContentAutoUpdated"
    }
}

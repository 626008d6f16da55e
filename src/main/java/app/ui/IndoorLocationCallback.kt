/*
 * Logs the indoor location manager's start, maps-loaded and resume events through ViewLogger. Each
 * message is a singleton function object that returns a fixed string, and the object itself is
 * passed to the logger instead of the text.
 */
package app.ui

import location.ManagerListener

class IndoorLocationCallback : ManagerListener {
    override fun onMonitoringStarted() {
        ViewLogger.logger.debug(StartSuccessfulLog)
    }

    override fun onMapsLoaded() {
        ViewLogger.logger.debug(AllMapsReadyLog)
    }

    override fun onMonitoringResumed() {
        ViewLogger.logger.debug(RestartedAfterUpdateLog)
    }

    object StartSuccessfulLog : () -> Any {
        override fun invoke(): Any {
            return "mIndoorLocationManager.start successful"
        }
    }

    object AllMapsReadyLog : () -> Any {
        override fun invoke(): Any {
            return "mIndoorLocationManager.start onAllMapsReady"
        }
    }

    object RestartedAfterUpdateLog : () -> Any {
        override fun invoke(): Any {
            return "mIndoorLocationManager.start onRestartedAfterContentAutoUpdated"
        }
    }
}

package app.ui

import app.indoor.ManagerListener

/**
 * Only logs each indoor location manager event; keeps no state.
 */
class IndoorLocationCallback : ManagerListener {
    override fun onStartSuccessful() {
        ViewLogger.logger.debug(StartSuccessfulLog)
    }

    override fun onAllMapsReady() {
        ViewLogger.logger.debug(AllMapsReadyLog)
    }

    override fun onRestartedAfterUpdate() {
        ViewLogger.logger.debug(RestartedAfterUpdateLog)
    }

    /**
     * Messages are given as function objects rather than built strings.
     */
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

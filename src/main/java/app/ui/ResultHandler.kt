package app.ui

import indoor.manager.IndoorLocationManager

/**
 * Runs after the permission grant; throws if elderexManager is still null.
 */
class ResultHandler(private val fragment: FindCarFragment) : () -> Unit {
    override fun invoke() {
        ViewLogger.logger.debug { "Permission granted by system" }
        val manager = fragment.elderexManager!!
        val listener = IndoorLocationCallback()
        (manager as IndoorLocationManager).startMonitoring(listener)
    }
}

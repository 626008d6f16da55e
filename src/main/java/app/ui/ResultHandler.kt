package app.ui

/**
 * Runs after the permission grant; throws if elderexManager is still null.
 */
class ResultHandler(private val fragment: FindCarFragment) : () -> Unit {
    override fun invoke() {
        findCarLogger.debug{ "Permission granted by system" }
        val manager = fragment.elderexManager!!
        val listener = IndoorLocationCallback()
        (manager as tb.a_2).d(listener)
    }
}

/*
 * Builds a log message with the changed map's id when invoked.
 */
package app.ui

class MapChangedLog(private val mapId: Int) : () -> Any {

    override fun invoke() = ">>>Map - $mapId - changed"
}

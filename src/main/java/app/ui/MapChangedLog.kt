package app.ui

/**
 * Builds the log text only when invoked. For example, mapId 3 gives ">>>Map - 3 - changed".
 */
class MapChangedLog(private val mapId: Int) : () -> Any {

    override fun invoke() = ">>>Map - $mapId - changed"
}

/**
 * Logs the level a fix was placed on, with the map's state at that time.
 */
class FloorMapLabel(private val level: Int, private val fragment: FloorMapFragment) : () -> Any {
    override fun invoke(): Any = " Floor -> $level , map state ${fragment.mapState}"
}

/*
 * Builds a log message with the new floor name when invoked.
 */
package app.ui

class SwitchFloorLog(private val floorName: String) : () -> Any {

    override fun invoke() = "switchFloorName >> $floorName"
}

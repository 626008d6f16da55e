/*
 * Builds a log line with start and current coordinates and a distance, formatted only when
 * invoked.
 */
package app.ui

class LocationDistanceMessage(private val startLatitude: Double, private val startLongitude: Double, private val currentLatitude: Double, private val currentLongitude: Double, private val distance: Double) :
    () -> Any {
    override fun invoke(): Any {
        return "compare 2loc  -  $startLatitude,$startLongitude  current- $currentLatitude,$currentLongitude  / distance - $distance"
    }

}

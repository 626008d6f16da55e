/*
 * Builds a log message with two coordinate pairs and their distance, only when invoked.
 */
package app.ui

class CompareLocationsMessage(
    private val lat1: Double,
    private val lng1: Double,
    private val lat2: Double,
    private val lng2: Double,
    private val distance: Double
) : () -> Any {

    override fun invoke(): Any {
        return ">>>Map - compare 2loc  -  $lat1,$lng1  current- " +
            "$lat2,$lng2  / distance - $distance"
    }

}

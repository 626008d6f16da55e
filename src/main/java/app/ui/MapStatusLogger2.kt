/*
 * Builds a log message with threshold1 and the map fragment's pendingInit flag.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class MapStatusLogger2(
    private val threshold1: Double,
    private val config: FloorMapFragment
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return ">>>Map - $threshold1  - above 0.3 or firstTimeLaunch = ${config.pendingInit} ----"
    }
}

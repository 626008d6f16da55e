/*
 * Produces a fixed label text that embeds the given value.
 */
package app.ui

class ThresholdLabel(private val value:Double) : Function0<String> {
    override fun invoke() = "$value - below 0.3----"
}

/*
 * Builds, on every call, a map log line that contains the stored threshold.
 */
package app.ui

class ThresholdLogger(private val threshold: Double) : () -> Any {
  override fun invoke(): Any {
    return ">>>Map - $threshold - below 0.3----"
  }

}

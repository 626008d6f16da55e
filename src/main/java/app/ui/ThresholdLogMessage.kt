/*
 * Builds a text from the given probability and the fragment's enabled flag, which is read when
 * invoked, not when the object is built.
 */
package app.ui

import kotlin.jvm.internal.Lambda

internal class ThresholdLogMessage(
  private val maxProbabilityValue: Double,
  private val fragment: FindCarFragment,
) : Lambda<Any>(0), Function0<Any> {
  override fun invoke(): Any {
    return (this.maxProbabilityValue.toString() + "  - above 0.3 or firstTimeLaunch = " +
      this.fragment.enabled + " ----")
  }
}

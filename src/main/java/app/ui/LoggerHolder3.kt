package app.ui

import kotlin.jvm.internal.Lambda
import mu.KLogger
import mu.KotlinLogging

internal object LoggerHolder3 {
  // The logger name is taken from the class name of the function below, cut at '$'
  @JvmField public val LOGGER: KLogger
  init  {
    this.LOGGER = KotlinLogging.logger(LoggerHolderFunction)
  }


  /**
   * Empty body; it exists only so that its class name names the logger.
   */
  internal object LoggerHolderFunction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
  }
}

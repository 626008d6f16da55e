package update

import mu.KLogger
import mu.KotlinLogging

/** Logger of the log-in screen. */
val LOG: KLogger = KotlinLogging.logger("update.LOG")

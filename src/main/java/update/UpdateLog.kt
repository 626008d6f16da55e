package update

import mu.KLogger
import mu.KotlinLogging

/** Logger of the splash screen's in-app update flow. */
val UpdateLog: KLogger = KotlinLogging.logger("update.UpdateLog")

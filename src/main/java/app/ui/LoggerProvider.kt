package app.ui

import mu.KLogger
import mu.KotlinLogging

// Named after this file's class, resolved from the class name of the empty lambda
@JvmField
val logger: KLogger = KotlinLogging.logger {}

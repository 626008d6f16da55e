package app.ui

import mu.KotlinLogging

object ProfileLoggerHolder {
    /**
     * The empty lambda lets KotlinLogging name the logger after this object's class.
     */
    val logger = KotlinLogging.logger {}
}

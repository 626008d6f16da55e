package core

import mu.KotlinLogging

/**
 * Logger of com.jalletia.mobileaccess.MobileAccessManager.
 */
val logger = KotlinLogging.logger("MobileAccessManager")

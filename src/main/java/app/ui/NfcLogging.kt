package app.ui

import mu.KotlinLogging

/** Logger of the find-my-car permission flow and its messages. */
internal val NFC_LOGGER = KotlinLogging.logger("app.ui.FindCarFragment")

internal val PERMISSION_DENIED: () -> Any? = { "Permission result: granted, starting" }

internal val PERMISSION_DENIED2: () -> Any? = { "Permission result: denied" }

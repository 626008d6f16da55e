/*
 * Builds a key-update log line stamped with epoch milliseconds at call time.
 */
package com.jalletia.woodsquare.view

import java.util.Date

internal val MobileKeyUpdateLogMessage = { ">>>>HID ACTIVITY onReceive call for ACTION_MOBILE_KEY_UPDATE_COMPLETED ${Date().time}" }

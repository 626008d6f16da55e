/*
 * A function object that returns a fixed scanning log message.
 */
package com.jalletia.woodsquare.view

object HidScanMessage : () -> Any? {
    override fun invoke(): Any {
        return ">>>>HID ACTIVITY Scanning Mobile Access"
    }
}

/*
 * A singleton function object that returns fixed log text for the SeosID request.
 */
package com.jalletia.woodsquare.view

internal object SeosIdRequestLogMessage : () -> Any {
    override fun invoke(): Any = ">>>>HID ACTIVITY Request SeosID from InstallationID"
}

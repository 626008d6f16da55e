package com.jalletia.woodsquare.view

internal val SeosIdRequestLogMessage = { ">>>>HID ACTIVITY Request SeosID from InstallationID" }

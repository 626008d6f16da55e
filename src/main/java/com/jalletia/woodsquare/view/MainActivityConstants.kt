package com.jalletia.woodsquare.view

/** Constants read by MainActivity's helper tasks. */
object MainActivityConstants {
    @JvmField
    val requestCode: Int = 0
}

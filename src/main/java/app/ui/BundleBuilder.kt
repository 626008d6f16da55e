package app.ui

import android.os.Bundle

/** A Bundle holding one string argument, e.g. the SCREEN_KEY passed to the next screen. */
object BundleBuilder {
    @JvmStatic
    fun create(key: String, value: String?): Bundle = Bundle().apply { putString(key, value) }

    @JvmStatic
    fun of(key: String, value: String?): Bundle = create(key, value)
}

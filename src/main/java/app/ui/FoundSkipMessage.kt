/*
 * Zero-argument function that builds a "found, skipping" message from the given text.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class FoundSkipMessage(
    @JvmField val message: String
): Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return "$message is found. skipping "
    }
}

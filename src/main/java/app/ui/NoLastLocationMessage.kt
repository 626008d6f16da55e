/*
 * Lazy log message for a map that has no last known location.
 */
package app.ui

internal object NoLastLocationMessage : Function0<Any> {
        override fun invoke(): Any {
            return ">>>Map - no last location"
        }
    }

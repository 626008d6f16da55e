/*
 * Zero-argument function that returns a fixed map permission-denied message.
 */
package app.ui

import kotlin.jvm.internal.Lambda

object PermissionDeniedMessage5: Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return ">>>Map - Permission denied"
    }
}

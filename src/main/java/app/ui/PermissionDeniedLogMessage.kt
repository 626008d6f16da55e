/*
 * Supplies a fixed permission-denied log text, built only when invoked.
 */
package app.ui

import kotlin.jvm.internal.Lambda

object PermissionDeniedLogMessage : Lambda<Any>(0), Function0<Any> {

    override fun invoke() = "MBFCPermission denied"
}

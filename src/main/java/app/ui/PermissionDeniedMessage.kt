/*
 * Returns the same fixed permission-denied text every time it is invoked.
 */
package app.ui

object PermissionDeniedMessage : () -> Any {

    override fun invoke(): Any {
        return "Permission denied by system"
    }
}

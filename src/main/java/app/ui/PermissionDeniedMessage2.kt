/*
 * Singleton function object that always returns the same fixed permission-denied text when
 * invoked.
 */
package app.ui

object PermissionDeniedMessage2 : () -> Any? {
    override fun invoke(): Any? {
        return "Permission denied"
    }
}

/*
 * A singleton function object whose every invocation returns the same fixed denial message.
 */
package app.ui

object PermissionDeniedMessage3 : () -> Any {
    override fun invoke(): Any = "MBFCPermission denied by system"
}

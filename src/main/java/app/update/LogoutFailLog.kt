/*
 * Singleton that builds the fixed log line for a failed logout.
 */
package app.update

internal object LogoutFailLog : () -> Any {
    override fun invoke(): Any {
        return "logout: fail logout"
    }
}

/*
 * Singleton that builds the fixed log line for a successful logout.
 */
package app.update

internal object LogoutSuccessLog : () -> Any {
    override fun invoke(): Any {
        return "logout: success logout"
    }
}

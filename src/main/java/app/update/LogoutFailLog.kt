package app.update

/**
 * Deferred log message; the string is built only when invoked.
 */
internal class LogoutFailLog : () -> Any {
    override fun invoke(): Any {
        return "logout: fail logout"
    }
}

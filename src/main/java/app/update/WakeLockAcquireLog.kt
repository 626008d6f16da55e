/*
 * Lazily supplies the debug message logged when a wake lock is acquired.
 */
package app.update

internal object WakeLockAcquireLog : Function0<Any> {
    override fun invoke(): Any {
        return "wake lock acquire"
    }
}

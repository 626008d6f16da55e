/*
 * Lazily supplies the debug message logged when a wake lock is released.
 */
package app.update

internal object WakeLockReleaseLog : Function0<Any> {
    override fun invoke(): Any {
        return "wake lock release"
    }
}

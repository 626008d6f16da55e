/*
 * Computes a value once on first read and caches it. A volatile fast-path check skips locking
 * after initialization, and a second check under the lock makes concurrent first readers run the
 * initializer at most once.
 */
package app.core.types

import java.io.Serializable

class SynchronizedLazy<T>(initializer: (() -> T)?) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile private var _value: Any? = UNINITIALIZED_VALUE
    private val lock = this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== UNINITIALIZED_VALUE) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Cleared after the value is stored, so the lambda and anything it captured
                    // can be collected.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE

    /**
     * Reads value only when it is already initialized, so printing never runs the initializer.
     */
    override fun toString(): String = if (_value !== UNINITIALIZED_VALUE) value.toString() else "Lazy value not initialized yet."
}

/** Marks a value not computed yet (kotlin's own marker is internal to the standard library). */
private object UNINITIALIZED_VALUE

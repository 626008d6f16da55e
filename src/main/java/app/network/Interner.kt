package app.network

import adapter.NamedLoggerAdapter
import logging.LoggerRegistry
import logging.NamedLogger
import java.util.concurrent.ConcurrentMap

object Interner {
    @JvmStatic
    fun intern(rawValue: String): NamedLogger {
        // Fails with ClassCastException if entries isn't a ConcurrentMap; the atomic putIfAbsent
        // below depends on it.
        val pool = LoggerRegistry.holder.entries as ConcurrentMap<String, NamedLogger>
        // Reuse the cached instance; if another thread stored one first, keep that one
        return pool[rawValue] ?: run {
            val created = NamedLoggerAdapter(rawValue)
            pool.putIfAbsent(rawValue, created) ?: created
        }
    }
}

/*
 * Declares hooks for a call's start, failure, completion and retry, and extends the SLF4J Logger.
 */
package app.network

import org.slf4j.Logger

interface CallObserver : Logger {
    fun onRequestStarted(apiCall: () -> Any?)
    fun onRequestFailed(exception: Throwable, apiCall: () -> Any?)
    fun onRequestCompleted(apiCall: () -> Any?)
    fun onRequestRetry(apiCall: () -> Any?)
}

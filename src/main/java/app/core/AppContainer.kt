package app.core

import app.state.AppState
import javax.inject.Provider

/**
 * The process-wide holder of the app executors. Every name below is the one main-thread
 * [AppState]; executors() also gives the off-main ioExecutor/backgroundExecutor.
 */
class AppContainer private constructor() {

    @JvmField
    val appState = AppState()

    @JvmField
    val executor = appState

    @JvmField
    val mainThread = appState

    @JvmField
    val mainHandler = appState

    @JvmField
    val executors = appState

    fun executors(): AppState = appState

    fun getComponents(): AppContainer = this

    companion object {
        @JvmField
        val instance = AppContainer()

        @JvmField
        val container: Provider<AppContainer> = Provider { instance }

        @JvmStatic
        fun getInstance(): AppContainer = instance

        @JvmStatic
        fun get(): AppContainer = instance
    }
}

package app.state

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The app-wide executors: execute() and the delayed forms run on the main thread through
 * [handler]; [ioExecutor] and [backgroundExecutor] run off it.
 */
class AppState : Executor {

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    val ioExecutor: Executor = Executors.newSingleThreadExecutor()

    @JvmField
    val backgroundExecutor: Executor = Executors.newFixedThreadPool(3)

    override fun execute(command: Runnable) {
        handler.post(command)
    }

    fun postDelayed(command: Runnable, delayMillis: Long): Boolean = handler.postDelayed(command, delayMillis)

    fun executeDelayed(command: Runnable, delayMillis: Long): Boolean = postDelayed(command, delayMillis)

    fun schedule(command: Runnable, delayMillis: Long): Boolean = postDelayed(command, delayMillis)
}

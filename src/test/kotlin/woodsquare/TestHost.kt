package woodsquare

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.viewmodel.UserViewModel
import com.google.gson.JsonObject
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import net.garrobex.ApiClientComponent
import okhttp3.Dispatcher
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.TimeUnit
import woodsquare.backend.CondoBackend

/**
 * What the screen tests share: the stand-in backend with the Play update fake, the view-model
 * factory forgotten between tests, the app's HTTP calls run where a device answers them, and a
 * sign-in through the app's own API client.
 */
object TestHost {

    fun start(): CondoBackend {
        resetViewModelFactory()
        System.setProperty("woodsquare.fakeAppUpdate", "true")
        return CondoBackend.start(0)
    }

    fun stop() {
        resetViewModelFactory()
        System.clearProperty("woodsquare.fakeAppUpdate")
        CondoBackend.stop()
    }

    /**
     * AndroidViewModelFactory.getInstance keeps the first Application it is given in a static; a
     * device has one, each Robolectric test has its own (and its own HTTP client).
     */
    fun resetViewModelFactory() =
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)

    /**
     * Retrofit on the JVM answers on OkHttp's threads; a device answers on the main thread. The
     * app's client runs its queued calls from the main looper instead, or at once on the calling
     * (main) thread when [inline].
     */
    fun runCallsOnMain(inline: Boolean = false) {
        val main = Handler(Looper.getMainLooper())
        val dispatcher = (ApplicationProvider.getApplicationContext<App>().appComponent as ApiClientComponent).okHttpClient().dispatcher
        Dispatcher::class.java.getDeclaredField("executorServiceOrNull").apply { isAccessible = true }
            .set(dispatcher, object : AbstractExecutorService() {
                override fun execute(command: Runnable) { if (inline) command.run() else main.post(command) }
                override fun shutdown() {}
                override fun shutdownNow(): List<Runnable> = emptyList()
                override fun isShutdown() = false
                override fun isTerminated() = false
                override fun awaitTermination(timeout: Long, unit: TimeUnit) = true
            })
    }

    /** Logs in as the log-in screen does; the session cookie stays in the app's HTTP client. */
    fun signIn(email: String = "alice.tan@jalletia.example", password: String = "Woodsquare#2024") =
        UserViewModel(ApplicationProvider.getApplicationContext<App>()).apiService.login(JsonObject().apply {
            addProperty("username", email)
            addProperty("password", password)
            addProperty("condoCode", "WDSQ")
            addProperty("userTypeTag", "RESIDENT")
            addProperty("rememberMe", 1)
        }).execute().body()!!

    /**
     * Scrolls [view] into sight as a finger would and checks that it is shown whole on the screen:
     * inside its window and, on the main screen, between the top bar and the bottom bar.
     */
    fun reach(view: View): Rect {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        // a finger waits for a scroll to come to rest
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val root = view.rootView as ViewGroup
        val area = generateSequence(view) { it.parent as? View }.firstOrNull { it.id == R.id.parent_view } ?: root
        val at = rectIn(root, view)
        assertTrue("$view is not on the screen", view.isShown && !at.isEmpty && rectIn(root, area).contains(at))
        return at
    }

    /** A finger's tap on the middle of [view], sent through its window, so a covered view does not get it. */
    fun tap(view: View) {
        val at = reach(view)
        val root = view.rootView
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.exactCenterX(), at.exactCenterY(), 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the [i]th row of [list] as shown on the screen, scrolled to first. */
    fun tapRow(list: RecyclerView, i: Int) {
        list.scrollToPosition(i)
        shadowOf(Looper.getMainLooper()).idle()
        tap(list.findViewHolderForAdapterPosition(i)!!.itemView)
    }

    private fun rectIn(root: ViewGroup, view: View) =
        Rect().also { view.getDrawingRect(it); if (view !== root) root.offsetDescendantRectToMyCoords(view, it) }
}

package woodsquare.screens2

import android.os.Looper
import net.garrobex.ApiClientComponent
import okhttp3.Dispatcher
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.TimeUnit
import woodsquare.backend.CondoBackend
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.session.SessionStore
import app.viewmodel.UserViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.view.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared steps of the screen tests: log in against the stand-in backend, host a screen in MainActivity, wait for its calls. */
object ScreenHost {
    /**
     * Stand-in backend up. The app's HTTP client runs its calls on the calling (main) thread here,
     * so Retrofit's callbacks, which a device delivers on the main thread, reach the screens there.
     */
    fun start() {
        CondoBackend.start(0)
        val app = ApplicationProvider.getApplicationContext<App>()
        resetViewModelFactory()
        UserViewModel(app)
        val dispatcher = (app.appComponent as ApiClientComponent).okHttpClient().dispatcher
        Dispatcher::class.java.getDeclaredField("executorServiceOrNull").apply { isAccessible = true }
            .set(dispatcher, object : AbstractExecutorService() {
                override fun execute(command: Runnable) = command.run()
                override fun shutdown() {}
                override fun shutdownNow(): MutableList<Runnable> = mutableListOf()
                override fun isShutdown() = false
                override fun isTerminated() = false
                override fun awaitTermination(timeout: Long, unit: TimeUnit) = true
            })
    }

    fun stop() {
        resetViewModelFactory()
        CondoBackend.stop()
    }

    /** The screens' view-model factory is a process-wide singleton holding the application it first saw; each test has its own. */
    private fun resetViewModelFactory() =
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)

    fun login(user: String = "alice.tan@jalletia.example", password: String = "Woodsquare#2024") {
        val api = UserViewModel(ApplicationProvider.getApplicationContext<App>()).apiService
        val body = JsonObject().apply {
            addProperty("username", user); addProperty("password", password); addProperty("condoCode", "WDSQ")
        }
        SessionStore.put("SessionStore.USER_DATA", Gson().toJson(api.login(body).execute().body()))
    }

    fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    fun show(activity: MainActivity, fragment: Fragment): Fragment {
        activity.supportFragmentManager.beginTransaction().replace(R.id.frame_container, fragment, "test").commitNow()
        idle()
        return fragment
    }

    /** The first screen of type T anywhere in the activity's fragment tree. */
    inline fun <reified T : Fragment> find(activity: MainActivity): T? = all(activity.supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull()

    fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /** Lets the background HTTP calls finish and their results reach the main thread. */
    fun waitUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            Thread.sleep(25)
            idle()
        }
    }
}

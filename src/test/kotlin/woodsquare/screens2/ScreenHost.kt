package woodsquare.screens2

import android.os.Looper
import app.mobilekeys.MobileKeysManager
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.jalletia.mobileaccess.MobileAccessManager
import indoor.manager.ContextUtils
import androidx.fragment.app.Fragment
import app.session.SessionStore
import com.google.gson.Gson
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.view.MainActivity
import org.robolectric.Robolectric
import woodsquare.TestHost
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared steps of the screen tests: log in against the stand-in backend, host a screen in MainActivity, wait for its calls. */
object ScreenHost {
    /**
     * Stand-in backend up. The app's HTTP client runs its calls on the calling (main) thread here,
     * so Retrofit's callbacks, which a device delivers on the main thread, reach the screens there.
     */
    fun start() {
        TestHost.start()
        TestHost.runCallsOnMain(inline = true)
    }

    fun stop() {
        TestHost.stop()
        // The mobile-keys SDK and its managers are process singletons: the next test starts with a device holding no key;
        MobileKeysApi::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        MobileKeysManager.instance = null
        MobileAccessManager.instance = null
        // so is the indoor-location SDK, made for the application of its test
        ContextUtils::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    fun login(user: String = "alice.tan@jalletia.example", password: String = "Woodsquare#2024") =
        SessionStore.put("SessionStore.USER_DATA", Gson().toJson(TestHost.signIn(user, password)))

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

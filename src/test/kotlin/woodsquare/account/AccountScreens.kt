package woodsquare.account

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.dialog.MessageDialogFragment
import app.session.SessionStore
import app.viewmodel.UserViewModel
import com.google.gson.Gson
import com.jalletia.woodsquare.App
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import woodsquare.TestHost
import woodsquare.backend.CondoBackend

/** What the account tests share: the stand-in backend, a paused main looper run until a condition holds. */
abstract class AccountScreens {

    lateinit var backend: CondoBackend

    @Before
    fun startBackend() {
        backend = TestHost.start()
        TestHost.runCallsOnMain()
    }

    @After
    fun stopBackend() = TestHost.stop()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (network answers arrive on other threads). */
    fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** Every fragment shown in [activity], nested ones included. */
    fun fragments(activity: FragmentActivity): List<Fragment> {
        fun walk(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + walk(it.childFragmentManager.fragments) }
        return walk(activity.supportFragmentManager.fragments)
    }

    inline fun <reified T : Fragment> find(activity: FragmentActivity): T? = fragments(activity).filterIsInstance<T>().lastOrNull()

    /** The messages of the MessageDialogFragments shown in [activity] or in one of its fragments. */
    fun dialogMessages(activity: FragmentActivity): List<String> =
        fragments(activity).filterIsInstance<MessageDialogFragment>().mapNotNull { it.arguments?.getCharSequence("errormsg")?.toString() }

    fun dialogMessage(activity: FragmentActivity): String? = dialogMessages(activity).lastOrNull()

    /** Logs in through the app's own API client and stores the session as the login screen does. */
    fun loggedIn(email: String = "alice.tan@jalletia.example", password: String = "Woodsquare#2024") {
        val user = TestHost.signIn(email, password)
        val api = UserViewModel(ApplicationProvider.getApplicationContext<App>()).apiService
        val account = api.getAccount(user.account!!.getId()).execute().body()!!.entity
        SessionStore.put("SessionStore.IS_LOGIN", "true")
        SessionStore.put("SessionStore.IS_START_APP", "true")
        SessionStore.put("SessionStore.EMAIL", email)
        SessionStore.put("SessionStore.USER_DATA", Gson().toJson(user))
        SessionStore.put("SessionStore.USER_PROFILE", Gson().toJson(account))
    }
}

/** Taps the drawer row showing [label] (the rows MainActivity's MenuAdapter binds). */
fun com.jalletia.woodsquare.view.MainActivity.tapDrawer(label: String) {
    val list = binding.recyclerView
    list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 600, 2000)
    val row = (0 until list.childCount).map { list.getChildAt(it) }
        .first { row -> row.findViewsWithText(label) }
    row.performClick()
}

private fun View.findViewsWithText(label: String): Boolean {
    val found = ArrayList<View>()
    findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT)
    return found.isNotEmpty()
}

/*
 * Checks email and password login on LogInActivity against the test backend, through a shared
 * submit helper that fills the login fragment's two inputs and taps its footer. A correct password
 * must fill the session keys in SessionStore and start an activity; built as the splash screen
 * from that intent, that activity in turn starts MainActivity. A wrong password must show the
 * server's message and leave the stored user data empty.
 */
package woodsquare.account

import app.session.SessionStore
import app.ui.LoginFragment
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.view.LogInActivity
import com.jalletia.woodsquare.view.MainActivity
import com.jalletia.woodsquare.view.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Log in with email and password. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LoginTest : AccountScreens() {

    /**
     * Returns without idling after the click, so each test chooses its own condition to wait for;
     * secondInput is nullable in the binding, hence the non-null assertion.
     */
    private fun submit(password: String): LogInActivity {
        val logIn = Robolectric.buildActivity(LogInActivity::class.java).setup().get()
        idle()
        val login = find<LoginFragment>(logIn)!!
        login.viewBinding.firstInput.setText("Alice.Tan@jalletia.example")
        login.viewBinding.secondInput!!.setText(password)
        login.viewBinding.footerView.performClick()
        return logIn
    }

    @Test
    fun loginStoresTheSessionAndOpensMain() {
        val logIn = submit("Woodsquare#2024")
        until("the splash screen") { shadowOf(logIn).peekNextStartedActivity() != null }
        assertEquals("true", SessionStore.get("SessionStore.IS_LOGIN"))
        assertTrue(SessionStore.get("SessionStore.USER_DATA")!!.contains("alice.tan@jalletia.example"))
        assertTrue(SessionStore.get("SessionStore.USER_PROFILE")!!.isNotEmpty())
        // Only the trimmed length of the stored password hash is checked, not its content.
        assertEquals(44, SessionStore.get("SessionStore.USER_PWD_HASH")!!.trim().length)

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, shadowOf(logIn).nextStartedActivity).setup().get()
        until("main") { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun wrongPasswordShowsTheServersError() {
        val logIn = submit("wrong")
        until("the error") { dialogMessage(logIn) != null }
        assertEquals("Invalid username or password", dialogMessage(logIn))
        assertEquals("", SessionStore.get("SessionStore.USER_DATA"))
    }
}

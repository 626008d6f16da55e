package woodsquare.ui

import android.content.Intent
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.view.LogInActivity
import com.jalletia.woodsquare.view.MainActivity
import androidx.test.core.app.ApplicationProvider
import com.jalletia.woodsquare.view.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import app.update.AppUpdateManagerProvider
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import woodsquare.backend.CondoBackend

/** Start-up: the launcher fetches the system configuration, checks for an update and opens the log-in screen. */
class StartPathTest : StartScreens() {

    /**
     * Each pass advances the main looper clock by 200 ms, so delayed splash tasks run, then sleeps
     * 50 ms for background calls. It gives up after 100 passes and returns null.
     * peekNextStartedActivity leaves the intent queued.
     */
    private fun launch(): Intent? {
        val activity = started(Robolectric.buildActivity(SplashScreenActivity::class.java).setup()).get()
        var next: Intent? = null
        var tries = 0
        while (next == null && tries++ < 100) {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS)
            next = shadowOf(activity).peekNextStartedActivity()
            if (next == null) Thread.sleep(50)
        }
        return next
    }

    @Test
    fun requiredUpdateStartsTheImmediateFlow() {
        // Installed 1.3.8; the store offers 2.0.0, a major version: the update is required.
        val fake = AppUpdateManagerProvider.create(ApplicationProvider.getApplicationContext<App>()) as FakeAppUpdateManager
        // The update is offered before the activity is built, so the launcher's check sees it.
        fake.setUpdateAvailable(2000000)
        started(Robolectric.buildActivity(SplashScreenActivity::class.java).setup())
        var tries = 0
        // At most 50 passes, each advancing the looper 200 ms and sleeping 50 ms.
        while (!fake.isImmediateFlowVisible && tries++ < 50) {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS)
            if (!fake.isImmediateFlowVisible) Thread.sleep(50)
        }
        assertTrue("no immediate update flow", fake.isImmediateFlowVisible)
        // A required update uses the immediate flow, not the flexible flow's confirmation dialog.
        assertFalse(fake.isConfirmationDialogVisible)
    }

    @Test
    fun returningGuestGoesStraightToTheMainScreen() {
        // What the guest button stores (LoginFragment): the app has been started before.
        ApplicationProvider.getApplicationContext<App>().getSharedPreferences("MBFC_NEW", 0)
            .edit().putString("SessionStore.IS_START_APP", "true").commit()
        val next = launch()
        assertNotNull("the splash screen opened nothing", next)
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun launcherOpensLogIn() {
        val controller = started(Robolectric.buildActivity(SplashScreenActivity::class.java).setup())
        val activity = controller.get()
        var next: Intent? = null
        var tries = 0
        while (next == null && tries++ < 100) {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS)
            next = shadowOf(activity).peekNextStartedActivity()
            if (next == null) Thread.sleep(50)
        }
        assertNotNull("the splash screen opened nothing", next)
        assertEquals(LogInActivity::class.java.name, next!!.component!!.className)
        // CondoBackend.current() gives the backend started for this test.
        val log = CondoBackend.current().requestLog
        // Kotlin's assert checks only when JVM assertions are enabled, as Gradle's test task does
        // by default.
        assert(log.any { it.startsWith("GET /api/condos/19/system-configurations/public") }) { "no system configuration request: $log" }
    }
}

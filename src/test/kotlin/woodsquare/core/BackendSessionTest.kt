/*
 * Checks under Robolectric, with the real App, that the API client exposed by UserViewModel keeps
 * a session across calls. getCurrentUser must return 401 before login and 200 after it. A
 * CondoBackend is started on port 0 before each test and stopped after it, so the system chooses
 * the port.
 */
package woodsquare.core

import androidx.test.core.app.ApplicationProvider
import app.viewmodel.UserViewModel
import com.google.gson.JsonObject
import com.jalletia.woodsquare.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import woodsquare.backend.CondoBackend

/** The view models' API client, pointed at the stand-in backend by woodsquare.api.baseUrl, keeps the login session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class BackendSessionTest {

    @Before
    fun setUp() {
        CondoBackend.start(0)
    }

    @After
    fun tearDown() {
        CondoBackend.stop()
    }

    @Test
    fun loginSessionAuthenticatesLaterCalls() {
        val api = UserViewModel(ApplicationProvider.getApplicationContext<App>()).apiService
        assertEquals(401, api.getCurrentUser().execute().code())

        val body = JsonObject()
        body.addProperty("username", "alice.tan@jalletia.example")
        body.addProperty("password", "Woodsquare#2024")
        body.addProperty("condoCode", "WDSQ")
        assertTrue(api.login(body).execute().isSuccessful)

        assertEquals(200, api.getCurrentUser().execute().code())
    }
}

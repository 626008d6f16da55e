/*
 * Exercises MainActivity and its drawer under Robolectric's paused looper against the test
 * backend. Most tests call loggedIn() from the base class first, then build the activity through
 * main(). They check the results through SessionStore, the backend's request log, started intents
 * or the fragment that comes up. The drawer-page and feedback tests run without a login. The
 * push-token tests register a token through MyFirebaseMessagingService before main(), so that
 * resuming MainActivity has something to upload.
 */
package woodsquare.account

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.session.SessionStore
import app.viewmodel.UserViewModel
import com.google.gson.JsonObject
import app.ui.FeedbackFragment
import app.ui.ProfileFragment
import app.ui.WebViewFragment
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.apiservice.MyFirebaseMessagingService
import com.jalletia.woodsquare.view.LogInActivity
import com.jalletia.woodsquare.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast

/** What a logged-in resident does from MainActivity's drawer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MainScreensTest : AccountScreens() {

    /**
     * Builds MainActivity from an explicit intent and takes it through setup(), which creates,
     * starts and resumes it, then idles the paused looper so posted work has run before the caller
     * looks.
     */
    private fun main(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(App.instance, MainActivity::class.java)).setup().get()
        idle()
        return main
    }

    @Test
    fun openingMainRefreshesUserAndProfile() {
        loggedIn()
        // A profile holding only an id is stored first, so the name the test waits for can only
        // come from the refresh that main() triggers.
        SessionStore.put("SessionStore.USER_PROFILE", "{\"id\":201}")
        // Clearing the log keeps requests made during loggedIn() from satisfying the GET check
        // below.
        backend.requestLog.clear()
        main()
        until("the account") { SessionStore.get("SessionStore.USER_PROFILE")!!.contains("Alice Tan") }
        assertTrue(backend.requestLog.any { it.startsWith("GET /api/authentications/123") })
    }

    @Test
    fun logoutClearsTheSessionAndOpensLogIn() {
        loggedIn()
        val main = main()
        // The sideBar click is what logs out here; the test then expects a LogInActivity intent,
        // both session keys reset to empty and a DELETE for the same account id.
        main.binding.sideBar.performClick()
        until("the log-in screen") { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(LogInActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals("", SessionStore.get("SessionStore.USER_DATA"))
        assertEquals("", SessionStore.get("SessionStore.IS_LOGIN"))
        assertTrue(backend.requestLog.any { it.startsWith("DELETE /api/authentications/123") })
    }

    @Test
    fun profileShowsTheStoredAccount() {
        loggedIn()
        val main = main()
        main.tapDrawer(main.getString(R.string.profile))
        until("the profile") { find<ProfileFragment>(main)?.view != null }
        val profile = find<ProfileFragment>(main)!!.viewBinding
        assertEquals("Jalletia Consulting Pte Ltd", profile.tvRecordTitle.text.toString())
        assertEquals("Alice Tan", profile.tvTitle.text.toString())
        assertEquals("alice.tan@jalletia.example", profile.tvSubtitle.text.toString())
    }

    @Test
    fun drawerPagesOpenTheirAddress() {
        val main = main()
        // Each pair maps a drawer label to the page name expected in the loaded URL, which must
        // also carry a ts query parameter.
        for ((label, page) in listOf(R.string.privacy_policy to "privacy", R.string.t_and_c to "terms", R.string.help_support to "contact")) {
            main.tapDrawer(main.getString(label))
            until("the $page page") { find<WebViewFragment>(main)?.view != null }
            val web: WebView = find<WebViewFragment>(main)!!.viewBinding.webView
            until("the $page load") { shadowOf(web).lastLoadedUrl != null }
            // The URL doubles as the assertion message, so a failure shows what was actually
            // loaded.
            assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("https://portal.example/site/$page.html?ts="))
        }
    }

    @Test
    fun feedbackLinkOnADrawerPageOpensTheForm() {
        val main = main()
        main.tapDrawer(main.getString(R.string.help_support))
        until("the help page") { find<WebViewFragment>(main)?.view != null }
        val web = find<WebViewFragment>(main)!!.viewBinding.webView
        // A tapped link reaches the page's WebViewClient as a request (API 24 and later).
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("feedback://general")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Calling the client's shouldOverrideUrlLoading directly represents the tap; a true result
        // means the WebView does not load the feedback URL itself, and the app opens
        // FeedbackFragment instead.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link))
        until("the feedback form") { find<FeedbackFragment>(main)?.isVisible == true }
    }

    @Test
    fun newPushTokenIsSentWhenMainResumes() {
        loggedIn()
        // The service is created only to call onNewToken, which, as PushMessagingTest checks,
        // stores the token and sets NEED_TO_UPDATE_TOKEN to true for MainActivity to act on.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("fcm-token-1")
        main()
        // The stand-in answers 400 without a deviceToken, so the flag clears only once it has the token.
        until("the token upload") { SessionStore.get("SessionStore.NEED_TO_UPDATE_TOKEN") == "false" }
        assertTrue(backend.requestLog.contains("PUT /api/authentications/1/device/token"))
    }

    @Test
    fun newPushTokenOfAVisitorDeviceGoesToItsInstallation() {
        // A visitor account is registered directly through the API client for condo 19, and only
        // its installation id goes into SessionStore, since loggedIn() is not called in this test.
        val visitor = UserViewModel(App.instance).apiService.registerVisitorAccount(19L, JsonObject().apply {
            addProperty("emailAddress", "dan.koh@visitor.example"); addProperty("pin", "482913"); addProperty("devicePlatform", "ANDROID")
        }).execute().body()!!.entity
        SessionStore.put("SessionStore.VISITOR_INSTALLATION_ID", visitor.installationId)
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("fcm-token-2")
        main()
        // An unknown installation or a missing token is refused, and the flag stays "true".
        until("the token upload") { SessionStore.get("SessionStore.NEED_TO_UPDATE_TOKEN") == "false" }
        // The visitor upload uses the condo's visitor-accounts route instead of the
        // authentications one.
        assertTrue(backend.requestLog.contains("PUT /api/condos/19/visitor-accounts/deviceToken"))
    }

    @Test
    fun longPressOnVersionTogglesTransitionZone() {
        val main = main()
        // Unset counts as on: the first long press turns the zone off, the next one on again.
        main.binding.titleView.performLongClick()
        assertEquals("false", SessionStore.get("SessionStore.USE_TRANSITION_ZONE"))
        main.binding.titleView.performLongClick()
        assertEquals("true", SessionStore.get("SessionStore.USE_TRANSITION_ZONE"))
        assertTrue(ShadowToast.getTextOfLatestToast().contains("turned on"))
    }
}

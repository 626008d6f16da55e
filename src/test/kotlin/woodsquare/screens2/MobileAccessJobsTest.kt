/*
 * Exercises the mobile-access tab inside a Robolectric main activity and checks the results
 * through CondoBackend.current()'s request log, the two session stores and the fragments on
 * screen. The tenant tests log in first. The visitor tests instead register a visitor account
 * straight through the API in visitorDevice and store its installation id before launching.
 * Network calls and dialogs finish off the test thread, so most checks poll with waitUntil, or
 * with a sleep loop in the activation test.
 */
package woodsquare.screens2

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.mobileaccess.MobileAccessActivationFragment
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import app.dialog.MessageDialogFragment
import app.mobileaccess.MobileAccessTutorialDialog
import app.mobileaccess2.addButton
import app.mobileaccess2.helpButton
import app.session.SessionPreferences
import app.ui.MobileAccessFragment
import app.ui.InviteVisitorsFragment
import app.ui.RsvpFragment
import app.ui.RsvpPinFragment
import app.session.SessionStore
import app.api.CondoApi
import app.viewmodel.UserViewModel
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.view.MobileAccessActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import woodsquare.TestHost
import woodsquare.backend.CondoBackend
import woodsquare.screens2.ScreenHost.waitUntil

/** Activating a key, the mobile pass and the tutorial, through the mobile-access tab and the mobile-keys stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MobileAccessJobsTest {
    @Before
    fun setUp() = ScreenHost.start()

    @After
    fun tearDown() = ScreenHost.stop()

    /** The tenant's invitation is confirmed and activated; the device then holds a tenant card. */
    @Test
    fun tenantActivatesHerKey() {
        ScreenHost.login()
        val activity = ScreenHost.launch()
        val tab = ScreenHost.show(activity, MobileAccessFragment.newInstance("TAB_MOBILE_ACCESS")) as MobileAccessFragment
        tab.fragmentBinding.tvActivateMobileAccessCard.performClick()
        // Activation begins by fetching the invitations for condo 19. The test waits for that
        // request to appear in the backend's log.
        waitUntil { CondoBackend.current().requestLog.any { it.startsWith("GET /api/condos/19/hid-invitations") } }
        ScreenHost.idle()
        // The last message dialog is the confirmation, and its positive button starts the
        // activation.
        val confirm = activity.supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().last()
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The activation dialog looks for the key every 5 s, then shows its result with OK.
        waitUntil { activity.supportFragmentManager.fragments.any { it is MobileAccessActivationFragment } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<MobileAccessActivationFragment>().single()
        // The OK button is taken as the third child (index 2) of the activation dialog's root
        // view, so this depends on that layout's order.
        val ok = (dialog.requireView() as ViewGroup).getChildAt(2)
        // Polls at most 600 times, sleeping 25 ms each time, which is about 15 s, until OK becomes
        // visible. It does not fail on its own when time runs out; the assertion below does.
        repeat(600) { if (ok.visibility != View.VISIBLE) { Thread.sleep(25); ScreenHost.idle() } }
        // The device must already hold a key before OK is tapped.
        assertTrue(tab.loadMobileKeysIgnoringException().isNotEmpty())
        ok.performClick()
        ScreenHost.idle()
        // Tapping OK is what leads to the TENANT card type being stored in the preferences.
        waitUntil { SessionPreferences.getString("SessionStore.MOBILE_ACCESS_CARD_TYPE") == "TENANT" }
    }

    /** The card button opens the mobile pass, "Not activated" while the device has no key. */
    @Test
    fun cardButtonOpensTheMobilePass() {
        ScreenHost.login()
        val activity = ScreenHost.launch()
        val tab = ScreenHost.show(activity, MobileAccessFragment.newInstance("TAB_MOBILE_ACCESS")) as MobileAccessFragment
        tab.fragmentBinding.btnCardView.performClick()
        // Robolectric records the started activity instead of launching it. The mobile pass
        // activity is then built and set up from the captured intent.
        val intent: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(MobileAccessActivity::class.java.name, intent.component!!.className)
        val pass = Robolectric.buildActivity(MobileAccessActivity::class.java, intent).setup().get()
        ScreenHost.idle()
        // The login above activates no key, so the pass shows as not activated.
        assertEquals("Not activated", pass.viewBinding.titleView.text.toString())
    }

    /** The mobile-access tab's help button shows the tutorial pager. */
    @Test
    fun helpButtonShowsTheTutorial() {
        // No login here; the tab's help button is shown and works without one.
        val activity = ScreenHost.launch()
        activity.binding.toolbar.bottomNavigation.selectedItemId = R.id.tabMobileAccess
        ScreenHost.idle()
        val help = activity.binding.toolbar.toolbarBinding.helpButton
        assertEquals(View.VISIBLE, help.visibility)
        help.performClick()
        ScreenHost.idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<MobileAccessTutorialDialog>().single()
        val pager = dialog.requireView().findViewById<ViewPager>(R.id.mViewPager)
        assertTrue(pager.adapter!!.count > 0)
    }

    private fun visitorDevice(): CondoApi {
        // Registers a visitor for condo 19 with an email, a PIN and the platform, calling
        // synchronously with execute(). The body must be non-null, or the !! throws.
        val api = UserViewModel(ApplicationProvider.getApplicationContext<App>()).apiService
        val visitor = api.registerVisitorAccount(19L, JsonObject().apply {
            addProperty("emailAddress", "dan.koh@visitor.example"); addProperty("pin", "482913"); addProperty("devicePlatform", "ANDROID")
        }).execute().body()!!.entity
        // Storing the installation id is what marks this device as a visitor's for the screens
        // launched afterwards.
        SessionStore.put("SessionStore.VISITOR_INSTALLATION_ID", visitor.installationId)
        return api
    }

    /** A registered visitor device opens its invitations from the tab; its "+" opens the PIN screen. */
    @Test
    fun visitorSeesHisInvitations() {
        visitorDevice()
        val activity = ScreenHost.launch()
        val tab = ScreenHost.show(activity, MobileAccessFragment.newInstance("TAB_MOBILE_ACCESS")) as MobileAccessFragment
        tab.fragmentBinding.tvUpcomingEvent.performClick()
        ScreenHost.idle()
        // Opening the invitations sends a PUT to the rsvpinfo endpoint, and the list fills once
        // the invitations arrive.
        waitUntil { ScreenHost.find<InviteVisitorsFragment>(activity)?.visitors?.isNotEmpty() == true }
        assertTrue(CondoBackend.current().requestLog.any { it.startsWith("PUT /api/rsvp/rsvpinfo") })
        assertEquals(View.VISIBLE, activity.binding.toolbar.toolbarBinding.addButton.visibility)
        activity.binding.toolbar.toolbarBinding.addButton.performClick()
        ScreenHost.idle()
        assertTrue(ScreenHost.find<RsvpPinFragment>(activity)!!.isResumed)
    }

    /** Accepting needs the privacy notice ticked; then the acceptance is sent and name and contact kept. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun visitorAcceptsAnInvitation() {
        val api = visitorDevice()
        // The invitation is fetched by its token and the first entity is used; the extra
        // newInstance arguments (true, 3) are passed as they stand.
        val rsvp = api.getRsvpByToken("rsvp-dan-quarterly").execute().body()!!.entities.first()
        val screen = ScreenHost.show(ScreenHost.launch(), RsvpFragment.newInstance("TAB_MOBILE_ACCESS", rsvp, true, 3)) as RsvpFragment
        TestHost.reach(screen.viewBinding.etName).also { screen.viewBinding.etName.setText("Dan Koh") }
        TestHost.reach(screen.viewBinding.etContactNo).also { screen.viewBinding.etContactNo.setText("91234567") }
        // Tapping attend with the terms box unticked must send no accept request.
        TestHost.tap(screen.viewBinding.btnAttendingEvent)
        assertTrue(CondoBackend.current().requestLog.none { it.endsWith("/accept") })
        TestHost.tap(screen.viewBinding.chkTerms)
        TestHost.tap(screen.viewBinding.btnAttendingEvent)
        // Once the terms are ticked, the same tap sends a PUT to an accept path, and the entered
        // name is then kept in the preferences.
        waitUntil { CondoBackend.current().requestLog.any { it.startsWith("PUT ") && it.contains("/accept") } }
        waitUntil { SessionPreferences.getString("SessionStore.RSVP_NAME") == "Dan Koh" }
    }
}

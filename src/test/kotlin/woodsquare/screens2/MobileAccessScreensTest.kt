/*
 * Covers the visitor PIN screen and the mobile-access tab's entry points in a Robolectric main
 * activity, judging each outcome by CondoBackend.current()'s request log and mail, the session
 * stores and the fragments shown. Most tests build their screen through ScreenHost.show on a
 * freshly launched activity. Two tests drive MainActivity directly with intents, a repeated deep
 * link and a page-index extra, to check which fragment ends up under which tab.
 */
package woodsquare.screens2

import app.session.SessionPreferences
import app.session.SessionStore
import app.ui.MobileAccessFragment
import app.ui.MobilePassInfoFragment
import app.ui.RsvpPinFragment
import app.ui.RsvpFragment
import app.ui.NotificationListFragment
import android.content.Intent
import android.net.Uri
import com.jalletia.woodsquare.view.MainActivity
import org.robolectric.Robolectric
import app.ui.InviteVisitorsFragment
import com.jalletia.woodsquare.R
import app.viewmodel.UserViewModel
import android.content.DialogInterface
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import app.dialog.MessageDialogFragment
import androidx.appcompat.app.AlertDialog
import com.jalletia.woodsquare.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import woodsquare.backend.CondoBackend
import woodsquare.screens2.ScreenHost.waitUntil

/** The visitor PIN screen and the mobile-access tab's entry points, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MobileAccessScreensTest {
    @Before
    fun setUp() = ScreenHost.start()

    @After
    fun tearDown() = ScreenHost.stop()

    /** The PIN screen with the email filled in and the PIN typed (email and PIN both as arguments submit at once, as a deep link does). */
    private fun pinScreen(email: String, pin: String): RsvpPinFragment {
        // The PIN argument is passed empty and the PIN is typed afterwards, so the screen waits
        // for the formCard tap instead of submitting at once.
        val screen = ScreenHost.show(ScreenHost.launch(), RsvpPinFragment.newInstance("TAB_MOBILE_ACCESS", false, email, "", null)) as RsvpPinFragment
        screen.viewBinding.contactInput.setText(pin)
        return screen
    }

    @Test
    fun visitorRegistersThisDeviceWithEmailAndPin() {
        val screen = pinScreen("dan.koh@visitor.example", "482913")
        // Tapping formCard submits the registration. Success shows up as both a visitor id and an
        // installation id in the session store.
        screen.viewBinding.formCard.performClick()
        waitUntil { !SessionStore.get("SessionStore.VISITOR_ID").isNullOrEmpty() }
        assertFalse(SessionStore.get("SessionStore.VISITOR_INSTALLATION_ID").isNullOrEmpty())
    }

    @Test
    fun visitorAsksForANewPin() {
        // With no PIN typed, tapping eventNameText asks for a new PIN. The test waits until a mail
        // to that address is recorded.
        val screen = pinScreen("dan.koh@visitor.example", "")
        screen.viewBinding.eventNameText.performClick()
        waitUntil { CondoBackend.current().lastMailTo("dan.koh@visitor.example") != null }
    }

    @Test
    fun aTenantCardOnTheDeviceBlocksVisitorRegistration() {
        // The TENANT card type is stored before the screen opens. The registration request is then
        // never sent, and no visitor id is stored.
        SessionPreferences.putString("SessionStore.MOBILE_ACCESS_CARD_TYPE", "TENANT")
        val screen = pinScreen("dan.koh@visitor.example", "482913")
        screen.viewBinding.formCard.performClick()
        ScreenHost.idle()
        assertTrue(CondoBackend.current().requestLog.none { it.contains("/visitor-accounts/register") })
        assertTrue(SessionStore.get("SessionStore.VISITOR_ID").isNullOrEmpty())
    }

    @Test
    fun aTenantWithoutAKeyIsAskedToActivateBeforeSeeingInvitations() {
        ScreenHost.login()
        val activity = ScreenHost.launch()
        val tab = ScreenHost.show(activity, MobileAccessFragment.newInstance("TAB_MOBILE_ACCESS")) as MobileAccessFragment
        tab.fragmentBinding.tvUpcomingEvent.performClick()
        ScreenHost.idle()
        val alert = activity.supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().last()
        // A logged-in tenant without an activated key gets the activate-first message, passed to
        // the dialog under the "errormsg" argument. No invitations fragment is added to the tab.
        assertEquals(activity.getString(R.string.msg_activate_mobile_access), alert.requireArguments().getCharSequence("errormsg").toString())
        assertTrue(tab.childFragmentManager.fragments.none { it is InviteVisitorsFragment })
    }

    @Test
    fun visitorDeclinesAnInvitation() {
        val api = UserViewModel(ApplicationProvider.getApplicationContext<App>()).apiService
        // Registers the device as a visitor through the API, with a synchronous call, and keeps
        // its installation id so the invitation screen acts for that visitor.
        val visitor = api.registerVisitorAccount(19L, JsonObject().apply {
            addProperty("emailAddress", "dan.koh@visitor.example"); addProperty("pin", "482913"); addProperty("devicePlatform", "ANDROID")
        }).execute().body()!!.entity
        SessionStore.put("SessionStore.VISITOR_INSTALLATION_ID", visitor.installationId)
        val rsvp = api.getRsvpByToken("rsvp-dan-quarterly").execute().body()!!.entities.first()
        val screen = ScreenHost.show(ScreenHost.launch(), RsvpFragment.newInstance("TAB_MOBILE_ACCESS", rsvp, true, 3)) as RsvpFragment
        screen.viewBinding.btnDecline.performClick()
        ScreenHost.idle()
        // Declining asks for confirmation through a dialog in the screen's own child fragment
        // manager. Its positive button sends the PUT to the decline path.
        val confirm = screen.childFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().single()
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { CondoBackend.current().requestLog.any { it.startsWith("PUT ") && it.endsWith("/decline") } }
        // The invitation is fetched again until the backend reports it as rejected.
        waitUntil { api.getRsvpByToken("rsvp-dan-quarterly").execute().body()!!.entities.first().isRejected == true }
    }

    @Test
    fun passInfoOpensFromTheCardAndKeepsTheTwistAndGoChoice() {
        ScreenHost.login()
        // The splash screen stores the install time on the first start.
        SessionPreferences.putString("SessionStore.APP_INSTALLED_DATE", System.currentTimeMillis().toString())
        val tab = ScreenHost.show(ScreenHost.launch(), MobileAccessFragment.newInstance("TAB_MOBILE_ACCESS")) as MobileAccessFragment
        tab.fragmentBinding.imgInfoMobileAccessCard.performClick()
        ScreenHost.idle()
        val info = tab.childFragmentManager.fragments.filterIsInstance<MobilePassInfoFragment>().single()
        info.viewBinding.termsCheckBox.performClick()
        // Ticking the box stores the string "true", not a boolean, under the twist-and-go key.
        assertEquals("true", SessionPreferences.getString("SessionStore.STORE_USE_TWIST_AND_GO"))
        assertNotNull(info.view)
    }

    /** A second visitor link while the app is open shows its own email and PIN. */
    @Test
    fun aSecondVisitorLinkShowsItsOwnEmailAndPin() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        for ((name, pin) in listOf("ann" to "111111", "ben" to "222222")) {
            // Both links go to the same running activity through newIntent. Each time, the form
            // must show that link's email, with %40 decoded to @, and its PIN, not the earlier
            // link's values.
            main.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("woodsquare://app/visitor-register?email=$name%40visitor.example&pin=$pin")))
            ScreenHost.idle()
            val form = ScreenHost.find<RsvpPinFragment>(main.get())!!.viewBinding
            assertEquals("$name@visitor.example $pin", "${form.nameInput.text} ${form.contactInput.text}")
        }
    }

    /** The home tab's screen is kept under its own tab, so the Mobile Access tab opens without the notification list a push opened there. */
    @Test
    fun mobileAccessTabOpensWithoutTheHomeTabsNotificationList() {
        ScreenHost.login()
        // The page-index extra names the notification list by its canonical class name, so the
        // activity opens that list on start.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(App.instance, MainActivity::class.java)
            .putExtra("EXTRA_PAGE_INDEX", NotificationListFragment::class.java.canonicalName)).setup().get()
        waitUntil { ScreenHost.find<NotificationListFragment>(main) != null }
        main.binding.toolbar.bottomNavigation.selectedItemId = R.id.tabMobileAccess
        ScreenHost.idle()
        assertTrue(ScreenHost.find<MobileAccessFragment>(main)!!.childFragmentManager.fragments.none { it is NotificationListFragment })
    }
}

/*
 * Checks the notification list and detail, push handling through the messaging service, and
 * MainActivity's deep links, all under Robolectric. List tests log in, show
 * NotificationListFragment with a tenant screen key and wait for its first page of 20. Push tests
 * call onMessageReceived directly and follow the posted notification's content intent into a new
 * activity. The reminder test first clears the mobile-keys and broadcast singletons by reflection
 * and sets up mobile access again, then counts the update broadcasts that each push produces.
 */
package woodsquare.screens2

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.mobilekeys.MobileKeysManager
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.jalletia.mobileaccess.MobileAccessManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.dialog.MessageDialogFragment
import app.mobileaccess2.notificationButton
import app.viewmodel.UserViewModel
import com.google.gson.Gson
import com.jalletia.woodsquare.model.User
import androidx.test.core.app.ApplicationProvider
import app.session.SessionStore
import app.ui.NotificationDetailFragment
import app.ui.NotificationListFragment
import app.ui.RsvpPinFragment
import com.google.firebase.messaging.RemoteMessage
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.apiservice.MyFirebaseMessagingService
import com.jalletia.woodsquare.view.MainActivity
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
import woodsquare.backend.CondoBackend
import woodsquare.screens2.ScreenHost.waitUntil

/** Notifications list / detail, push, and the visitor deep link, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class NotificationScreensTest {
    /**
     * A getter, so the application context is fetched afresh on each use.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun setUp() = ScreenHost.start()

    @After
    fun tearDown() = ScreenHost.stop()

    private fun openList(): NotificationListFragment {
        ScreenHost.login()
        val list = NotificationListFragment().apply { arguments = Bundle().apply { putString("SCREEN_KEY", "TAB_TENANT") } }
        ScreenHost.show(ScreenHost.launch(), list)
        // The first page holds 20 notifications; the tests wait for exactly that count.
        waitUntil { list.notificationAdapter.itemCount == 20 }
        return list
    }

    @Test
    fun listLoadsTwentyAndTheNextPageOnScroll() {
        val list = openList()
        // Scrolling 100,000 px goes far past the end of the list, which must load the next page.
        list.viewBinding.listView.scrollBy(0, 100_000)
        waitUntil { list.notificationAdapter.itemCount > 20 }
    }

    @Test
    fun openingAnUnreadNotificationShowsItAndAcknowledgesIt() {
        val list = openList()
        // indexOfFirst returns -1 when the first page has no unread notification, and the lookup
        // on the next line then throws.
        val position = list.notifications.indexOfFirst { !it.isAcknowledge }
        val unread = list.notifications[position]
        // Scrolls and idles so a view holder exists for that position before it is looked up.
        list.viewBinding.listView.scrollToPosition(position)
        ScreenHost.idle()
        val row = list.viewBinding.listView.findViewHolderForAdapterPosition(position)!!.itemView
        assertEquals(R.drawable.icon_not_unread, shadowOf(row.findViewById<android.widget.ImageView>(R.id.imgNotiUnRead).drawable).createdFromResId)
        row.performClick()
        waitUntil { list.childFragmentManager.fragments.any { it is NotificationDetailFragment } }
        val detail = list.childFragmentManager.fragments.first { it is NotificationDetailFragment } as NotificationDetailFragment
        assertEquals(unread.subject, detail.requireView().findViewById<android.widget.TextView>(R.id.tvTitle).text.toString())
        // The account id comes from the user JSON in the session store. The acknowledgement is
        // checked by fetching page 1 again until that notification shows as acknowledged.
        val accountId = Gson().fromJson(SessionStore.get("SessionStore.USER_DATA"), User::class.java).account.getId()
        val api = UserViewModel(app).apiService
        waitUntil { api.getNotifications(accountId, 1).execute().body()!!.entities.first { it.id == unread.id }.isAcknowledge }
    }

    @Test
    fun unreadNotificationsSwitchTheToolbarIcon() {
        ScreenHost.login()
        val activity = ScreenHost.launch()
        val button = activity.binding.toolbar.toolbarBinding.notificationButton
        waitUntil { shadowOf(button.drawable).createdFromResId == R.drawable.icon_not_unread }
    }

    @Test
    fun toolbarStillOpensTheNotificationListAfterTheScreenIsRecreated() {
        ScreenHost.login()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ScreenHost.idle()
        // recreate() replaces the activity, and the test then uses the new instance's toolbar
        // button.
        val activity = controller.recreate().get()
        ScreenHost.idle()
        activity.binding.toolbar.toolbarBinding.notificationButton.performClick()
        waitUntil { ScreenHost.find<NotificationListFragment>(activity) != null }
    }

    @Test
    fun pushIsShownAndItsTapOpensTheNotificationList() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // A push carrying only a body must post exactly one notification with that text.
        service.onMessageReceived(RemoteMessage.Builder("woodsquare@fcm").addData("body", "Lift maintenance at 10pm").build())
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Lift maintenance at 10pm", shadowOf(posted).contentText)
        ScreenHost.login()
        // The notification's content intent is recovered from its shadow and used to launch
        // MainActivity, which must open the list.
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(posted.contentIntent).savedIntent).setup().get()
        waitUntil { ScreenHost.find<NotificationListFragment>(activity) != null }
    }

    @Test
    fun visitorReminderPushUpdatesTheMobileKeyEndpoint() {
        // A fresh device: the SDK stand-in and the managers are process singletons.
        MobileKeysApi::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        MobileKeysManager.instance = null
        MobileAccessManager.instance = null
        app.setupMobileAccess()
        // Collects every key-update-completed broadcast, so the test can count how many each push
        // causes.
        val updates = ArrayList<Intent>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { updates.add(intent) }
        }, IntentFilter("MobileAccessManager.ACTION_MOBILE_KEY_UPDATE_COMPLETED"))
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)

        // A visitor push without the REMINDER message type must not update the endpoint.
        service.onMessageReceived(RemoteMessage.Builder("woodsquare@fcm").addData("body", "Meeting at 3pm").addData("notificationType", "VISITOR").build())
        ScreenHost.idle()
        assertTrue(updates.isEmpty())
        service.onMessageReceived(RemoteMessage.Builder("woodsquare@fcm").addData("body", "Your visit is tomorrow")
            .addData("notificationType", "VISITOR").addData("pushMessageType", "REMINDER").build())
        ScreenHost.idle()
        // Adding pushMessageType REMINDER causes exactly one update broadcast.
        assertEquals(1, updates.size)
    }

    private fun deepLink(uri: String): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get()

    @Test
    fun visitorRegisterLinkOpensThePinScreenPrefilled() {
        val activity = deepLink("woodsquare://app/visitor-register?email=dan.koh%40visitor.example&pin=482913")
        waitUntil { ScreenHost.find<RsvpPinFragment>(activity) != null }
        val pin = ScreenHost.find<RsvpPinFragment>(activity)!!
        // The email arrives percent-encoded in the link (%40) and is shown decoded in the form.
        assertEquals("dan.koh@visitor.example", pin.viewBinding.nameInput.text.toString())
        assertEquals("482913", pin.viewBinding.contactInput.text.toString())
    }

    @Test
    fun linkWithAnotherSchemeShowsUnsupportedUrl() {
        // A link on the https scheme gets the unsupported-URL alert, and no PIN screen is added.
        val activity = deepLink("https://app/visitor-register?email=x&pin=1")
        ScreenHost.idle()
        val alert = activity.supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().single()
        assertEquals(app.getString(R.string.unsupported_url), alert.requireArguments().getCharSequence("errormsg").toString())
        assertTrue(activity.supportFragmentManager.fragments.none { it is RsvpPinFragment })
    }
}

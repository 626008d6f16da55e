/*
 * Calls MyFirebaseMessagingService directly under Robolectric. A data message with a body must
 * post exactly one notification showing that body on the medium-importance channel. A new token
 * must be saved with the upload flag set to true. JUnit creates a new test instance for each test,
 * so each test gets its own service from setupService.
 */
package woodsquare.core

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.session.SessionPreferences
import com.google.firebase.messaging.RemoteMessage
import com.jalletia.woodsquare.apiservice.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push messages become system notifications; a new FCM token is kept for upload. */
@RunWith(RobolectricTestRunner::class)
class PushMessagingTest {

    private val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)

    @Test
    fun showsTheMessageBody() {
        service.onMessageReceived(RemoteMessage.Builder("app").addData("body", "Lift maintenance on Friday").build())

        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        val posted = shadowOf(manager).allNotifications
        assertEquals(1, posted.size)
        assertEquals("Lift maintenance on Friday", shadowOf(posted[0]).contentText)
        // The app's start made the channels the service posts to, with the importance their names say.
        val channels = listOf("", ".MEDIUM_IMPORTANCE", ".LOW_IMPORTANCE").map { manager.getNotificationChannel(service.packageName + it) }
        assertEquals(listOf(NotificationManager.IMPORTANCE_HIGH, NotificationManager.IMPORTANCE_DEFAULT, NotificationManager.IMPORTANCE_LOW), channels.map { it?.importance })
        assertEquals(channels[1].id, posted[0].channelId)
    }

    @Test
    fun keepsANewTokenForUpload() {
        service.onNewToken("token-1")

        assertEquals("token-1", SessionPreferences.getValue("SessionStore.DEVICE_TOKEN"))
        assertEquals("true", SessionPreferences.getValue("SessionStore.NEED_TO_UPDATE_TOKEN"))
    }
}

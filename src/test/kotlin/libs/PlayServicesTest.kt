/*
 * Checks small Play services helpers by example. It covers how an APK file name maps to a split id
 * and which state transitions count as invalid. It also covers which pending intent a notification
 * gets for a status, and how result codes are translated before they reach a callback. The class
 * runs under Robolectric because the intent and receiver cases need real Android framework
 * classes.
 */
package libs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import play.services.CallbackResultReceiver
import play.services.PlayServicesUtils
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PlayServicesTest {
    @Test
    fun splitIdsFromApkNames() {
        // Worked examples: "base-master_2.apk" gives the empty id, "base-xxhdpi.apk" gives
        // "config.xxhdpi", and "feature-en.apk" gives "feature.config.en".
        assertEquals("", PlayServicesUtils.getSplitId(File("base-master_2.apk")))
        assertEquals("config.xxhdpi", PlayServicesUtils.getSplitId(File("base-xxhdpi.apk")))
        assertEquals("feature.config.en", PlayServicesUtils.getSplitId(File("feature-en.apk")))
    }

    @Test(expected = IllegalArgumentException::class)
    fun nonApkInTheSplitsDirectoryIsRejected() {
        // The test passes only if a name not ending in .apk throws IllegalArgumentException.
        PlayServicesUtils.getSplitId(File("notes.txt"))
    }

    @Test
    fun finalStatesCannotBeLeft() {
        // Direction matters: 5 to 6 and 3 to 2 are reported invalid, while the reverse moves 6 to
        // 5 and 2 to 3 are not.
        assertTrue(PlayServicesUtils.isInvalidTransition(5, 6))
        assertFalse(PlayServicesUtils.isInvalidTransition(6, 5))
        assertTrue(PlayServicesUtils.isInvalidTransition(3, 2))
        assertFalse(PlayServicesUtils.isInvalidTransition(2, 3))
    }

    @Test
    fun fallbackIntentOnlyWhenEligible() {
        val ctx = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        fun pi(code: Int) = android.app.PendingIntent.getActivity(ctx, code, android.content.Intent("x$code"), android.app.PendingIntent.FLAG_IMMUTABLE)
        val fallback = pi(3)
        // Only the primary intent varies between cases; the same fallback is always passed as the
        // last argument.
        val intents = { primary: android.app.PendingIntent? -> play.services.NotificationPendingIntents("p", 0, 0, 0, null, 0, 0, 0, 5, 9, null, primary, null, fallback) }
        fun status(active: Boolean) = object : play.services.NotificationStatus() {
            override fun isActive() = active
            override fun getType() = 0
        }
        val primary = pi(1)
        // Three cases: with a primary present, an inactive status gets the primary; with none, an
        // active status gets the fallback; with none, an inactive status gets null.
        assertEquals(primary, intents(primary).pendingIntentFor(status(false)))
        assertEquals(fallback, intents(null).pendingIntentFor(status(true)))
        assertEquals(null, intents(null).pendingIntentFor(status(false)))
    }

    @Test
    fun resultCodesAreTranslated() {
        val seen = mutableListOf<Int>()
        // A ResultReceiver built with a null handler calls onReceiveResult on the sending thread,
        // so seen is filled before the assertion runs.
        val receiver = CallbackResultReceiver(null) { seen += it }
        listOf(1, 2, 7).forEach { receiver.send(it, null) }
        // Codes 1, 2 and 7 reach the callback as -1, 0 and 1, in sending order.
        assertEquals(listOf(-1, 0, 1), seen)
    }
}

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
        assertEquals("", PlayServicesUtils.getSplitId(File("base-master_2.apk")))
        assertEquals("config.xxhdpi", PlayServicesUtils.getSplitId(File("base-xxhdpi.apk")))
        assertEquals("feature.config.en", PlayServicesUtils.getSplitId(File("feature-en.apk")))
    }

    @Test(expected = IllegalArgumentException::class)
    fun nonApkInTheSplitsDirectoryIsRejected() {
        PlayServicesUtils.getSplitId(File("notes.txt"))
    }

    @Test
    fun finalStatesCannotBeLeft() {
        assertTrue(PlayServicesUtils.isInvalidTransition(5, 6))
        assertFalse(PlayServicesUtils.isInvalidTransition(6, 5))
        assertTrue(PlayServicesUtils.isInvalidTransition(3, 2))
        assertFalse(PlayServicesUtils.isInvalidTransition(2, 3))
    }

    @Test
    fun resultCodesAreTranslated() {
        val seen = mutableListOf<Int>()
        val receiver = CallbackResultReceiver(null) { seen += it }
        listOf(1, 2, 7).forEach { receiver.send(it, null) }
        assertEquals(listOf(-1, 0, 1), seen)
    }
}

/*
 * Checks how MultiCallback turns an in-app update check against version 1.2.3 into an UpdateType.
 * Each case builds a fresh FakeAppUpdateManager and sets the available version code and the client
 * staleness. It then hands MultiCallback an already completed task, so the callback has run by the
 * time onComplete returns.
 */
package libs

import androidx.test.core.app.ApplicationProvider
import app.uploader.MultiCallback
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.jalletia.common.utils.InAppUpdateHelper.UpdateType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import versioning.VersionInfo

@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    private val current = VersionInfo(1, 2, 3)

    /**
     * A null available leaves the fake with no update; a null staleness is passed through as no
     * staleness value.
     */
    private fun check(available: Int?, staleness: Int? = null): UpdateType {
        val fake = FakeAppUpdateManager(ApplicationProvider.getApplicationContext())
        if (available != null) fake.setUpdateAvailable(available)
        fake.setClientVersionStalenessDays(staleness)
        var seen: UpdateType? = null
        // The callback receives the type, the update info and an error; only the type is kept
        // here.
        MultiCallback(current) { type: Any?, _: Any?, _: Any? -> seen = type as UpdateType; Unit }
            .onComplete(Tasks.forResult(fake.appUpdateInfo.result))
        // Fails with a NullPointerException if onComplete did not call back before returning.
        return seen!!
    }

    @Test
    fun theHighestChangedPartDecides() {
        // Outcomes: 2_000_000 gives REQUIRED, 1_003_000 gives OPTIONAL, 1_002_004 gives
        // NO_ACTION_NEEDED, and no update gives NO_UPDATE.
        assertEquals(UpdateType.REQUIRED, check(2_000_000))
        assertEquals(UpdateType.OPTIONAL, check(1_003_000))
        assertEquals(UpdateType.NO_ACTION_NEEDED, check(1_002_004))
        assertEquals(UpdateType.NO_UPDATE, check(null))
    }

    @Test
    fun sameVersionGoesByStaleness() {
        // With the same available code, staleness 14 gives REQUIRED, 7 gives OPTIONAL, and no
        // staleness gives NO_UPDATE.
        assertEquals(UpdateType.REQUIRED, check(1_002_003, 14))
        assertEquals(UpdateType.OPTIONAL, check(1_002_003, 7))
        assertEquals(UpdateType.NO_UPDATE, check(1_002_003, null))
    }

    @Test
    fun aFailedCheckReportsError() {
        var seen: Any? = null
        MultiCallback(current) { type: Any?, info: Any?, e: Any? -> seen = listOf(type, info, (e as Exception).message); Unit }
            .onComplete(Tasks.forException<Any>(IllegalStateException("offline")))
        // A failed task yields ERROR with null info, and the task's exception is passed through
        // with its message intact.
        assertEquals(listOf(UpdateType.ERROR, null, "offline"), seen)
    }
}

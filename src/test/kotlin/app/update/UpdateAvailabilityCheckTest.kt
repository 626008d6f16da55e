package app.update

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.jalletia.common.utils.InAppUpdateHelper.UpdateType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import versioning.VersionInfo

/**
 * The splash screen's update rule (jobs §4): a major bump or staleness >= 14 days is REQUIRED
 * (immediate), a minor bump or staleness >= 7 days OPTIONAL (flexible), otherwise no update.
 * Driven through the Play library's FakeAppUpdateManager, as the app gets it in this host.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateAvailabilityCheckTest {

    private fun check(setUp: (FakeAppUpdateManager) -> Unit): UpdateType? {
        val manager = FakeAppUpdateManager(ApplicationProvider.getApplicationContext())
        setUp(manager)
        var result: UpdateType? = null
        manager.appUpdateInfo.addOnCompleteListener(
            UpdateAvailabilityCheck(VersionInfo(1, 3, 8)) { type: UpdateType, _: AppUpdateInfo?, _: Exception? -> result = type }
        )
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    @Test
    fun updateTypeFollowsVersionAndStaleness() {
        assertEquals(UpdateType.REQUIRED, check { it.setUpdateAvailable(2_000_000) })
        assertEquals(UpdateType.OPTIONAL, check { it.setUpdateAvailable(1_004_000) })
        assertEquals(UpdateType.OPTIONAL, check { it.setUpdateAvailable(1_003_008); it.setClientVersionStalenessDays(7) })
        assertEquals(UpdateType.NO_UPDATE, check { it.setUpdateNotAvailable() })
    }
}

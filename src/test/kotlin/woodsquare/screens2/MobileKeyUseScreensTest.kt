package woodsquare.screens2

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MobileAccessGroupAdapter
import app.session.SessionPreferences
import app.session.SessionStore
import app.ui.MobileAccessFragment
import com.assaabloy.mobilekeys.api.DeviceStandIn
import com.assaabloy.mobilekeys.api.ble.Reader
import com.jalletia.mobileaccess.MobileAccessManager
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import woodsquare.backend.CondoBackend
import woodsquare.screens2.ScreenHost.waitUntil
import java.time.Duration

/** The tenant's key at a door, and her access groups, through the mobile-access tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MobileKeyUseScreensTest {
    @Before
    fun setUp() = ScreenHost.start()

    @After
    fun tearDown() = ScreenHost.stop()

    /** A logged-in tenant whose device holds her key (redeemed as activation does), on the mobile-access tab. */
    private fun tenantTab(): Pair<MainActivity, MobileAccessFragment> {
        ScreenHost.login()
        val activity = ScreenHost.launch()
        MobileAccessManager.getInstance().getEndpoint().endpointSetup(null, "INV-TENANT-0101")
        ScreenHost.idle()
        return activity to ScreenHost.show(activity, MobileAccessFragment.newInstance("TAB_MOBILE_ACCESS")) as MobileAccessFragment
    }

    /** The tenant's tab once she allowed the Bluetooth permissions it asks for (105): it scans. */
    private fun scanningTab(): MainActivity {
        val activity = tenantTab().first
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(105, asked.requestCode)
        shadowOf(activity.application).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(105, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return activity
    }

    /** Once allowed the tab scans, and a tap at a reader opens the door. */
    @Test
    fun tenantAllowsBluetoothAndTapsAtTheReader() {
        scanningTab()
        DeviceStandIn.readerInRange(Reader("lobby", -40))
        ScreenHost.idle()
        assertEquals("BLE", SessionStore.get("SessionStore.ACCESS_TYPE"))
        assertFalse(SessionStore.get("SessionStore.ACCESS_TIME").isNullOrEmpty())
    }

    /** With Twist-and-Go chosen (the pass-info screen's choice), a twist opens a reader in range but too far for a tap. */
    @Test
    fun twistAndGoOpensAReaderInRange() {
        SessionPreferences.putString("SessionStore.STORE_USE_TWIST_AND_GO", "true")
        scanningTab()
        DeviceStandIn.readerInRange(Reader("lobby", -70))
        ScreenHost.idle()
        assertEquals("", SessionStore.get("SessionStore.ACCESS_TYPE"))
        DeviceStandIn.twist()
        ScreenHost.idle()
        assertEquals("BLE", SessionStore.get("SessionStore.ACCESS_TYPE"))
    }

    /** §4 usage report: once a door has opened, MainActivity's start posts that opening to the usage stream. */
    @Test
    fun lastOpeningIsReportedWhenTheAppStarts() {
        tenantTab()
        SessionStore.put("SessionStore.ACCESS_TIME", "1765000000000")
        SessionStore.put("SessionStore.ACCESS_TYPE", "BLE")
        ScreenHost.launch()
        waitUntil { "POST /api/v1/events" in CondoBackend.current().requestLog }
    }

    /** Bluetooth refused: the code's alert, and no scanning, so the door stays shut. */
    @Test
    fun refusedBluetoothLeavesTheDoorShut() {
        val activity = tenantTab().first
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(105, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { -1 })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Robolectric's answer counts as a refusal the user can no longer be asked about ("... By System").
        assertTrue(activity.alertDialog!!.requireArguments().getCharSequence("errormsg").toString().startsWith("Permission Denied"))
        DeviceStandIn.readerInRange(Reader("lobby", -40))
        ScreenHost.idle()
        assertEquals("", SessionStore.get("SessionStore.ACCESS_TYPE"))
    }

    /** The tab registers the device, lists her groups; picking another one shows it on hold, then ready once synced. */
    @Test
    fun tenantPicksAnAccessGroupAndSeesItSync() {
        SessionStore.put("SessionStore.EMAIL", "alice.tan@jalletia.example") // as the login screen stores it
        val (activity, tab) = tenantTab()
        waitUntil { tab.groupAdapter.itemCount == 2 }
        val list: RecyclerView = tab.fragmentBinding.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        (list.findViewHolderForAdapterPosition(1) as MobileAccessGroupAdapter.MobileAccessGroupHolder).binding.checkBox.performClick()
        waitUntil { tab.fragmentBinding.tvAccessCardStatus.text == activity.getString(R.string.access_onhold) }
        assertEquals(2102L, tab.selectedGroup!!.id)
        waitUntil { tab.fragmentBinding.tvAccessCardStatus.text == activity.getString(R.string.access_ready) }
    }
}

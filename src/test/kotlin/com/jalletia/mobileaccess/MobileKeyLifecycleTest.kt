/*
 * Robolectric tests that drive MobileAccessManager through activation, scanning, endpoint updates
 * and door openings. The device is simulated through DeviceStandIn. setUp clears the process
 * singletons by reflection and registers a receiver that records two local broadcast actions.
 * manager() fetches a fresh manager and records every opening result. activate() runs the
 * activation dialog inside a host activity and returns what the dialog reported. Each test then
 * triggers reader or tap events and checks the recorded broadcasts, results, stored access type
 * and key list.
 */
package com.jalletia.mobileaccess

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import app.mobilekeys.MobileKeysManager
import app.mobileaccess.MobileAccessActivationFragment
import app.mobileaccess.MobileAccessConfiguration
import app.session.SessionStore
import com.assaabloy.mobilekeys.api.DeviceStandIn
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.ble.OpeningResult
import com.assaabloy.mobilekeys.api.ble.OpeningStatus
import com.assaabloy.mobilekeys.api.ble.Reader
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The mobile-key rules of the mobile-access jobs, through MobileAccessManager, the activation
 * dialog and the opening controllers, with the SDK / door-reader stand-in in stubs/sdk.
 */
@RunWith(RobolectricTestRunner::class)
class MobileKeyLifecycleTest {

    /**
     * Hosts the activation dialog; the dialog reports its outcome to this activity through
     * ActionResultListener.
     */
    class HostActivity : FragmentActivity(), MobileAccessActivationFragment.ActionResultListener {
        /**
         * Stays null until the dialog answers, so activate() returns null if OK never produced a
         * result.
         */
        var result: Pair<Boolean, String?>? = null
        override fun onMobileAccessActionResult(success: Boolean, message: String?) {
            result = success to message
        }
    }

    private lateinit var context: Context
    private val broadcasts = ArrayList<Intent>()
    private val results = ArrayList<OpeningResult>()

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        // The SDK and the managers are process singletons; each test starts from a fresh device.
        MobileKeysApi::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Without this reset, receivers registered by earlier tests would stay on the shared
        // instance and add to this test's broadcasts.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        MobileKeysManager.instance = null
        MobileAccessManager.instance = null
        // The manager reads this static configuration when it is created, so it must be set before
        // manager() runs; hceEnabled is what lets the NFC test open through HCE.
        MobileAccessManager.configuration =
            MobileAccessConfiguration(WeakReference(context), "WDSQ", hceEnabled = true)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                broadcasts.add(intent)
            }
        }
        // Only these two actions are recorded, so broadcasts.last() and single() consider nothing
        // else.
        val filter = IntentFilter("MobileAccessManager.ACTION_MOBILE_KEY_CONN_OPENED")
        filter.addAction("MobileAccessManager.ACTION_MOBILE_KEY_UPDATE_COMPLETED")
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
    }

    private fun manager(): MobileAccessManager {
        val manager = MobileAccessManager.getInstance()
        manager.connectionListener = object : MobileAccessConnectionListener {
            override fun onConnectionOpened(type: MobileAccessConnectionListener.ConnectionEvtType) {}
            override fun onConnectionResult(type: MobileAccessConnectionListener.ConnectionEvtType, result: OpeningResult) {
                results.add(result)
            }
        }
        // Lets work the manager posted to the main looper run before the test continues.
        idle()
        return manager
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Shows the activation dialog for a visitor invitation code and presses OK once it answers. */
    private fun activate(code: String): Pair<Boolean, String?>? {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val dialog = MobileAccessActivationFragment.newInstance(code, MobileAccessActivationFragment.TYPE_VISITOR, 2, true)
        dialog.show(activity.supportFragmentManager, "activation")
        idle()
        // The OK button is taken as the dialog root's third child.
        val ok = (dialog.requireView() as ViewGroup).getChildAt(2)
        // Activation answers asynchronously, so this polls for up to 200 × 20 ms = 4 s until OK is
        // visible, running main-looper tasks each time. If OK never appears, it is clicked anyway
        // and the result is likely null.
        for (i in 0 until 200) {
            if (ok.visibility == android.view.View.VISIBLE) break
            Thread.sleep(20)
            idle()
        }
        ok.performClick()
        idle()
        return activity.result
    }

    @Test
    fun activationIssuesKeyAndTapOpensTheDoor() {
        val manager = manager()
        assertTrue(manager.getEndpoint().listMobileKeys().isEmpty())

        // first is the success flag passed to onMobileAccessActionResult.
        assertEquals(true, activate("INV-1001")?.first)
        assertEquals(1, manager.getEndpoint().listMobileKeys().size)
        assertTrue(manager.getEndpoint().isEndpointSetupComplete)

        manager.startScanning(context)
        DeviceStandIn.readerInRange(Reader("lobby", -40))
        idle()

        // single() also fails if the opened broadcast was sent more than once.
        val opened = broadcasts.single { it.action == "MobileAccessManager.ACTION_MOBILE_KEY_CONN_OPENED" }
        assertEquals("BLE", opened.getStringExtra("evtType"))
        // The access type of the last opening is also stored in the session.
        assertEquals("BLE", SessionStore.get(context, "SessionStore.ACCESS_TYPE"))
        assertEquals(OpeningStatus.SUCCESS, results.single().openingStatus)
    }

    @Test
    fun nfcTapOpensThroughHce() {
        val manager = manager()
        activate("INV-2001")
        manager.startScanning(context)
        DeviceStandIn.nfcTap()
        idle()
        val opened = broadcasts.single { it.action == "MobileAccessManager.ACTION_MOBILE_KEY_CONN_OPENED" }
        assertEquals("HCE", opened.getStringExtra("evtType"))
        assertEquals("HCE", SessionStore.get(context, "SessionStore.ACCESS_TYPE"))
    }

    @Test
    fun twistOpensTheReaderInRange() {
        val manager = manager()
        activate("INV-2002")
        manager.startScanning(context)
        DeviceStandIn.readerInRange(Reader("garage", -70))
        // The twist opens the reader already in range even though its signal is weak (-70).
        DeviceStandIn.twist()
        idle()
        assertEquals(OpeningStatus.SUCCESS, results.single().openingStatus)
    }

    @Test
    fun startUpWithAKeyScansAndUpdatesTheEndpointOnce() {
        activate("INV-3001")
        // The next start of the app: a new manager over the same device.
        MobileAccessManager.instance = null
        broadcasts.clear()
        val manager = manager()
        // Advances the main looper clock by 200 ms so the startup work, including delayed tasks,
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))

        assertTrue(MobileKeysManager.getInstance().readerConnectionController.isScanning)
        val updates = broadcasts.filter { it.action == "MobileAccessManager.ACTION_MOBILE_KEY_UPDATE_COMPLETED" }
        // Exactly one update broadcast, with result code 200, proves the endpoint is updated once
        // at startup.
        assertEquals(listOf(200), updates.map { it.getIntExtra("resultCode", -1) })
        assertEquals(1, manager.getEndpoint().listMobileKeys().size)
    }

    @Test
    fun revokedKeyIsDroppedAtUpdateAndTheDoorStaysShut() {
        val manager = manager()
        activate("INV-1003")
        manager.startScanning(context)
        // Revokes the only key, which activation issued as element 0.
        DeviceStandIn.revokeKey(manager.getEndpoint().listMobileKeys()[0].cardNumber)

        manager.updateEndpoint()
        idle()
        assertEquals(200, broadcasts.last().getIntExtra("resultCode", -1))
        assertTrue(manager.getEndpoint().listMobileKeys().isEmpty())

        DeviceStandIn.readerInRange(Reader("lobby", -40))
        idle()
        // With the key dropped, the reader in range yields MISSING_KEY and no opened broadcast.
        assertEquals(OpeningStatus.MISSING_KEY, results.single().openingStatus)
        assertTrue(broadcasts.none { it.action == "MobileAccessManager.ACTION_MOBILE_KEY_CONN_OPENED" })
    }

    @Test
    fun withoutActivationNothingScansAndUpdateFails() {
        val manager = manager()
        manager.startScanning(context)
        // With no key, startScanning leaves the reader controller idle.
        assertFalse(MobileKeysManager.getInstance().readerConnectionController.isScanning)

        manager.updateEndpoint()
        idle()
        val update = broadcasts.last()
        assertEquals("MobileAccessManager.ACTION_MOBILE_KEY_UPDATE_COMPLETED", update.action)
        // The update without a set-up endpoint reports result code 0 instead of 200.
        assertEquals(0, update.getIntExtra("resultCode", -1))
    }
}

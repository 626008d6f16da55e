/*
 * Drives the main activity under Robolectric through the wayfinding tab's tiles and checks what
 * reaches the map web view and the session store. Every test starts with ScreenHost.start and ends
 * with ScreenHost.stop, and each one goes through openTile, which grants permissions, logs in,
 * switches the bottom navigation and lays out the tile list so there is a child view to click. The
 * route tests finish the web view's page load by hand and compare the last JavaScript it
 * evaluated. The find-my-car test feeds built beacon scans into the ranging manager, then saves,
 * edits and clears the parking lot.
 */
package woodsquare.screens2

import android.Manifest
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MessageDialogFragment
import app.session.SessionStore
import app.ui.FindCarFragment
import app.ui.FloorGuideFragment
import app.ui.FloorMapFragment
import app.ui.SystemDataListener
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import app.dialog.CarparkInputDialogFragment
import beacon.ExtendedBeacon
import beacon.UbeaconParser
import indoor.manager.ContextUtils
import indoor.manager.IndoorLocationManager
import java.time.Duration
import java.util.concurrent.ExecutorService
import org.junit.Assert.assertNotNull
import org.robolectric.RuntimeEnvironment
import app.ui.ShopDetailFragment
import app.ui.ShopDirectoryFragment
import app.ui.WayfindingFragment
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import woodsquare.TestHost
import woodsquare.screens2.ScreenHost.find
import woodsquare.screens2.ScreenHost.idle
import woodsquare.screens2.ScreenHost.waitUntil

/** The indoor route from a shop or the floor guide, and find my car, from the directory tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class IndoorRouteTest {
    @Before
    fun setUp() = ScreenHost.start()

    @After
    fun tearDown() = ScreenHost.stop()

    /** Alice signed in (her system config brings the map URL), the directory tab open and its [tile] tapped. */
    private fun openTile(tile: Int): MainActivity {
        // The location and Bluetooth permissions are granted on the application shadow before the
        // activity launches, so they are already held when the tile's screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_SCAN)
        ScreenHost.login()
        // The login flag is written straight into the session store as the string "true", on top
        // of ScreenHost.login.
        SessionStore.put("SessionStore.IS_LOGIN", "true")
        val activity = ScreenHost.launch()
        activity.binding.toolbar.bottomNavigation.selectedItemId = R.id.tabWayFinding
        // Polls until the session holds a map URL that is not blank and the wayfinding fragment is
        // attached. Only then do the tiles below lead to a screen with a map to load.
        waitUntil { SessionStore.get("SessionStore.ADSUM_MAP_URL") != "" && find<WayfindingFragment>(activity) != null }
        val tiles = find<WayfindingFragment>(activity)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // A RecyclerView under Robolectric has no child views until it is measured and laid out.
        // This exact 1080 by 1920 pass creates the tile views, so getChildAt(tile) returns one.
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        tiles.layout(0, 0, 1080, 1920)
        // tile is a child index in the laid-out list. The tests use 0 for the shop directory, 2
        // for find my car and 3 for the floor guide.
        tiles.getChildAt(tile).performClick()
        idle()
        return activity
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun directionsOpenTheIndoorRouteToTheShop() {
        val activity = openTile(0)
        val directory = find<ShopDirectoryFragment>(activity)!!
        // Waits for the shop list to load before searching. The query must then narrow the list to
        // exactly one shop, so that child 0 below is that shop.
        waitUntil { directory.shopList.isNotEmpty() }
        directory.viewBinding.searchView.setQuery("kopi", true)
        waitUntil { directory.shopList.size == 1 }
        idle()
        directory.viewBinding.recyclerView.getChildAt(0).performClick()
        idle()
        TestHost.tap(find<ShopDetailFragment>(activity)!!.viewBinding.tvGetDirection)
        val route = find<FloorMapFragment>(activity)!!
        // The manager is cast to IndoorLocationManager to reach its listener; a non-null listener
        // is what this test takes as positioning having started.
        assertNotNull("positioning started", (route.elderexManager as IndoorLocationManager).listener)
        val map = shadowOf(route.webView)
        assertEquals("https://map.example/woodsquare/index.html", map.lastLoadedUrl)
        // The shadow web view never finishes a load by itself. onPageFinished is called by hand
        // with the last loaded URL, which makes the fragment evaluate the script that marks the
        // destination.
        map.webViewClient.onPageFinished(null, map.lastLoadedUrl)
        assertEquals("loadWebMapWithPlaceToGo('woodssquare', 'TYPE_SHOP', 'L1', '01-12', false, '#01-12')", map.lastEvaluatedJavascript)
        // The second button starts the route: the same level L1 and unit 01-12 go to goToPlace,
        // with both flags true.
        route.viewBinding.secondButton.performClick()
        assertEquals("goToPlace('L1', '01-12', true, true)", map.lastEvaluatedJavascript)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aFloorGuideLeafOpensTheRouteToIt() {
        val activity = openTile(3)
        // Declared var because picking a level replaces the floor guide with a new instance, which
        // is looked up again further down.
        var guide = find<FloorGuideFragment>(activity)!!
        waitUntil { guide.itemNameList.isNotEmpty() }
        // The listener is called directly instead of tapping a row. The item is picked by its
        // value, and position 0 is passed as is.
        SystemDataListener(guide).onItemClick(guide.requireView(), guide.itemNameList.first { it.value == "Tower 1" }, 0)
        idle()
        guide = find<FloorGuideFragment>(activity)!!
        waitUntil { guide.itemNameList.isNotEmpty() }
        SystemDataListener(guide).onItemClick(guide.requireView(), guide.itemNameList.first { it.value == "Tower 1 Lobby" }, 0)
        idle()
        val route = find<FloorMapFragment>(activity)!!
        val map = shadowOf(route.webView)
        map.webViewClient.onPageFinished(null, map.lastLoadedUrl)
        // A floor-guide leaf sends unit 01 with its own name as the label, where the shop sent its
        // unit number.
        assertEquals("loadWebMapWithPlaceToGo('woodssquare', 'TYPE_SHOP', 'L1', '01', false, 'Tower 1 Lobby')", map.lastEvaluatedJavascript)
        // the floor guide hides the unit number row, not the route's buttons
        TestHost.tap(route.viewBinding.secondButton)
        assertEquals("goToPlace('L1', '01', true, true)", map.lastEvaluatedJavascript)
    }

    /** A beacon of the B2 car park of the stand-in's seed as the beacon library reports it from a scan. */
    private fun beacon(minorHex: String, rssi: Int) = (UbeaconParser(0).fromScanData(
        ("0201061aff4c000215e2c56db5dffb48d2b060d0f5a71096e01234${minorHex}c5").chunked(2).map { it.toInt(16).toByte() }.toByteArray(),
        rssi, BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:${minorHex.uppercase().chunked(2).joinToString(":")}"), 0L) as ExtendedBeacon).apply { setRunningAverageRssi(rssi.toDouble()) }

    @Test
    fun findMyCarShowsTheLotTheBeaconsGiveAndSavesOneEnteredByHand() {
        val car = find<FindCarFragment>(openTile(2))!!
        val sdk = ContextUtils.getInstance(car.requireContext()).sdk
        // A connectivity-change broadcast is sent, then the test polls until the SDK reports that
        // all its data is fetched.
        car.requireContext().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitUntil { sdk.isAllDataFetched }
        // the readiness check starts the beacon scanner, which starts ranging 5 s later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        // Eleven seconds of looper time run well past the 5 s delay, so ranging is under way
        // before the engine and its ranging manager are read.
        val engine = (car.elderexManager as IndoorLocationManager).engine
        val scanner = engine.rangingManager
        // Opens the map. The page load and the bridge's onMapReady are then both triggered by
        // hand, because the shadow web view runs no page script.
        car.viewBinding.titleText.performClick()
        val map = shadowOf(car.webView)
        map.webViewClient.onPageFinished(null, map.lastLoadedUrl)
        (map.getJavascriptInterface("Android") as FindCarFragment.JsBridge).onMapReady()
        // Four rounds feed the same two beacons, at -60 and -66 dBm, to the range notifier. After
        // each round, an empty task is submitted to the engine's executor and awaited with get(),
        // so the test waits until the executor reaches it. idle() then runs whatever the work
        // posted to the main thread.
        repeat(4) {
            scanner.rangeNotifier.didRangeBeaconsInRegion(listOf(beacon("abcd", -60), beacon("abce", -66)), scanner.regions.single())
            (engine.executor as ExecutorService).submit {}.get()
            idle()
        }
        waitUntil { car.viewBinding.detailText.text.toString() == "15-B2" }
        assertEquals("B2", car.viewBinding.monthText.text.toString())
        // the distance model: 20 m at -100 dBm down to 0 m at -35 dBm
        assertEquals(listOf("7.69", "9.54"), engine.beacons.map { "%.2f".format(it.averageDistance) })
        car.viewBinding.leaveTypeText.performClick()
        idle()
        // Saving stores the level as a number (-2 for B2) and the lot, joined by "@@@". It also
        // moves the map to level B2, unit 15, with the lot as the label.
        assertEquals("-2@@@15-B2", SessionStore.get("MY_CAR_PARK_INFO"))
        assertEquals("goToPlace('B2', '15', false, '15-B2')", map.lastEvaluatedJavascript)

        // the lot corrected by hand: Cancel keeps it, OK saves the level and lot entered
        fun dialog(tap: String, change: CarparkInputDialogFragment.() -> Unit = {}) {
            // The dialog helper opens the edit dialog by tapping the lot and applies change to the
            // dialog. It then taps whichever of the two buttons shows tap; single() fails if
            // neither or both match.
            car.viewBinding.detailText.performClick()
            idle()
            (car.requireActivity().supportFragmentManager.findFragmentByTag("DialogEditCardPark") as CarparkInputDialogFragment).run {
                change()
                idle()
                listOf(viewBinding.tvValue1, viewBinding.tvValue2).single { it.text == tap }.performClick()
            }
            idle()
        }
        dialog("Cancel")
        assertEquals("-2@@@15-B2", SessionStore.get("MY_CAR_PARK_INFO"))
        // The spinner is left alone here, yet typing B1-07 stores level -1 and shows B1 as the
        // level.
        dialog("OK") { viewBinding.textInput.setText("B1-07") }
        assertEquals("-1@@@B1-07", SessionStore.get("MY_CAR_PARK_INFO"))
        assertEquals("B1 B1-07", "${car.viewBinding.monthText.text} ${car.viewBinding.detailText.text}")
        // The spinner offers exactly two levels. Selecting index 1 with B2-21 saves level -2.
        dialog("OK") { assertEquals(2, viewBinding.spinner.adapter.count); viewBinding.spinner.setSelection(1); viewBinding.textInput.setText("B2-21") }
        assertEquals("-2@@@B2-21", SessionStore.get("MY_CAR_PARK_INFO"))
        assertEquals("B2 B2-21", "${car.viewBinding.monthText.text} ${car.viewBinding.detailText.text}")

        // Clearing the saved car asks for confirmation first. The positive button of the last
        // message dialog in the child fragment manager confirms it, which empties the stored value
        // and shows the save button again.
        car.viewBinding.weekdayText.performClick()
        idle()
        val confirm = car.childFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().last()
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("", SessionStore.get("MY_CAR_PARK_INFO"))
        assertEquals(View.VISIBLE, car.viewBinding.leaveTypeText.visibility)
    }
}

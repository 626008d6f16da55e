/*
 * Feeds simulated beacon scans straight into the indoor positioning engine and checks the location
 * fix delivered through the result callback. The engine is configured through a major/minor lookup
 * table and a parsed map with two beacons, a zone and a navigation graph. Each round runs the scan
 * task's background step and post-execute step on the test thread. The test then waits on the main
 * looper for the first position.
 */
package indoor

import android.os.Looper
import beacon.ExtendedBeacon
import beacon.UbeaconParser
import com.elderex.indoorlocation.ElderexPoint
import com.elderex.indoorlocation.implementation.IndoorLocationManager
import com.elderex.indoorlocation.implementation.content.resource.Application
import com.elderex.indoorlocation.implementation.content.resource.BeaconLookUpTableEntry
import indoor.manager.ContextUtils
import location.Beacon
import location.LocationFix
import location.ResultCallback
import location.Zone
import mapping.MapLoader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BeaconPositioningTest {
    /**
     * Beacons sit at (10,5) and (30,5). The zone spans x 20..30, y 8..18, and the graph has
     * vertices a (15,5) and b (60,5).
     */
    private val mapJson = """{"level":-1,"ext_level":"B1","non_walkable_zones":[],
        "anchors":{"topLeft":{"lat":1.3,"lon":103.8,"x":0,"y":0},"bottomRight":{"lat":1.299,"lon":103.801,"x":100,"y":100}},
        "beacons":[{"major":4660,"minor":43981,"pos_x":10,"pos_y":5},{"major":4660,"minor":43982,"pos_x":30,"pos_y":5}],
        "zones_polygons":[{"id":1,"name":"B1-07","tags":["carpark"],"shape":{"type":"polygon","coordinates":[[20,8],[30,8],[30,18],[20,18]]}}],
        "navigation_graph":{"vertices":[{"name":"a","x":15,"y":5},{"name":"b","x":60,"y":5}],"edges":[{"from":"a","to":"b"}]}}"""

    /**
     * Builds a scan record from fixed hex parts plus the given minor and parses it. It then sets
     * the running average RSSI, so the distance estimate uses the given value directly.
     */
    private fun beacon(minorHex: String, rssi: Int): ExtendedBeacon {
        val hex = "0201061aff4c000215" + "e2c56db5dffb48d2b060d0f5a71096e0" + "1234" + minorHex + "c5"
        val record = hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        return (UbeaconParser(0).fromScanData(record, rssi, null, 0L) as ExtendedBeacon).apply { setRunningAverageRssi(rssi.toDouble()) }
    }

    @Test
    fun threeStrongScansSwitchToTheBeaconsMapAndTheNextGivesAPositionOnIt() {
        // Makes the engine identify beacons by major and minor, which is how the lookup table
        // below is keyed.
        IndoorLocationManager.application = Application().apply { identificationMethod = "major_minor" }
        val manager = ContextUtils.getInstance(RuntimeEnvironment.getApplication()).indoorLocationManager
        manager.lookUpTable = ConcurrentHashMap(mapOf("b1" to listOf(
            BeaconLookUpTableEntry(0x1234, 0xABCD, "b1", true), BeaconLookUpTableEntry(0x1234, 0xABCE, "b1", true))))
        manager.maps = CopyOnWriteArrayList(listOf(MapLoader.parseMap(mapJson, "b1")))
        val fixes = mutableListOf<LocationFix>()
        manager.locationCallback = object : ResultCallback {
            override fun onMapChanged(mapId: String?, level: Int) {}
            override fun onBeaconsUpdated(beacons: MutableList<Beacon>?) {}
            override fun onMovementChanged(moving: Boolean) {}
            override fun onPositionChanged(locationFix: LocationFix) { fixes += locationFix }
            override fun onZonesChanged(zones: MutableList<Zone>?) {}
            override fun onClosestPointChanged(locationFix: LocationFix?) {}
            override fun onClosestBeaconChanged(locationFix: LocationFix?) {}
            override fun onClosestZoneChanged(locationFix: LocationFix?) {}
        }
        val engine = manager.engine
        // Clears state left in the shared engine by any earlier use.
        engine.reset()
        repeat(4) {
            val task = engine.BeaconProcessingTask(null)
            task.doInBackground(listOf(beacon("abcd", -60), beacon("abce", -62)))
            // The map must already be switched after the third round; the fourth round is the one
            // that produces the position.
            if (it == 2) assertEquals("b1", engine.currentMap.activeUuid)
            task.onPostExecute(null)
        }
        // The fix arrives through the callback, so this polls the main looper for up to 5 s.
        val deadline = System.currentTimeMillis() + 5_000
        while (fixes.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val fix = fixes.first()
        // the centroid of the two beacons (20, 5) snapped to the nearest graph node
        assertEquals(ElderexPoint(15.0, 5.0), fix.averagedInfo.point)
        assertEquals(0, fix.source)
        // the nearest lot the position is not in; the accuracy follows the strongest beacon (-60 dBm)
        assertEquals("B1-07", fix.zone.name)
        assertEquals(2.0 / 0.3, fix.accuracy, 1e-9)
    }
}

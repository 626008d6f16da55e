package indoor

import android.os.Looper
import com.elderex.indoorlocation.ElderexPoint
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

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PositioningTest {
    private val mapJson = """{"level":-1,"ext_level":"B1","beacons":[],"non_walkable_zones":[],
        "anchors":{"topLeft":{"lat":1.3,"lon":103.8,"x":0,"y":0},"bottomRight":{"lat":1.299,"lon":103.801,"x":100,"y":100}},
        "zones_polygons":[
          {"id":1,"name":"B1-07","tags":["carpark"],"shape":{"type":"polygon","coordinates":[[20,0],[30,0],[30,10],[20,10]]}},
          {"id":2,"name":"B1-30","tags":["carpark"],"shape":{"type":"polygon","coordinates":[[70,0],[80,0],[80,10],[70,10]]}},
          {"id":3,"name":"aisle","tags":["transition"],"shape":{"type":"polygon","coordinates":[[0,0],[19,0],[19,20],[0,20]]}}],
        "navigation_graph":{"vertices":[{"name":"a","x":10,"y":5},{"name":"b","x":50,"y":5}],"edges":[{"from":"a","to":"b"}]}}"""

    @Test
    fun aPositionIsSnappedToTheGraphAndGetsTheNearestLotItIsNotIn() {
        val manager = ContextUtils.getInstance(RuntimeEnvironment.getApplication()).indoorLocationManager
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
        engine.currentMap = MapLoader.parseMap(mapJson, "map-b1")
        // a strongest-beacon position (source 4) at (12, 6), inside the aisle
        engine.publishPosition(ElderexPoint(12.0, 6.0), 4, null)
        shadowOf(Looper.getMainLooper()).idle()

        val fix = fixes.single()
        assertEquals(ElderexPoint(10.0, 5.0), fix.averagedInfo.point)
        assertEquals(-1, fix.averagedInfo.level)
        assertEquals("B1-07", fix.zone.name)
        assertEquals(listOf("aisle"), fix.zones.map { it.name })
        // no beacons in view: the accuracy is 2 / 0.1
        assertEquals(20.0, fix.accuracy, 1e-9)
    }
}

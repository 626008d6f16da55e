package indoor

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.elderex.indoorlocation.implementation.IndoorLocationManager
import mapping.MapLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContentDownloadTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    private val bodies = mutableMapOf<String, String>()
    private val asked = mutableListOf<String>()

    private fun serve(path: String, body: String) {
        if (bodies.put(path, body) == null) server.createContext(path) { ex ->
            asked += ex.requestURI.path
            val bytes = bodies[path]!!.toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
    }

    private fun application(date: String) = """{"id":1,"key":"woodsquare","identification_method":"major_minor",
            "primary_uuid":"e2c56db5-dffb-48d2-b060-d0f5a71096e0","secondary_uuid":"e2c56db5-dffb-48d2-b060-d0f5a71096e0",
            "venues":[{"id":1,"update_date":"$date","maps":[{"id":"b1","key":"b1","update_date":"$date"}]}]}"""

    private fun waitFor(cond: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!cond() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty("elderex.manager.baseUrl")
    }

    @Test
    fun onConnectingTheContentIsFetchedAndADayLaterTheUpdateCheckFetchesNewerMaps() {
        serve("/u_applications/init_indoor_location.json", application("2026-12-01T00:00:00Z"))
        serve("/floor_map_configuration/b1.json", """{"level":-1,"ext_level":"B1","zones_polygons":[],"non_walkable_zones":[],
            "anchors":{"topLeft":{"lat":1.3,"lon":103.8,"x":0,"y":0},"bottomRight":{"lat":1.299,"lon":103.801,"x":100,"y":100}},
            "beacons":[{"major":1,"minor":7,"pos_x":10,"pos_y":5}]}""")
        server.start()
        System.setProperty("elderex.manager.baseUrl", "http://127.0.0.1:${server.address.port}")

        val context = RuntimeEnvironment.getApplication()
        val sdk = IndoorLocationManager(context)
        IndoorLocationManager.application = null
        // the SDK manager's connectivity receiver starts the first load
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitFor { sdk.isAllDataFetched }
        assertTrue(sdk.isAllDataFetched)
        assertFalse(sdk.fetching)
        assertEquals(-1, MapLoader.load(context, "b1")!!.level)
        assertEquals(listOf(7), sdk.obtainManager().lookUpTable["b1"]!!.map { it.minor })

        // reconnecting with content older than a day: the update check asks for the application
        // again and fetches the newer map, and the saved application stays loaded
        serve("/u_applications/init_indoor_location.json", application("2026-12-02T00:00:00Z"))
        sdk.prefs.edit().putLong("last_content_update_time", System.currentTimeMillis() - 2 * 86_400_000L).commit()
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitFor { IndoorLocationManager.application?.venues?.get(0)?.maps?.get(0)?.updateDate == "2026-12-02T00:00:00Z" }
        assertEquals(listOf("/u_applications/init_indoor_location.json", "/floor_map_configuration/b1.json").let { it + it }, asked)
        assertEquals("2026-12-02T00:00:00Z", IndoorLocationManager.application!!.venues[0].maps[0].updateDate)
        // it was the update check (which records its time), not a new fetch of everything
        assertTrue(sdk.prefs.getLong("last_content_update_time", 0) > System.currentTimeMillis() - 60_000)
    }
}

package indoor

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.elderex.indoorlocation.implementation.IndoorLocationManager
import mapping.MapLoader
import org.junit.After
import org.junit.Assert.assertEquals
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

    private fun serve(path: String, body: String) = server.createContext(path) { ex ->
        val bytes = body.toByteArray()
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty("elderex.manager.baseUrl")
    }

    @Test
    fun onConnectingTheApplicationAndItsMapsAreFetchedSavedAndGiveTheBeaconTable() {
        serve("/u_applications/init_indoor_location.json", """{"id":1,"key":"woodsquare","identification_method":"major_minor",
            "primary_uuid":"e2c56db5-dffb-48d2-b060-d0f5a71096e0","secondary_uuid":"e2c56db5-dffb-48d2-b060-d0f5a71096e0",
            "venues":[{"id":1,"update_date":"2026-12-01T00:00:00Z","maps":[{"id":"1","key":"b1","update_date":"2026-12-01T00:00:00Z"}]}]}""")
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
        val deadline = System.currentTimeMillis() + 10_000
        while (!sdk.isAllDataFetched && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(sdk.isAllDataFetched)
        assertEquals(-1, MapLoader.load(context, "b1")!!.level)
        val manager = sdk.obtainManager()
        manager.buildLookUpTable()
        assertEquals(listOf(7), manager.lookUpTable["b1"]!!.map { it.minor })
    }
}

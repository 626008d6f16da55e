package indoor

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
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
import woodsquare.backend.CondoBackend

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContentDownloadTest {
    private val server = CondoBackend.start(0)

    /** The indoor content requests the stand-in served, in order. */
    private fun asked() = server.requestLog.filter { !it.startsWith("GET /api/") && !it.contains("distance_models") }.map { it.substringBefore("?") }

    private fun waitFor(cond: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!cond() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @After
    fun stop() = CondoBackend.stop()

    @Test
    fun onConnectingTheContentIsFetchedAndADayLaterTheUpdateCheckFetchesNewerMaps() {
        val context = RuntimeEnvironment.getApplication()
        val sdk = IndoorLocationManager(context)
        IndoorLocationManager.application = null
        // the SDK manager's connectivity receiver starts the first load
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitFor { sdk.isAllDataFetched }
        assertTrue(sdk.isAllDataFetched)
        assertFalse(sdk.fetching)
        assertEquals(listOf(-1, -2), listOf("b1", "b2").map { MapLoader.load(context, it)!!.level })
        assertEquals(listOf(45313, 45314), sdk.obtainManager().lookUpTable["b1"]!!.map { it.minor })

        // reconnecting with content older than a day and a newer B1 on the server: the update check
        // asks for the application again and fetches that map under its key (its id is 301), and
        // the new application is kept and the engine still has the map
        server.publishFloorMap("b1")
        sdk.prefs.edit().putLong("last_content_update_time", System.currentTimeMillis() - 2 * 86_400_000L).commit()
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitFor { IndoorLocationManager.application?.venues?.get(0)?.maps?.get(0)?.updateDate != "2026-12-01T00:00:00Z" }
        val (app, b1) = listOf("GET /u_applications/init_indoor_location.json", "GET /floor_map_configuration/b1.json")
        assertEquals(setOf(app, b1, "GET /floor_map_configuration/b2.json"), asked().take(3).toSet())
        assertEquals(listOf(app, b1), asked().drop(3))
        assertEquals("301", IndoorLocationManager.application!!.venues[0].maps[0].id)
        waitFor { sdk.obtainManager().lookUpTable["b1"] != null }
        assertEquals(listOf(45313, 45314), sdk.obtainManager().lookUpTable["b1"]!!.map { it.minor })
        // it was the update check (which records its time), not a new fetch of everything
        assertTrue(sdk.prefs.getLong("last_content_update_time", 0) > System.currentTimeMillis() - 60_000)
    }
}

package indoor

import android.content.Context
import android.content.Intent
import android.os.Looper
import com.elderex.indoorlocation.implementation.service.ElderexIndoorLocationService
import com.elderex.indoorlocation.logger.PositionLog
import com.elderex.indoorlocation.logger.PositionLogger
import com.elderex.log.LogActions
import com.elderex.log.LogsService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import woodsquare.backend.CondoBackend

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LogDeliveryTest {
    @Test
    fun atBootTheStoredPositionsArePostedToTheLogServerAndLeaveTheVault() {
        val server = CondoBackend.start(0)
        try {
            val context = RuntimeEnvironment.getApplication()
            // a position stored before the device went down (its minute's flush gone with the process)
            PositionLogger(context, System.getProperty("elderex.logs.baseUrl") + "/u_applications/il_log_multi").run {
                logPosition(PositionLog().apply { mapUuid = "b2"; latitude = 1.2995; longitude = 103.8005; zones = intArrayOf(1) })
                mainHandler.removeCallbacksAndMessages(null)
            }
            context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
            shadowOf(Looper.getMainLooper()).idle()
            // the boot receiver asks the indoor service to hand the stored positions to the log vault
            Robolectric.buildService(ElderexIndoorLocationService::class.java, shadowOf(context).nextStartedService).create().startCommand(0, 1)
            val vault = context.getDir("elderex_logs", Context.MODE_PRIVATE)
            waitFor { vault.listFiles()!!.size == 1 }

            val service = Robolectric.buildService(LogsService::class.java).create().get()
            service.handleAction(LogActions.ACTION_POST_ALL_LOGS)
            waitFor { server.indoorLogs.isNotEmpty() && vault.listFiles()!!.isEmpty() }
            assertTrue(server.indoorLogs.single(), server.indoorLogs.single().contains("\"map_uuid\":\"b2\""))
            assertEquals(1, Regex("\"lat\":1.2995").findAll(server.indoorLogs.single()).count())
            assertTrue(!service.postQueue.running)
        } finally {
            CondoBackend.stop()
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}

/*
 * Drives the log pipeline end to end against a local backend. In the first test, positions saved
 * before a reboot are moved into a private log vault directory once the boot broadcast reaches the
 * indoor service; the logs service then posts them and removes them. The second test stores a log
 * for a path the server refuses and checks that it stays stored exactly once. Work posted to the
 * main looper only runs when the test idles it, so waitFor keeps idling until the expected state
 * appears.
 */
package indoor

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Looper
import android.os.Parcel
import com.elderex.indoorlocation.implementation.service.ElderexIndoorLocationService
import com.elderex.indoorlocation.logger.PositionLog
import com.elderex.indoorlocation.logger.PositionLogger
import com.elderex.log.LogActions
import com.elderex.log.LogsJobService
import com.elderex.log.LogsService
import model.LogItem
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
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LogDeliveryTest {
    @Test
    fun atBootTheStoredPositionsArePostedToTheLogServerAndLeaveTheVault() {
        // The server is stopped in finally, so a failing assertion does not leave it running for
        // later tests.
        val server = CondoBackend.start(0)
        try {
            val context = RuntimeEnvironment.getApplication()
            // a position stored before the device went down (its minute's flush gone with the process)
            PositionLogger(context, System.getProperty("elderex.logs.baseUrl") + "/u_applications/il_log_multi").run {
                logPosition(PositionLog().apply { mapUuid = "b2"; latitude = 1.2995; longitude = 103.8005; zones = intArrayOf(1) })
                // Removing every pending main-handler callback drops the scheduled flush, so the
                // position exists only in storage.
                mainHandler.removeCallbacksAndMessages(null)
            }
            context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
            // Idling the main looper lets the boot receiver run and start the service.
            shadowOf(Looper.getMainLooper()).idle()
            // the boot receiver asks the indoor service to hand the stored positions to the log vault
            Robolectric.buildService(ElderexIndoorLocationService::class.java, shadowOf(context).nextStartedService).create().startCommand(0, 1)
            val vault = context.getDir("elderex_logs", Context.MODE_PRIVATE)
            // One file is expected, holding the stored position written as a single log.
            waitFor { vault.listFiles()!!.size == 1 }

            val service = Robolectric.buildService(LogsService::class.java).create().get()
            service.handleAction(LogActions.ACTION_POST_ALL_LOGS)
            // Both conditions are waited on together because the file is removed only after the
            // post.
            waitFor { server.indoorLogs.isNotEmpty() && vault.listFiles()!!.isEmpty() }
            // The received body doubles as the failure message, so a mismatch prints what actually
            // arrived.
            assertTrue(server.indoorLogs.single(), server.indoorLogs.single().contains("\"map_uuid\":\"b2\""))
            // Exactly one lat entry shows the position was sent once and not repeated.
            assertEquals(1, Regex("\"lat\":1.2995").findAll(server.indoorLogs.single()).count())
            // The post queue is no longer running once the pass is done.
            assertTrue(!service.postQueue.running)
        } finally {
            CondoBackend.stop()
        }
    }

    @Test
    fun aLogTheServerRefusesStaysStoredOnceForTheNextPass() {
        CondoBackend.start(0)
        try {
            val context = RuntimeEnvironment.getApplication()
            val vault = context.getDir("elderex_logs", Context.MODE_PRIVATE)
            // The il_log_missing path is the one the server refuses.
            LogActions.saveLog(context, LogItem("{\"lat\":1.2995}", System.getProperty("elderex.logs.baseUrl") + "/u_applications/il_log_missing"))
            waitFor { vault.listFiles()!!.size == 1 }

            val job = Robolectric.buildService(LogsJobService::class.java).create().get()
            // The job parameters are made from an empty parcel.
            job.onStartJob(JobParameters.CREATOR.createFromParcel(Parcel.obtain()))
            // The problematic-log broadcast shows that the refusal was handled.
            waitFor { shadowOf(context).broadcastIntents.any { it.action == LogActions.ACTION_PROBLEMATIC_LOG } }
            // whatever the failure queued on the log tasks' serial executor has run
            val drained = CountDownLatch(1)
            // The serial executor runs tasks in submission order, so this latch counts down only
            // after every task queued before it.
            AsyncTask.SERIAL_EXECUTOR.execute { drained.countDown() }
            assertTrue(drained.await(10, TimeUnit.SECONDS))
            // Still one file: the refused log was neither deleted nor saved a second time.
            assertEquals(1, vault.listFiles()!!.size)
        } finally {
            CondoBackend.stop()
        }
    }

    /**
     * Polls the condition for up to 10 seconds, idling the main looper and sleeping 20 ms between
     * tries. When time runs out, check throws IllegalStateException with "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}

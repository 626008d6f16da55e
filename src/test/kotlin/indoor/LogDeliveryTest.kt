package indoor

import android.content.Context
import android.os.Looper
import com.elderex.log.LogActions
import com.elderex.log.LogsService
import com.sun.net.httpserver.HttpServer
import model.LogItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LogDeliveryTest {
    @Test
    fun storedLogIsPostedToItsUrlAndLeavesTheVault() {
        val received = Collections.synchronizedList(ArrayList<String>())
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/u_applications/il_log_multi") { ex ->
            received.add(ex.requestMethod + " " + ex.requestBody.readBytes().toString(Charsets.UTF_8))
            val body = "{}".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val service = Robolectric.buildService(LogsService::class.java).create().get()
            val url = "http://127.0.0.1:${server.address.port}/u_applications/il_log_multi"
            LogActions.saveLog(service, LogItem("{\"positions\":[1,2]}", url))
            val vault = service.getDir("elderex_logs", Context.MODE_PRIVATE)
            waitFor { vault.listFiles()!!.size == 1 }

            service.handleAction(LogActions.ACTION_POST_ALL_LOGS)
            waitFor { received.isNotEmpty() && vault.listFiles()!!.isEmpty() }
            assertEquals("POST {\"positions\":[1,2]}", received.single())
            assertTrue(!service.postQueue.running)
        } finally {
            server.stop(0)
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

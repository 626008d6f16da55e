package woodsquare.core

import androidx.test.core.app.ApplicationProvider
import app.session.SessionStoreSecure
import com.jalletia.woodsquare.App
import com.sun.net.httpserver.HttpServer
import net.garrobex.ApiClientComponent
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/** The app's HTTP client keeps the session cookies a response sets and sends them back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SessionCookieTest {

    private lateinit var server: HttpServer
    private val received = ArrayList<String?>()

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            received.add(exchange.requestHeaders.getFirst("Cookie"))
            when (exchange.requestURI.path) {
                "/login" -> {
                    exchange.responseHeaders.add("Set-Cookie", "SESSION=abc")
                    exchange.responseHeaders.add("Set-Cookie", "rememberMe=xyz")
                }
                "/logout" -> exchange.responseHeaders.add("Set-Cookie", "SESSION=deleteMe")
            }
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    private fun get(client: okhttp3.OkHttpClient, path: String) {
        val url = "http://127.0.0.1:${server.address.port}$path"
        client.newCall(Request.Builder().url(url).build()).execute().close()
    }

    @Test
    fun keepsAndSendsSessionCookies() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val client = (app.appComponent as ApiClientComponent).okHttpClient()

        get(client, "/login")
        get(client, "/me")
        get(client, "/logout")
        get(client, "/me")

        // No cookie before login; then the session and remember-me cookies; a "deleteMe" session
        // cookie is dropped while remember-me stays.
        assertEquals(listOf(null, "SESSION=abc;rememberMe=xyz", "SESSION=abc;rememberMe=xyz", "rememberMe=xyz"), received)
        // The web view reads the same cookies.
        assertEquals(setOf("SESSION=deleteMe"), SessionStoreSecure.getCookies())
    }
}

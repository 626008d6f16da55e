/*
 * Checks the test HTTP backend directly with java.net.http and no Android: a fresh CondoBackend is
 * started before each test and stopped after it. send() builds a JSON request against the
 * backend's base URL and can attach a Cookie header. login() posts fixed credentials with only the
 * password varying. The tests cover wrong and right passwords, then a session cookie that works
 * until logout.
 */
package woodsquare.backend

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** The stand-in backend's own rules that the login and session jobs rest on. */
class CondoBackendTest {

    private lateinit var backend: CondoBackend
    private val http = HttpClient.newHttpClient()

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port, which baseUrl() then carries into every
        // request.
        backend = CondoBackend.start(0)
    }

    @After
    fun tearDown() {
        CondoBackend.stop()
    }

    private fun send(method: String, path: String, body: String? = null, cookie: String? = null): HttpResponse<String> {
        // Paths are written with a leading slash, which is dropped before the path is appended to
        // baseUrl().
        val builder = HttpRequest.newBuilder(URI.create(backend.baseUrl() + path.removePrefix("/")))
            .method(method, if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofString(body))
            .header("Content-Type", "application/json")
        if (cookie != null) builder.header("Cookie", cookie)
        return http.send(builder.build(), HttpResponse.BodyHandlers.ofString())
    }

    private fun login(password: String) = send(
        "POST", "/api/authentications",
        """{"username":"alice.tan@jalletia.example","password":"$password","devicePlatform":"ANDROID",
           "userTypeTag":"RESIDENT","condoCode":"WDSQ","deviceToken":"","rememberMe":1}"""
    )

    @Test
    fun loginRejectsWrongPasswordAndAcceptsTheRightOne() {
        val wrong = login("not-the-password")
        assertEquals(401, wrong.statusCode())
        assertEquals("""{"message":"Invalid username or password"}""", wrong.body())
        assertTrue(wrong.headers().allValues("Set-Cookie").isEmpty())

        val right = login("Woodsquare#2024")
        assertEquals(200, right.statusCode())
        assertTrue(right.body().contains("\"tenancyType\":\"OFFICE\""))
        val cookies = right.headers().allValues("Set-Cookie")
        assertTrue(cookies.any { it.startsWith("JSESSIONID=") })
        assertTrue(cookies.any { it.startsWith("rememberMe=") })
    }

    @Test
    fun authenticatedCallsNeedTheSessionCookieUntilLogout() {
        // Without a cookie the current-user call is refused, which shows that the later 200 comes
        // from the session.
        assertEquals(401, send("GET", "/api/authentications/123").statusCode())

        // sent back the way CookieInterceptor joins the stored Set-Cookie headers
        val cookie = login("Woodsquare#2024").headers().allValues("Set-Cookie").joinToString(";")
        val current = send("GET", "/api/authentications/123", cookie = cookie)
        assertEquals(200, current.statusCode())
        assertTrue(current.body().contains("alice.tan@jalletia.example"))

        assertEquals(200, send("DELETE", "/api/authentications/123", cookie = cookie).statusCode())
        // After logout, the same cookie header is refused on a different authenticated route.
        assertEquals(401, send("GET", "/api/condos/19/system-configurations", cookie = cookie).statusCode())
    }
}

/*
 * Runs the app's launch path once under Robolectric and reports what it reaches. It starts the
 * backend, sets the update-fake system property and builds the splash activity. It then pumps the
 * main looper until the splash starts another activity, and builds that activity from the started
 * intent. Finally it prints the fragments and draws the window to a PNG, while the finally block
 * undoes the property and stops the backend in every outcome.
 */
package woodsquare

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.appcompat.app.AppCompatActivity
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.view.SplashScreenActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import woodsquare.backend.CondoBackend
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * Starts the app as its host would (README: "Start the app"): the stand-in backend, then the
 * launcher activity under Robolectric, up to the first screen it opens. Prints which activity and
 * fragments show and writes target/start.png. Not a test: run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        CondoBackend.start(0)
        // Set before the splash is built, so anything reading it during start-up sees it.
        System.setProperty("woodsquare.fakeAppUpdate", "true")
        try {
            val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
            var next: Intent? = null
            // Each round advances 200 ms of looper time and then sleeps 50 ms so other threads can
            // deliver. The loop runs at most 100 rounds and stops at the first started activity.
            for (i in 0 until 100) {
                ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
                next = shadowOf(splash).peekNextStartedActivity()
                if (next != null) break
                Thread.sleep(50)
            }
            // If nothing was started, the splash itself is what gets printed and drawn.
            val shown: AppCompatActivity = if (next == null) splash else {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<AppCompatActivity>
                // Building from the captured intent keeps its extras for the next activity.
                Robolectric.buildActivity(type, next).setup().get()
            }
            // One more second of looper time lets the new activity's fragment transactions and
            // layout run before they are read.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            val fragments = shown.supportFragmentManager.fragments.map { it.javaClass.simpleName }
            println("START: ${splash.javaClass.simpleName} -> ${shown.javaClass.simpleName}, fragments $fragments")
            val root = shown.window.decorView
            // Bitmap.createBitmap rejects a zero width or height, so a window not yet laid out
            // still gives a 1x1 image.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // mkdirs creates the output folder when it is absent and does nothing when it exists.
            File("target").mkdirs()
            FileOutputStream("target/start.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("START: screen written to target/start.png (${root.width}x${root.height})")
        } finally {
            System.clearProperty("woodsquare.fakeAppUpdate")
            CondoBackend.stop()
        }
    }
}

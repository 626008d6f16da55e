package woodsquare.ui

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import app.update.AppUpdateManagerProvider
import com.jalletia.woodsquare.App
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import woodsquare.TestHost
import woodsquare.backend.CondoBackend

/** A test class of the start and log-in screens: the stand-in backend, and the activities it started closed after each test. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@LooperMode(LooperMode.Mode.PAUSED)
abstract class StartScreens {

    lateinit var backend: CondoBackend

    @Before
    fun setUp() {
        backend = TestHost.start()
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
    }

    private val controllers = ArrayList<ActivityController<*>>()

    /** Activities left running would keep their subscriptions to the app's event buses. */
    fun <T : ActivityController<*>> started(controller: T): T = controller.also { controllers.add(it) }

    @After
    fun tearDown() {
        for (controller in controllers.asReversed()) {
            try { controller.pause().stop().destroy() } catch (e: Exception) { }
        }
        controllers.clear()
        ArchTaskExecutor.getInstance().setDelegate(null)
        AppUpdateManagerProvider.fake = null
        TestHost.stop()
    }
}

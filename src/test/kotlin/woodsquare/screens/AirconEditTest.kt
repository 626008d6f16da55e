package woodsquare.screens

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.viewmodel.AirconExtensionViewModel
import com.google.gson.JsonObject
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.model.AirconExtensionCreateRequest
import com.jalletia.woodsquare.model.BookingTimeSlot
import com.jalletia.woodsquare.model.CondoUnit
import com.jalletia.woodsquare.viewmodel.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import woodsquare.backend.CondoBackend
import java.util.Calendar
import java.util.Date

/** Job 45: editing an opened aircon extension request sends the chosen slots to the update endpoint. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AirconEditTest {

    @Before
    fun setUp() {
        CondoBackend.start(0)
        // Retrofit on the JVM calls back on OkHttp's thread (on a device it is the main thread):
        // LiveData takes every thread for the main one here, like InstantTaskExecutorRule.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
    }

    @After
    fun tearDown() {
        ArchTaskExecutor.getInstance().setDelegate(null)
        CondoBackend.stop()
    }

    private fun <T> await(data: LiveData<T>): T {
        repeat(100) {
            data.value?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no result")
    }

    @Test
    fun editSendsOneSlotPerDateFromFirstToLastChosenSlot() {
        val vm = AirconExtensionViewModel(ApplicationProvider.getApplicationContext<App>())
        val login = JsonObject()
        login.addProperty("username", "alice.tan@jalletia.example")
        login.addProperty("password", "Woodsquare#2024")
        login.addProperty("condoCode", "WDSQ")
        vm.apiService.login(login).execute()

        val day = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 5)
            set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        val hour = 3_600_000L
        val created = vm.apiService.createAirconExtensionRequest(19L, AirconExtensionCreateRequest(
            listOf(CondoUnit(161L, "Tower 1", "#08-01", "08", "01", "OFFICE")),
            listOf(BookingTimeSlot(day + 18 * hour, day + 19 * hour, day))
        )).execute().body()!!.entity

        // The request is opened for editing, and a later slot on the same day is added.
        vm.processRequest(created)
        vm.slotsByDate.value!![Date(day)]!!.add(BookingTimeSlot(day + 20 * hour, day + 21 * hour, day))

        val result = await(vm.verifySubmission())
        assertEquals(Status.SUCCESS, result.status)
        val slots = vm.apiService.getAirconExtensionRequests(19L, 301L, 0L, "timeSlots.from", 0)
            .execute().body()!!.entities.first { it.id == created.id }.timeSlots
        assertEquals(listOf(day + 18 * hour to day + 21 * hour), slots.map { it.from to it.to })
    }
}

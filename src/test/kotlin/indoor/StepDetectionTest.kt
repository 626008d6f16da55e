package indoor

import app.sensor.SensorSample
import app.sensor.StepTracker
import app.sensor.TimedSample
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StepDetectionTest {
    @Test
    fun aValleyFollowedByAPeakIsOneStepAndImpulsesAreIgnored() {
        val tracker = StepTracker(org.robolectric.RuntimeEnvironment.getApplication())
        val t0 = 1_000_000L
        // valley -1.5 at 1, peak 1.5 at 3 (a step); valley -1.2 at 5, impulse peak 4.0 at 7 (rejected)
        val values = floatArrayOf(0f, -1.5f, 0f, 1.5f, 0f, -1.2f, 0f, 4.0f, 0f)
        val samples = values.mapIndexed { i, v -> TimedSample(Date(t0 + i * 200L), v) }
        @Suppress("UNCHECKED_CAST")
        val steps = StepTracker.extractSteps(tracker, samples) as List<SensorSample>
        assertEquals(1, steps.size)
        assertEquals(t0 + 600L, steps[0].time.time)
        // the same window again yields nothing: the peak is already counted
        assertEquals(0, (StepTracker.extractSteps(tracker, samples) as List<*>).size)
    }
}

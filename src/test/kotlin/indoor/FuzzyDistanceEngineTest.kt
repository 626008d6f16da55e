package indoor

import fuzzymodel.FuzzyDistanceModel
import indoor.manager.ContextUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FuzzyDistanceEngineTest {
    @Test
    fun rssiRulesGiveTheTsukamotoDistanceAndTheInputIsCappedAtMinus35() {
        val engine = ContextUtils.getInstance(RuntimeEnvironment.getApplication()).indoorLocationManager.engine
        val distance = FuzzyDistanceModel.outputVariable
        // the model's rules (README): if rssi is strong then distance is near; if rssi is weak then distance is far
        // -50 dBm: strong 50/65 -> near z = 20 * 15/65, weak 15/65 -> far z = 20 * 15/65
        assertEquals(20.0 * 15 / 65, engine.computeFuzzyScore(-50.0), 1e-9)
        assertEquals(2, distance.fuzzyOutput.contributions.size)
        // -20 dBm is read as -35: only "strong" fires (degree 1), near z = 0
        assertEquals(0.0, engine.computeFuzzyScore(-20.0), 1e-9)
        assertEquals(1, distance.fuzzyOutput.contributions.size)
    }
}

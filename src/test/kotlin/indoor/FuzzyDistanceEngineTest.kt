package indoor

import expr.Expression
import fuzzy.RampTerm
import fuzzy.rule.Antecedent
import fuzzy.rule.Rule
import fuzzy.rule.RuleStatement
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
    private fun rule(ifTerm: RampTerm, thenTerm: RampTerm) = RuleStatement().apply {
        antecedent = Antecedent().apply { value = Rule().apply { label = FuzzyDistanceModel.inputVariable; note = ifTerm } }
        expression = Expression().apply { value = listOf(Rule().apply { label = FuzzyDistanceModel.outputVariable; note = thenTerm }) }
    }

    @Test
    fun rssiRulesGiveTheTsukamotoDistanceAndTheInputIsCappedAtMinus35() {
        val engine = ContextUtils.getInstance(RuntimeEnvironment.getApplication()).indoorLocationManager.engine
        val distance = FuzzyDistanceModel.outputVariable.apply { minimum = 0.0; maximum = 10.0 }
        // if rssi is strong then distance is near; if rssi is weak then distance is far
        FuzzyDistanceModel.engine.d[0].statements.addAll(listOf(
            rule(RampTerm("strong", -80.0, -40.0), RampTerm("near", 10.0, 0.0)),
            rule(RampTerm("weak", -40.0, -80.0), RampTerm("far", 0.0, 10.0))))
        // -50 dBm: strong 0.75 -> near z = 2.5, weak 0.25 -> far z = 2.5
        assertEquals(2.5, engine.computeFuzzyScore(-50.0), 1e-9)
        assertEquals(2, distance.fuzzyOutput.contributions.size)
        // -20 dBm is read as -35: only "strong" fires (degree 1), near z = 0
        assertEquals(0.0, engine.computeFuzzyScore(-20.0), 1e-9)
        assertEquals(1, distance.fuzzyOutput.contributions.size)
    }
}

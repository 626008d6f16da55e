package woodsquare.screens

import app.ui.FaultReportFragment
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import woodsquare.backend.CondoBackend

/** Job 24: a fault report needs a subject, a building and a location; then it is submitted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FaultReportFormTest {

    private lateinit var backend: CondoBackend

    @Before
    fun setUp() {
        backend = TenantScreens.start()
    }

    @After
    fun tearDown() {
        TenantScreens.stop()
    }

    @Test
    fun requiredFieldsThenSubmit() {
        val main = TenantScreens.mainAsAlice()
        TenantScreens.tapTile(main, R.string.facility_feedback)
        val form = TenantScreens.find<FaultReportFragment>(main)!!
        val b = form.viewBinding

        b.tvThird.performClick()
        assertEquals(main.getString(R.string.subject_required), b.secondSpinner.error.toString())
        b.secondSpinner.setText("Lighting")
        b.tvThird.performClick()
        assertEquals(main.getString(R.string.building_required), b.spinner.error.toString())
        b.spinner.setText("Tower 1")
        b.tvThird.performClick()
        assertEquals(main.getString(R.string.location_required), b.inputText.error.toString())

        b.inputText.setText("Level 8 pantry")
        b.tvThird.performClick()
        TenantScreens.until { backend.requestLog.any { it.startsWith("POST /api/condos/19/fault-reports.json") } }
    }
}

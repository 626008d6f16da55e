package woodsquare.screens

import app.ui.FaultReportFragment
import com.jalletia.woodsquare.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** A fault report needs a subject, a building and a location; then it is submitted. */
class FaultReportFormTest : TenantScreenTest() {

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

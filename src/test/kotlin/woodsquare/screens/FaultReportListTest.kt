package woodsquare.screens

import android.view.View
import app.mobileaccess2.reportButton
import app.ui.FaultReportDetailFragment
import app.ui.FaultReportListFragment2
import com.jalletia.woodsquare.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 25: the report button of the feedback form opens my reports (open / closed); a tap opens one. */
class FaultReportListTest : TenantScreenTest() {

    @Test
    fun openAndClosedReportsThenDetail() {
        val main = TenantScreens.mainAsAlice()
        TenantScreens.tapTile(main, R.string.facility_feedback)
        assertEquals(View.VISIBLE, main.binding.toolbar.toolbarBinding.reportButton.visibility)
        main.binding.toolbar.toolbarBinding.reportButton.performClick()
        TenantScreens.idle()
        fun page(type: Int) = TenantScreens.allFragments(main).filterIsInstance<FaultReportListFragment2>().firstOrNull { it.type == type }
        TenantScreens.until { page(0)?.faultReports?.isNotEmpty() == true && page(1)?.faultReports?.isNotEmpty() == true }
        assertEquals(listOf("FR-001102"), page(0)!!.faultReports.map { it.serialNo })
        assertEquals(listOf("FR-001101"), page(1)!!.faultReports.map { it.serialNo })

        TenantScreens.row(page(1)!!.viewBinding.recyclerView, 0).performClick()
        TenantScreens.idle()
        val detail = TenantScreens.find<FaultReportDetailFragment>(main)!!
        assertEquals("FR-001101", detail.viewBinding.tvReferenceNO.text.toString())
    }
}

package woodsquare.screens

import app.mobileaccess2.addButton
import app.mobileaccess2.reportButton
import app.ui.FaultReportDetailFragment
import app.ui.FaultReportFragment
import app.ui.FaultReportFragment2
import app.ui.FaultReportListFragment2
import app.ui.ReportPagerFragment
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.annotation.Config
import woodsquare.TestHost

/** The report button of the feedback form opens my reports (open / closed); a tap opens one, "+" a new report. */
@Config(qualifiers = "w411dp-h891dp")
class FaultReportListTest : TenantScreenTest() {

    private fun myReports(main: MainActivity): FaultReportFragment {
        TenantScreens.tapTile(main, R.string.facility_feedback)
        val form = TenantScreens.find<FaultReportFragment>(main)!!
        TestHost.tap(main.binding.toolbar.toolbarBinding.reportButton)
        TenantScreens.until { TenantScreens.find<FaultReportFragment2>(main)?.isResumed == true }
        return form
    }

    @Test
    fun openAndClosedReportsThenDetail() {
        val main = TenantScreens.mainAsAlice()
        myReports(main)
        fun page(type: Int) = TenantScreens.allFragments(main).filterIsInstance<FaultReportListFragment2>().firstOrNull { it.type == type }
        TenantScreens.until { page(0)?.faultReports?.isNotEmpty() == true && page(1)?.faultReports?.isNotEmpty() == true }
        assertEquals(listOf("FR-001102"), page(0)!!.faultReports.map { it.serialNo })
        assertEquals(listOf("FR-001101"), page(1)!!.faultReports.map { it.serialNo })

        TestHost.tapRow(page(0)!!.viewBinding.recyclerView, 0)
        val detail = TenantScreens.find<FaultReportDetailFragment>(main)!!
        assertEquals("FR-001102", detail.viewBinding.tvReferenceNO.text.toString())
    }

    @Test
    fun plusOnMyReportsOpensANewReport() {
        val main = TenantScreens.mainAsAlice()
        val first = myReports(main)
        TestHost.tap(main.binding.toolbar.toolbarBinding.addButton)
        TenantScreens.until { TenantScreens.find<FaultReportFragment>(main)?.isResumed == true }
        assertNotSame(first, TenantScreens.find<FaultReportFragment>(main))
        assertNull(TenantScreens.find<ReportPagerFragment>(main))
    }
}
